package jalvitro.mobile.account

import android.content.Context
import android.credentials.Credential
import android.credentials.CredentialManager
import android.credentials.GetCredentialException
import android.credentials.GetCredentialRequest
import android.credentials.GetCredentialResponse
import android.os.CancellationSignal
import android.os.OutcomeReceiver
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.concurrent.Executor

/**
 * The device's Credential Manager service, which Robolectric leaves without an answer: a request
 * gets the credential a test's own call set ([answer]), or "no credential" when none is set. The
 * app's code from its credential request on (androidx.credentials, the Google ID token) runs as on a device.
 */
@Implements(value = CredentialManager::class, minSdk = 34)
class ShadowDeviceCredentials {
    companion object {
        /** The credential the device's provider hands over; null: the user has none. */
        @Volatile
        var answer: Credential? = null
    }

    @Implementation
    protected fun getCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: OutcomeReceiver<GetCredentialResponse, GetCredentialException>,
    ) {
        val credential = answer
        executor.execute {
            if (credential != null) callback.onResult(GetCredentialResponse(credential))
            else callback.onError(GetCredentialException(GetCredentialException.TYPE_NO_CREDENTIAL, "no credential"))
        }
    }
}
