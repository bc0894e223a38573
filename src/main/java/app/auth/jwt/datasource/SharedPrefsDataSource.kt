/*
 * Keeps access and refresh tokens as strings under two fixed keys in the given SharedPreferences.
 * Every method moves to Dispatchers.IO, and every write uses commit, so a call returns only after
 * the change is saved.
 */
package app.auth.jwt.datasource

import android.annotation.SuppressLint
import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("BlockingMethodInNonBlockingContext")
internal class SharedPrefsDataSource(
    private val sharedPreferences: SharedPreferences
) {

    suspend fun getAccessToken(
        defaultValue: String?
    ): String? = withContext(Dispatchers.IO) {
        // defaultValue comes back when no access token has been stored.
        return@withContext sharedPreferences.getString(KEY_ACCESS_TOKEN, defaultValue)
    }

    /**
     * Yields commit's Boolean, true on a successful save; the setters discard that flag.
     */
    suspend fun removeRefreshToken() = withContext(Dispatchers.IO) {
        sharedPreferences.edit()
            .remove(KEY_REFRESH_TOKEN)
            .commit()
    }

    @SuppressLint("ApplySharedPref")
    suspend fun setRefreshToken(
        value: String?
    ) {
        // commit blocks until written, which is why it runs on IO rather than on the caller's
        // thread.
        withContext(Dispatchers.IO) {
            sharedPreferences.edit()
                .putString(KEY_REFRESH_TOKEN, value)
                .commit()
        }
    }

    suspend fun removeAccessToken() = withContext(Dispatchers.IO) {
        sharedPreferences.edit()
            .remove(KEY_ACCESS_TOKEN)
            .commit()
    }

    @SuppressLint("ApplySharedPref")
    suspend fun setAccessToken(
        value: String?
    ) {
        // Passing null makes putString drop the key, the same as removeAccessToken.
        withContext(Dispatchers.IO) {
            sharedPreferences.edit()
                .putString(KEY_ACCESS_TOKEN, value)
                .commit()
        }
    }

    private companion object {
        private const val KEY_REFRESH_TOKEN = "KEY_REFRESH_TOKEN"
        private const val KEY_ACCESS_TOKEN = "KEY_ACCESS_TOKEN"
    }
}
