package app.di.factory

import net.syvenia.data.prefs.UserPreferencesDatasource

class SettingsRepository(
    private val userPreferencesDatasource: UserPreferencesDatasource
) {
    /**
     * The -1 default marks a missing value, which is returned as null.
     */
    suspend fun getLastLogin() = userPreferencesDatasource
        .getLastLogin(-1L)
        .let { if (it == -1L) null else it }
}
