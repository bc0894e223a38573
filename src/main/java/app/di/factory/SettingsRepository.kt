/*
 * Reads and writes the last sign-in time in preferences.
 */
package app.di.factory

import app.prefs.DocumentDataSource as UserPreferencesDatasource

class SettingsRepository(
    val userPreferencesDatasource: UserPreferencesDatasource
) {
    /**
     * The value -1 marks a missing entry, so this returns null until a time is saved.
     */
    suspend fun getLastLogin() = userPreferencesDatasource
        .getLastLogin(-1L)
        .let { if (it == -1L) null else it }

    suspend fun saveLastLogin(time: Long) = userPreferencesDatasource.saveLastLogin(time)
}
