package auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.callbacks.AppBootContinuation
import app.compat.OAuthTokenStore
import app.core.OAuthBridgeHolder
import app.crashlytics.CrashlyticsLogger
import app.credentials.CredentialOptionHolder
import app.credentials.CredentialRequester
import app.credentials.GoogleCredentialException
import app.credentials.GoogleIdCredential
import app.credentials.GoogleRequest
import app.credentials.ResultKtBundle
import app.dialog.ErrorLogger
import app.dialog.Resource
import app.logging.LogSettings
import app.logging.MessageSink
import app.logging.TaggedLogger
import app.oauth.BridgeResultCallback
import app.oauth.NaverApiClient
import app.oauth.OAuthCallbacks
import app.oauth.OAuthErrorCode
import app.oauth.OAuthPrefs
import app.oauth.ProfileCallback
import app.pool2.PoolRegistry
import com.melvotra.sdk.R
import com.navercorp.nid.oauth.NidOAuthBridgeActivity
import com.navercorp.nid.profile.data.NidProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File

/**
 * NaverSdkInitializer
 * - Naver Login SDK initialization and client configuration
 *
 * - Legacy preference cleanup with encrypted preference fallback
 * - OAuth token/state cleanup
 * - Client credentials configuration
 * - OAuth bridge activation and profile request
 * - Token deletion with results reported through the OAuthCallbacks overrides
 * - Google sign-in through a credential request
 */
object NaverSdkInitializer : OAuthCallbacks {

    // Initialize Naver SDK with full OAuth flow
    suspend fun initializeSdk(
        context: Context,
        onNaverUserInfoReceived: (NidProfile) -> Unit,
        onAuthCompleted: AppBootContinuation,
    ) {
        var errorCode = OAuthErrorCode.NONE
        var lastErrorCode = ""
        // configureClient stores the client id and secret that startOAuthBridge checks below;
        // without them the bridge is never launched.
        configureClient(context)
        configureClient(context)
        // Tokens and error state are cleared before the bridge runs, so the values read afterwards
        // belong to this attempt only.
        OAuthPrefs.setAccessToken("")
        OAuthPrefs.setRefreshToken("")
        OAuthPrefs.setLastErrorCode(errorCode)
        OAuthPrefs.setLastErrorDescription("")
        try {
            val ssid = startOAuthBridge(context)
            if (ssid) {
                // A null profile skips onNaverUserInfoReceived, but onAuthCompleted is still
                // invoked with the stored tokens.
                val naverUserInfo = requestTokenDelete()
                if (naverUserInfo != null) onNaverUserInfoReceived.invoke(naverUserInfo)
                onAuthCompleted.invoke(
                    ssid,
                    OAuthPrefs.getAccessToken(),
                    OAuthPrefs.getRefreshToken(),
                    false,
                    ""
                )
            } else {
                val err = OAuthTokenStore.getString("LAST_ERROR_CODE")
                if (!err.isNullOrEmpty()) lastErrorCode = err ?: ""

                if (!lastErrorCode.isEmpty()) {
                    // The stored error is matched against each entry's code or name. If nothing
                    // matches, the loop ends with ERROR_NO_CATAGORIZED. If the stored error is
                    // empty, errorCode stays NONE.
                    for (code: OAuthErrorCode in OAuthErrorCode.values()) {
                        errorCode = code
                        if ((lastErrorCode == errorCode.code) || (lastErrorCode == errorCode.name)) {
                            break
                        }
                        errorCode = OAuthErrorCode.ERROR_NO_CATAGORIZED
                    }
                }
                // On failure both tokens are passed as null, and the cancel flag is true only when
                // the matched code is "user_cancel".
                onAuthCompleted.invoke(
                    false,
                    null,       // accessToken
                    null,       // refreshToken
                    errorCode.code == "user_cancel",
                    ""
                )
            }
        } catch (e: Exception) {
            // Any exception shows the error, removes legacy preference files and reports the
            // error. onAuthCompleted is not invoked on this path.
            ErrorLogger.instance.show(Resource(R.string.naver_login_sdk_initialize_fail))
            deleteLegacyPreferenceFiles(context)

            val initError = java.lang.Exception("NaverInitError : " + e.message)
            // An IllegalStateException from the crash logger is ignored so that reporting does not
            // replace the original failure.
            try {
                CrashlyticsLogger.getInstance().recordException(initError)
            } catch (ie: IllegalStateException) {
            }
        }
    }

    // Request the Naver user profile
    suspend fun requestTokenDelete(): NidProfile? {
        return suspendCancellableCoroutine { continuation ->
            val apiClient = NaverApiClient(28)
            val callback = ProfileCallback(continuation)
            // The profile request runs on the main dispatcher. Its result comes back through
            // ProfileCallback, which holds the continuation.
            CoroutineScope(Dispatchers.Main).launch {
                apiClient.requestProfile(callback)
            }
            continuation.invokeOnCancellation { }
        }
    }

    // Delete legacy OAuth preference files
    fun deleteLegacyPreferenceFiles(context: Context) {
        // shared_prefs sits beside filesDir in the app data directory. If listFiles returns null,
        // nothing is deleted.
        val dir = File("${context.filesDir.parent}/shared_prefs/")
        dir.listFiles()?.forEach { f ->
            if (f.name.startsWith("NaverOAuth")) {
                f.delete()
                PoolRegistry.pool.log()
            }
        }
    }

    // Reconfigure the client, clear stored tokens and delete the token on the server
    fun logout(context: Context) {
        configureClient(context)
        OAuthPrefs.setAccessToken("")
        OAuthPrefs.setRefreshToken("")
        OAuthPrefs.setLastErrorCode(OAuthErrorCode.NONE)
        OAuthPrefs.setLastErrorDescription("")
        val apiClient = NaverApiClient(28)
        CoroutineScope(Dispatchers.Main).launch {
            // The results of deleteToken arrive at this object's onSuccess, onFailure and onError
            // overrides.
            apiClient.deleteToken(this@NaverSdkInitializer)
        }
    }

    // Configure client credentials and OAuth bridge
    fun configureClient(context: Context) {
        val IdLoginClientId: String = context.getString(
            R.string
                .clientId
        )
        val IdLoginClientSecret: String = context.getString(
            R.string
                .clientSecret
        )
        val IdLoginClientName: String = context.getString(
            R.string
                .app_name
        )

        OAuthTokenStore.applicationContext = context.applicationContext
        // An empty client id in the current prefs is treated as an install whose old preference
        // file has not been migrated yet.
        val isLegacy = OAuthPrefs.getClientId().isNullOrEmpty()
        if (isLegacy) {
            // Move values of the old unencrypted preference file, falling back to the encrypted one
            val openNonEncrypted = OAuthTokenStore.getContext()
                .getSharedPreferences("NaverOAuthLoginPreferenceData", 0)
            val migration = runCatching {
                OAuthTokenStore.migrate(openNonEncrypted)
            }
            val exceptionOrNull = migration.exceptionOrNull()
            // Only a SecurityException triggers the encrypted fallback. Other migration failures
            // are dropped by runCatching, and the file is still deleted afterwards.
            if (exceptionOrNull != null && (exceptionOrNull is SecurityException)) {
                // The known keys are removed from the plain file first. Values are then migrated
                // from the encrypted file of the same name, which is cleared afterwards.
                val edit = openNonEncrypted.edit()
                for (key in OAuthPrefs.preferenceKeys) {
                    edit.remove(key)
                }
                edit.apply()
                val open = MessageSink.create(
                    OAuthTokenStore.getContext(),
                    "NaverOAuthLoginPreferenceData",
                    OAuthTokenStore.getMasterKey()
                )
                OAuthTokenStore.migrate(open)
                open.edit().clear().apply()
            }
            OAuthTokenStore.getContext().deleteSharedPreferences("NaverOAuthLoginPreferenceData")
        }
        OAuthTokenStore.setString("CLIENT_ID", IdLoginClientId)
        OAuthTokenStore.setString("CLIENT_SECRET", IdLoginClientSecret)
        OAuthTokenStore.setString("CLIENT_NAME", IdLoginClientName)
        // The package name serves as the callback URL.
        OAuthTokenStore.setString("CALLBACK_URL", context.packageName)
        OAuthPrefs.setLastErrorCode(OAuthErrorCode.NONE)
        OAuthPrefs.setLastErrorDescription("")
        val msg = "NaverIdLogin|" + context.packageName + "|"
        LogSettings.logger.setPrefix(msg)
        OAuthBridgeHolder.context = context.applicationContext

        // From here on LogSettings.logger is a new TaggedLogger with an empty prefix. The prefix
        // set above applied to the previous instance.
        val defaultLogger = TaggedLogger()
        defaultLogger.prefix = ""
        LogSettings.logger = defaultLogger
    }

    // Start OAuth bridge activity
    suspend fun startOAuthBridge(context: Context): Boolean {
        return suspendCancellableCoroutine { continuation ->
            val callback = BridgeResultCallback(continuation, 24)
            if (OAuthBridgeHolder.context == null) {
                OAuthBridgeHolder.context = context.applicationContext
            }
            // 1 = client not configured, 2 = no tokens, 3 = refresh token only, 4 = access token present
            val clientId = OAuthPrefs.getClientId()
            val loginState: Int =
                if (!clientId.isNullOrEmpty() && !OAuthPrefs.getClientSecret().isNullOrEmpty()) {
                    val accessToken = OAuthPrefs.getAccessToken()
                    val refreshToken = OAuthPrefs.getRefreshToken()
                    if (!accessToken.isNullOrEmpty()) 4 else if (!refreshToken.isNullOrEmpty()) 3 else 2
                } else {
                    1
                }
            if (loginState == 1) {
                Toast.makeText(
                    context.applicationContext,
                    "SDK \ucd08\uae30\ud654\uac00 \ud544\uc694\ud569\ub2c8\ub2e4.",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // The callback is registered before the activity starts so that the bridge
                // activity can deliver its result to it.
                OAuthBridgeHolder.callback = callback
                val ins = context.resources.configuration
                val orientation: Int = ins.orientation
                val intent = Intent(context, NidOAuthBridgeActivity::class.java)
                // The current orientation is passed so the bridge activity can use it.
                intent.putExtra("orientation", orientation)
                context.startActivity(intent)

                // Override transition animation to make it instant (no transition)
                (context as? Activity)?.overridePendingTransition(0, 0)
            }
            continuation.invokeOnCancellation { }
        }
    }

    // Launch Google Sign-In flow with a server client ID using a credential request.
    // On success, passes the credential built from the resulting Bundle via onSuccess callback.
    suspend fun signInWithGoogle(
        context: Context,
        serverClientId: String,
        onSuccess: (Any?) -> Unit,
        onFailure: ((Throwable) -> Unit)?
    ) {
        // Both an empty serverClientId, which makes require throw IllegalArgumentException, and
        // errors from the credential request become the failure passed to onFailure.
        val result = runCatching {
            require(serverClientId.isNotEmpty()) { "serverClientId should not be empty" }
            val option = CredentialOptionHolder(serverClientId)
            val options: List<Any> = MutableList((1)) { idx ->
                when (idx) {
                    0 -> option
                    else -> throw ArrayIndexOutOfBoundsException()
                }
            }
            val requestObj = GoogleRequest(options.toList())
            CredentialRequester.getCredential(context, requestObj)
        }
        if (result.isSuccess) {
            val credential: Any? = result.getOrThrow().credential
            // Only Google ID token credentials reach onSuccess. Any other credential type calls
            // neither callback.
            if ((credential is GoogleIdCredential) &&
                (credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL")
            ) {
                try {
                    val bundle = credential.data as android.os.Bundle
                    onSuccess(ResultKtBundle.createFrom(bundle))
                } catch (ie: GoogleCredentialException) {
                    PoolRegistry.pool.log(ie)
                }
            }
        }
        val failure = result.exceptionOrNull()
        if (failure != null && onFailure != null) {
            onFailure.invoke(failure)
        }
    }

    // OAuthCallbacks implementation
    override fun onSuccess() {
        // Success callback
    }

    override fun onFailure(httpStatus: Int, message: String) {
        // Example message: "NaverDeleteToken Failure: 401/unauthorized".
        val throwable = java.lang.Exception("NaverDeleteToken Failure: $httpStatus/$message")
        try {
            CrashlyticsLogger.getInstance().recordException(throwable)
        } catch (_: IllegalStateException) {
        }
    }

    override fun onError(errorCode: Int, message: String) {
        val throwable = java.lang.Exception("NaverDeleteToken Error: $errorCode/$message")
        try {
            CrashlyticsLogger.getInstance().recordException(throwable)
        } catch (_: IllegalStateException) {
        }
    }
}
