/*
 * Holds the user's session data across several SharedPreferences files: general settings, a
 * saved-login file, a cache file, a legacy plain token file and an encrypted store opened lazily
 * with an AES-256-GCM master key. The constructor opens them in order, moves any plain tokens into
 * the encrypted store once, and applies a stored base URL override when developer mode is on.
 * Tokens, the login profile and the nickname live in the encrypted store, while location,
 * language, flags and the latest-login value live in the general file.
 */
package app.remoteconfig

import android.content.Context
import android.content.SharedPreferences
import app.core.CountryCodeUtils
import androidx.security.crypto.MasterKey.Builder as PrefsMasterKeyBuilder
import app.logging.Logger2
import androidx.security.crypto.MasterKey as PrefsMasterKey
import androidx.security.crypto.EncryptedSharedPreferences as EncryptedPrefs
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashlyticsLogger
import com.google.gson.Gson
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.endpoint.ApiConfiguration
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.template.MemberTemplate
import jalvitro.mobile.domain.model.ui.location.LocationModel
import java.util.Locale
import java.util.Objects

class UserSession(
    val context: Context,
    val apiConfiguration: ApiConfiguration,
    val webviewUrlConfiguration: WebviewUrlConfiguration)
{
    val savePrefs: SharedPreferences
    val prefs: SharedPreferences
    val userPrefs: SharedPreferences
    val masterKey: PrefsMasterKey
    /**
     * Typed Lazy<Any?>, so each use casts to SharedPreferences; the first access opens the store
     * via openEncryptedPrefs.
     */
    val encryptedPrefs: Lazy<Any?>
    val dataStorePrefs: SharedPreferences
    val encodedString: String

    init {
        this.savePrefs = this.context.getSharedPreferences(
            "Save",
            Context.MODE_PRIVATE
        )
        this.prefs = this.context.getSharedPreferences("YeoshinPref", Context.MODE_PRIVATE)
        this.userPrefs = this.context.getSharedPreferences("UserPreference", Context.MODE_PRIVATE)
        val builder = PrefsMasterKeyBuilder(this.context)
        builder.setKeyScheme(PrefsMasterKey.KeyScheme.AES256_GCM)
        this.masterKey = builder.build()
        this.encryptedPrefs = lazy { this.openEncryptedPrefs() }
        this.dataStorePrefs = this.context.getSharedPreferences(
            "YeoshinDataStorePrefs",
            Context.MODE_PRIVATE
        )
        // migrate_token is kept in the general file, so clear() or reset() erases it and this
        // check runs again at the next construction.
        if (this.getBooleanPref("migrate_token")) {
            Logger2.d()
        }
        else {
            // Move plain tokens into the encrypted store once
            val accessToken = this.userPrefs.getString("access_token", "").toString()
            val rt = this.userPrefs.getString("refresh_token", "").toString()
            // Migration needs both tokens non-empty; with only one present nothing moves, the flag
            // stays false and the check repeats next time. commit writes synchronously, so the
            // tokens are stored before userPrefs is cleared.
            if (accessToken.length > 0 && rt.length > 0) {
                (this.encryptedPrefs.value as SharedPreferences).edit().putString("access_token", accessToken).commit()
                (this.encryptedPrefs.value as SharedPreferences).edit().putString("refresh_token", rt).commit()
                this.userPrefs.edit().clear().commit()
                this.putBooleanPref("migrate_token", true)

            }
        }

        // Runs after migration and uses the stored override or its default.
        if (this.isDeveloperMode()) {
            this.apiConfiguration.setDeveloperModeBaseUrl(this.getBaseApiUrl())
        }

        encodedString =
            "UUi3KVT1cWrYcAfKvhIaW9piQMH2wC+J60UhRsgNEgnGLxmtdb4xaouvmnO6SkH7vsl7Ow6MtF5fKsFF6jLPtw=="
    }

    /**
     * Opens the encrypted store; task 0 of DeferredAction runs this too.
     */
    fun openEncryptedPrefs(): SharedPreferences {
        var result = runCatching {
            EncryptedPrefs.create(
                context,
                "EncryptedUserPreference",
                masterKey,
                EncryptedPrefs.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedPrefs.PrefValueEncryptionScheme.AES256_GCM
            )
        }

        val error: Throwable? = result.exceptionOrNull()
        if (error != null) {
            // Report the failure, then delete and recreate the store
            result = runCatching {
                // An IllegalStateException while reporting is ignored so the store is still
                // rebuilt.
                try {
                    CrashlyticsLogger.getInstance().recordException(error)
                } catch (e: IllegalStateException) {
                }

                // Deleting the file drops every encrypted value, tokens and login profile
                // included, which leaves the user logged out.
                context.deleteSharedPreferences("EncryptedUserPreference")
                EncryptedPrefs.create(
                    context,
                    "EncryptedUserPreference",
                    masterKey,
                    EncryptedPrefs.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedPrefs.PrefValueEncryptionScheme.AES256_GCM
                )
            }
        }

        // If the retry fails too, its error is thrown to the caller.
        return result.getOrThrow()
    }

    /**
     * Removes the tokens, then empties the legacy, cache and encrypted files; the general and
     * saved-login files stay, so flags, location and latest login survive. apply updates memory at
     * once and writes to disk later.
     */
    public fun clearSession() {
        (this.encryptedPrefs.value as SharedPreferences).edit().remove("access_token").apply()
        (this.encryptedPrefs.value as SharedPreferences).edit().remove("refresh_token").apply()
        this.userPrefs.edit().clear().apply()
        this.dataStorePrefs.edit().clear().apply()
        (this.encryptedPrefs.value as SharedPreferences).edit().clear().apply()
    }

    public fun getBooleanPref(key: String): Boolean {
        return this.prefs.getBoolean(key, false)
    }

    public fun getBaseApiUrl(): String {
        return this.prefs.getString("override_base_api_url", "https://api.service.example") ?: "https://api.service.example"
    }

    public fun getSavedLocation(): LocationModel {
        // With nothing stored the JSON is empty, which Gson turns into null, so the fixed default
        // below is returned.
        val savedJson = this.prefs.getString("current_location", "") ?: ""
        val savedLocation: LocationModel? = Gson().fromJson(savedJson, LocationModel::class.java)
        Objects.toString(savedLocation)
        Logger2.d()

        // Default coordinates when nothing is stored
        return savedLocation ?: LocationModel(37.5015587, 127.026319, false)
    }

    public fun getLatestLogin(): String {
        // A non-empty value in the saved-login file wins and is copied into the general file on
        // each call; otherwise the general file's copy is returned, or "".
        val value = this.savePrefs.getString("latest_login", "")
        return if (value != null && value.length > 0) {
            this.putStringPref("latest_login", value)
            value
        } else {
            this.prefs.getString("latest_login", "") ?: ""
        }
    }

    public fun getLoginProfile(): MemberTemplate? {
        val jsonString: String = getStringPref(this, "login_user_profile")
        // An empty string means no profile was saved or the encrypted store was cleared.
        return if (jsonString.length == 0)
            null
        else
            Gson().fromJson(jsonString, MemberTemplate::class.java)
    }

    public fun getPreferredLanguage(): String {
        val systemLang = Locale.getDefault().getLanguage()
        // The system language is both the default and the fallback when nothing is stored.
        return this.prefs.getString("preferred_language",  systemLang) ?: Locale.getDefault().getLanguage()
    }

    public fun getLanguageEnv(): Constants.LanguageEnv {
        // Compares the preferred language code with each entry's language; a code matching no
        // entry falls back to ENGLISH.
        return Constants.LanguageEnv.entries.firstOrNull {
            it.language.contentEquals(getPreferredLanguage())
        } ?: Constants.LanguageEnv.ENGLISH
    }

    public fun getMemberIdentifier(): String? {
        val loginProfile = this.getLoginProfile()
        // A missing profile gives -1, which fails the check below.
        val memberId: Long = (loginProfile?.id ?: -1L)
        return if (this.isLoggedIn() && memberId > -1L)
            // Pads to at least five digits: id 42 becomes "00042", while id 123456 stays "123456";
            // a non-empty access token is required too.
            memberId.toString().padStart(5, '0')
        else
            null
    }

    public fun isLoggedIn(): Boolean {
        // Only the encrypted access token counts, not the refresh token or the profile.
        return getStringPref(this, "access_token").length > 0
    }

    public fun isDeveloperMode(): Boolean {
        return this.prefs.getBoolean("developer_mode", false)
    }

    public fun isCountryCodeSet(): Boolean {
        val loginProfile = this.getLoginProfile()
        val countryCode = loginProfile?.countryCode
        return CountryCodeUtils.isValid(countryCode)
    }

    public fun saveTokens(accessToken: String, refreshToken: String) {
        this.putEncryptedString("access_token", accessToken)
        this.putEncryptedString("refresh_token", refreshToken)
    }

    public fun putBooleanPref(key: String, value: Boolean) {
        this.prefs.edit().putBoolean(key, value).apply()
    }

    public fun putStringPref(key: String, value: String) {
        this.prefs.edit().putString(key, value).apply()
    }

    public fun saveLocation(saveLocation: LocationModel) {
        val json = Gson().toJson(saveLocation)
        this.putStringPref("current_location", json)
    }

    public fun saveLoginProfile(loginProfile: MemberTemplate?) {
        // A null profile leaves the stored one untouched; otherwise the JSON and profileId as
        // nickname go to the encrypted store.
        if (loginProfile != null) {
            val json = Gson().toJson(loginProfile)
            this.putEncryptedString("login_user_profile", json)
            this.putEncryptedString("nickname", loginProfile.profileId)
        }
    }

    /**
     * A null value removes the key, as SharedPreferences.Editor defines putString.
     */
    fun putEncryptedString(key: String, value: String?) {
        (this.encryptedPrefs.value as SharedPreferences).edit().putString(key, value).apply()
    }

    /** Preferences the developer menu resets next to the general ones. */
    val settingsPreferences: SharedPreferences get() = savePrefs
    val cachePreferences: SharedPreferences get() = dataStorePrefs

    /** The encrypted store that [putEncryptedString] writes to. */
    val sharedPreferences: SharedPreferences get() = encryptedPrefs.value as SharedPreferences

    /** True once a login method was recorded (see [getLatestLogin]). */
    fun hasLoginHistory(): Boolean = getLatestLogin().isNotEmpty()

    /** Clears the general preferences. */
    fun clear() {
        // Also erases developer_mode and migrate_token, unlike reset.
        this.prefs.edit().clear().apply()
    }

    /**
     * Clears the general preferences but keeps developer mode as it was: the server choice
     * (ListItemEvent) resets them before it writes the chosen server's URLs, which the next start
     * reads only in developer mode.
     */
    fun reset() {
        val developerMode = isDeveloperMode()
        // An editor runs clear() before its puts whatever the call order, so the restored flag
        // survives; for example, true before reset stays true.
        this.prefs.edit().clear().putBoolean("developer_mode", developerMode).apply()
    }

    /** Reads [key] from the encrypted store; a missing key yields "". */
    fun getStringPref(key: String): String = getStringPref(this, key)

    /**
     * Reads from the given session's encrypted store; the one-argument overload passes this.
     */
    fun getStringPref(session: UserSession, key: String): String =
        (session.encryptedPrefs.value as SharedPreferences).getString(key, "").toString()
}
