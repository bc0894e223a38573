/*
 * Completes a two-factor login by submitting the username, password and one-time code. It then
 * stores the current time as the last login, which happens only if submitOTP returns without
 * throwing.
 */
package net.syvenia.feature.login.domain

import app.actions.UseCase
import app.di.factory.AuthenticationRepository
import app.di.factory.SettingsRepository

class OTPInteractor(private val authenticationRepository: AuthenticationRepository, private val settingsRepository: SettingsRepository) : UseCase<Unit, OTPInteractor.Params>() {

    data class Params(
        val username: String,
        val password: String,
        val otp: String
    )

    override suspend fun run(params: Params) {
        authenticationRepository.submitOTP(params.username, params.password, params.otp)
        settingsRepository.saveLastLogin(System.currentTimeMillis())
    }
}
