/*
 * A suspending wrapper around one SharedPreferences file. Each getter and setter moves to the IO
 * dispatcher, and the setters use commit, so the write has finished before they return. Sign-in
 * state is not stored on its own: isLoggedIn derives it from the person id.
 */
package app.prefs

import android.annotation.SuppressLint
import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The signed-in person's preferences (also known as UserPreferencesDatasource): the person id, the
 * time of the last sign-in, and whether someone is signed in.
 */
@Suppress("BlockingMethodInNonBlockingContext")
class DocumentDataSource(
    private val sharedPreferences: SharedPreferences
) {

    /**
     * Returns defaultValue when no id is stored, so passing null lets callers tell that no id
     * exists.
     */
    suspend fun getPersonId(defaultValue: String?): String? = withContext(Dispatchers.IO) {
        return@withContext sharedPreferences.getString(KEY_PERSON_ID, defaultValue)
    }

    @SuppressLint("ApplySharedPref")
    suspend fun savePersonId(value: String?) {
        withContext(Dispatchers.IO) {
            // In SharedPreferences, putString with null removes the key, so savePersonId(null)
            // makes isLoggedIn false.
            sharedPreferences.edit()
                .putString(KEY_PERSON_ID, value)
                .commit()
        }
    }

    /**
     * For example, getLastLogin(0L) returns 0 until a sign-in time has been saved.
     */
    suspend fun getLastLogin(defaultValue: Long): Long = withContext(Dispatchers.IO) {
        return@withContext sharedPreferences.getLong(KEY_LAST_LOGIN, defaultValue)
    }

    @SuppressLint("ApplySharedPref")
    suspend fun saveLastLogin(value: Long) {
        withContext(Dispatchers.IO) {
            sharedPreferences.edit()
                .putLong(KEY_LAST_LOGIN, value)
                .commit()
        }
    }

    /**
     * Someone is signed in while a person id is stored.
     */
    suspend fun isLoggedIn(): Boolean = getPersonId(null) != null

    /**
     * Forgets the person id and the last sign-in time.
     */
    @SuppressLint("ApplySharedPref")
    suspend fun clear() {
        withContext(Dispatchers.IO) {
            // clear empties the whole preferences file, not only these two keys, so any other
            // value stored in the same file is removed too.
            sharedPreferences.edit()
                .clear()
                .commit()
        }
    }

    /**
     * These names are persisted; renaming one orphans its stored value.
     */
    private companion object {
        private const val KEY_PERSON_ID = "KEY_PERSON_ID"
        private const val KEY_LAST_LOGIN = "KEY_LAST_LOGIN"
    }
}
