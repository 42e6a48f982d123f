package app.credential

import android.content.Context
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager

/** The request that signs the user out of the credential providers (Google sign-in). */
typealias ClearCredentialsRequest = ClearCredentialStateRequest

/** The app's handle on the system credential manager. */
class CredentialClient(context: Context) {
    private val manager = CredentialManager.create(context)

    /** Clears the stored sign-in state of every credential provider. */
    suspend fun clearCredentials(request: ClearCredentialsRequest) {
        manager.clearCredentialState(request)
    }
}
