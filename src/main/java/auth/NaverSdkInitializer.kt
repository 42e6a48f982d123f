/*
 * Runs Naver login through the Naver ID login SDK and, separately, Google sign-in through the
 * Credential Manager. initializeSdk initializes the SDK from string resources and clears any
 * stored session. It then suspends on startOAuthBridge until the login screen reports a result. On
 * success it fetches the profile and reports the SDK's tokens; on failure it maps the SDK's last
 * error code to an enum entry and reports whether the user cancelled. The object is also its own
 * OAuth callback: logout hands it to the token deletion call, and each of its results ends with a
 * local SDK logout, with failures also recorded in Crashlytics. signInWithGoogle uses none of the
 * Naver state and reports only through its two lambdas.
 */
package auth

import android.content.Context
import androidx.credentials.CredentialManager
import androidx.credentials.CredentialOption
import androidx.credentials.CustomCredential as GoogleIdCredential
import androidx.credentials.GetCredentialRequest as GoogleRequest
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption as CredentialOptionHolder
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential as ResultKtBundle
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException as GoogleCredentialException
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashlyticsLogger
import app.dialog.EventBus as ErrorLogger
import app.dialog.Resource
import app.pool2.PoolRegistry
import jalvitro.mobile.R
import com.navercorp.nid.NaverIdLoginSDK
import com.navercorp.nid.oauth.NidOAuthErrorCode as OAuthErrorCode
import com.navercorp.nid.oauth.NidOAuthLogin as NaverApiClient
import com.navercorp.nid.oauth.OAuthLoginCallback as OAuthCallbacks
import com.navercorp.nid.profile.NidProfileCallback
import com.navercorp.nid.profile.data.NidProfile
import com.navercorp.nid.profile.data.NidProfileResponse
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File

/** Called with (success, accessToken, refreshToken, cancelledByUser, message). */
typealias AppBootContinuation = (Boolean, String?, String?, Boolean, String) -> Unit

/**
 * NaverSdkInitializer
 * - Naver Login SDK initialization and client configuration
 *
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
        onNaverUserInfoReceived: (NidProfile) -> Any?,
        onAuthCompleted: AppBootContinuation,
    ) {
        // Stays NONE when the SDK reports no last error code.
        var errorCode = OAuthErrorCode.NONE
        var lastErrorCode = ""
        configureClient(context)
        configureClient(context)
        // Clearing the stored session first means the tokens read after a successful login come
        // from this attempt.
        NaverIdLoginSDK.logout()
        try {
            val ssid = startOAuthBridge(context)
            if (ssid) {
                // requestTokenDelete gives the profile or null; a null result only skips
                // onNaverUserInfoReceived, and the tokens are still reported as a success.
                val naverUserInfo = requestTokenDelete()
                if (naverUserInfo != null) onNaverUserInfoReceived.invoke(naverUserInfo)
                // ssid is true on this branch, so it serves as the success flag; the message is
                // always empty.
                onAuthCompleted.invoke(
                    ssid,
                    NaverIdLoginSDK.getAccessToken(),
                    NaverIdLoginSDK.getRefreshToken(),
                    false,
                    ""
                )
            } else {
                val err = NaverIdLoginSDK.getLastErrorCode().code
                // The emptiness check leaves lastErrorCode empty for a null or empty SDK code,
                // which skips the lookup below.
                if (!err.isNullOrEmpty()) lastErrorCode = err ?: ""

                if (!lastErrorCode.isEmpty()) {
                    // Each pass sets errorCode to the entry under test and breaks on a match by
                    // code or by enum name; otherwise it sets ERROR_NO_CATAGORIZED before the next
                    // pass. A last error equal to some entry's code ends on that entry, while an
                    // unmatched string such as "abc" fails every pass and ends on the fallback.
                    for (code: OAuthErrorCode in OAuthErrorCode.values()) {
                        errorCode = code
                        if ((lastErrorCode == errorCode.code) || (lastErrorCode == errorCode.name)) {
                            break
                        }
                        errorCode = OAuthErrorCode.ERROR_NO_CATAGORIZED
                    }
                }
                // cancelledByUser is true only when the resolved entry's code is "user_cancel";
                // the tokens are null and the message is empty.
                onAuthCompleted.invoke(
                    false,
                    null,       // accessToken
                    null,       // refreshToken
                    errorCode.code == "user_cancel",
                    ""
                )
            }
        } catch (e: Exception) {
            // Cancellation is rethrown. Any other exception shows the error, removes legacy
            // preference files, reports the error and invokes onAuthCompleted with a failure.
            if (e is CancellationException) throw e
            ErrorLogger.post(Resource(R.string.naver_login_sdk_initialize_fail))
            deleteLegacyPreferenceFiles(context)

            // Only the caught exception's message is kept, behind a NaverInitError prefix, without
            // its cause or stack.
            val initError = java.lang.Exception("NaverInitError : " + e.message)
            // An IllegalStateException from getting the Crashlytics instance is swallowed, so
            // onAuthCompleted below still runs.
            try {
                CrashlyticsLogger.getInstance().recordException(initError)
            } catch (ie: IllegalStateException) {
            }
            onAuthCompleted.invoke(false, null, null, false, "")
        }
    }

    // Request the Naver user profile
    suspend fun requestTokenDelete(): NidProfile? {
        // Suspends until one of the three profile callbacks fires: success resumes with the
        // profile, while HTTP failure and error both resume with null, so callers never get an
        // exception from the API result.
        return suspendCancellableCoroutine { continuation ->
            val apiClient = NaverApiClient()
            val callback = object : NidProfileCallback<NidProfileResponse> {
                override fun onSuccess(result: NidProfileResponse) = continuation.resume(result.profile)
                override fun onFailure(httpStatus: Int, message: String) = continuation.resume(null)
                override fun onError(errorCode: Int, message: String) = continuation.resume(null)
            }
            // The profile call runs on the main dispatcher in a new scope that is not a child of
            // the caller, and the empty cancellation handler leaves it running if the caller is
            // cancelled.
            CoroutineScope(Dispatchers.Main).launch {
                apiClient.callProfileApi(callback)
            }
            continuation.invokeOnCancellation { }
        }
    }

    // Delete legacy OAuth preference files
    fun deleteLegacyPreferenceFiles(context: Context) {
        // Builds the path of the shared_prefs folder beside filesDir; listFiles returns null when
        // the folder is missing, and then nothing is deleted.
        val dir = File("${context.filesDir.parent}/shared_prefs/")
        dir.listFiles()?.forEach { f ->
            if (f.name.startsWith("NaverOAuth")) {
                f.delete()
                PoolRegistry.pool.log()
            }
        }
    }

    // Reconfigure the client, delete the token on the server, then clear stored tokens
    fun logout(context: Context) {
        configureClient(context)
        val apiClient = NaverApiClient()
        // logout returns as soon as this coroutine is launched, so the stored tokens are cleared
        // only later, when a callback runs.
        CoroutineScope(Dispatchers.Main).launch {
            // The results of deleteToken arrive at this object's onSuccess, onFailure and onError
            // overrides, which clear the stored tokens.
            apiClient.callDeleteTokenApi(context, this@NaverSdkInitializer)
        }
    }

    // Configure client credentials and OAuth bridge
    fun configureClient(context: Context) {
        // The client ID, secret and app name all come from string resources, so a missing resource
        // throws Resources.NotFoundException before the SDK is initialized.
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

        NaverIdLoginSDK.initialize(context, IdLoginClientId, IdLoginClientSecret, IdLoginClientName)
    }

    // Start OAuth bridge activity
    suspend fun startOAuthBridge(context: Context): Boolean {
        return suspendCancellableCoroutine { continuation ->
            // The login result comes back to this callback: true only on success.
            NaverIdLoginSDK.authenticate(context, object : OAuthCallbacks {
                override fun onSuccess() = continuation.resume(true)
                override fun onFailure(httpStatus: Int, message: String) = continuation.resume(false)
                override fun onError(errorCode: Int, message: String) = continuation.resume(false)
            })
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
        // runCatching turns the empty-ID check, the request building and the credential call into
        // a Result, so an empty serverClientId reaches onFailure as an IllegalArgumentException
        // instead of being thrown.
        val result = runCatching {
            require(serverClientId.isNotEmpty()) { "serverClientId should not be empty" }
            val option = CredentialOptionHolder.Builder(serverClientId).build()
            // MutableList(1) calls the initializer only with index 0, so the list holds just the
            // Google option and the else branch is never reached.
            val options: List<CredentialOption> = MutableList((1)) { idx ->
                when (idx) {
                    0 -> option
                    else -> throw ArrayIndexOutOfBoundsException()
                }
            }
            val requestObj = GoogleRequest(options.toList())
            CredentialManager.create(context).getCredential(context, requestObj)
        }
        if (result.isSuccess) {
            // getOrThrow cannot throw here because isSuccess was checked.
            val credential: Any? = result.getOrThrow().credential
            // Only a custom credential of the Google ID token type is parsed; any other credential
            // returned on success invokes neither onSuccess nor onFailure.
            if ((credential is GoogleIdCredential) &&
                (credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL")
            ) {
                try {
                    // A parsing failure from createFrom is logged and passed to onFailure when one
                    // is given.
                    val bundle = credential.data as android.os.Bundle
                    onSuccess(ResultKtBundle.createFrom(bundle))
                } catch (ie: GoogleCredentialException) {
                    PoolRegistry.pool.log(ie)
                    onFailure?.invoke(ie)
                }
            }
        }
        // exceptionOrNull is null after a success, so this branch runs only for a failed request
        // or an empty serverClientId, and does nothing without an onFailure lambda.
        val failure = result.exceptionOrNull()
        if (failure != null && onFailure != null) {
            onFailure.invoke(failure)
        }
    }

    // OAuthCallbacks implementation
    override fun onSuccess() {
        // Success callback
        NaverIdLoginSDK.logout()
    }

    /**
     * When token deletion fails at the HTTP level, the local session is still cleared, and the
     * status and message are recorded.
     */
    override fun onFailure(httpStatus: Int, message: String) {
        NaverIdLoginSDK.logout()
        val throwable = java.lang.Exception("NaverDeleteToken Failure: $httpStatus/$message")
        try {
            CrashlyticsLogger.getInstance().recordException(throwable)
        } catch (_: IllegalStateException) {
        }
    }

    /**
     * Handles an SDK error code the same way as onFailure, but records it under a NaverDeleteToken
     * Error prefix.
     */
    override fun onError(errorCode: Int, message: String) {
        NaverIdLoginSDK.logout()
        val throwable = java.lang.Exception("NaverDeleteToken Error: $errorCode/$message")
        try {
            CrashlyticsLogger.getInstance().recordException(throwable)
        } catch (_: IllegalStateException) {
        }
    }
}
