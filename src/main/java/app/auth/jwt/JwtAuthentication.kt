/*
 * Builds the JWT handler: create opens an encrypted preferences file, wraps it in
 * SharedPrefsDataSource and hands that to a new JwtManager. The resulting object forwards all
 * JwtSource, JwtCache and JwtStore calls to that manager, and the private constructor leaves
 * create as the only way to build one.
 */
package app.auth.jwt

import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.auth.jwt.datasource.SharedPrefsDataSource
import app.auth.remote.token.JwtCache
import app.auth.remote.token.JwtSource
import app.auth.remote.token.JwtStore
import app.auth.remote.token.jwt.manager.JwtManager

class JwtAuthentication private constructor(
    @JvmField val jwtManager: JwtManager
) : JwtSource by jwtManager, JwtCache by jwtManager, JwtStore by jwtManager {

    /**
     * An empty token from the manager counts the same as none, so this returns false for both.
     */
    suspend fun hasAccessToken(): Boolean {
        return !jwtManager.getAccessToken().isNullOrEmpty()
    }

    companion object {

        @Suppress("DEPRECATION")
        fun create(context: Context, tokenStorage: TokenStorage?): JwtAuthentication {
            // getOrCreate returns the same key alias on later runs, so values written earlier stay
            // decryptable.
            val masterKeys = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
            // Names are encrypted deterministically with AES256-SIV so lookups by key still match;
            // values use AES256-GCM.
            val encryptedSharedPreferences = EncryptedSharedPreferences.create(
                "jwt_auth_shared_prefs",
                masterKeys,
                context,
                androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
            val dataSource = SharedPrefsDataSource(encryptedSharedPreferences)
            val jwtManager = JwtManager(dataSource)
            return JwtAuthentication(jwtManager)
        }
    }
}
