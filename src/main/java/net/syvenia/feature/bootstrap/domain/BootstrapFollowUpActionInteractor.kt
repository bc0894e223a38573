package net.syvenia.feature.bootstrap.domain

import app.actions.UseCase
import app.di.factory.AuthenticationRepository
import app.di.factory.SettingsRepository
import feature.bootstrap.state.BootstrapScreen

class BootstrapFollowUpActionInteractor(
    private val authenticationRepository: AuthenticationRepository,
    private val settingsRepository: SettingsRepository
) : UseCase<BootstrapScreen, UseCase.None>() {

    override suspend fun run(params: None): BootstrapScreen {
        val lastTime = settingsRepository.getLastLogin()
        // A login older than 86,400,000 ms (24 h) forces a new login: one from 25 h ago gives
        // true. With no stored time, a logout is always due.
        val logoutDueTime = if (lastTime != null) {
            // If last open is larger than 24h, force logout
            (System.currentTimeMillis() - lastTime) > 86_400_000L
        } else true // If no record, perform logout

        // Main only when a session exists and the last login is under 24 h old; every other case
        // goes to Login.
        return if (authenticationRepository.userPreferencesDatasource.isLoggedIn() && !logoutDueTime) {
            BootstrapScreen.Main
        } else {
            // Not authenticated, or needs to authenticate first. Redirect to login
            BootstrapScreen.Login
        }
    }
}
