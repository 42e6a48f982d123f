package auth

import android.os.Bundle
import app.model.DataModel
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginResult

/**
 * The Facebook login callback the provider buttons register (ProviderLoginCollector, LoginProviderCollector):
 * on success the access token goes to [getId] (the SNS sign-in), then the "me" profile (the fields
 * SocialLoginViewModel.handleFacebookUserInfo reads) goes to [success] as a [DataModel]; a failure goes to [error].
 * A cancelled login reports nothing (no evidence beyond the callers, which pass no cancel handler).
 */
class FacebookLoginCallback(
    private val getId: (String?) -> Unit,
    private val success: (DataModel) -> Unit,
    private val error: (Exception) -> Unit,
) : FacebookCallback<LoginResult> {

    override fun onSuccess(result: LoginResult) {
        val accessToken = result.accessToken
        getId(accessToken.token)
        val request = GraphRequest.newMeRequest(accessToken) { json, _ ->
            if (json != null) {
                val values = json.keys().asSequence().associateWith { key -> json.opt(key) }
                success(DataModel(values))
            }
        }
        request.parameters = Bundle().apply { putString("fields", "name,email,gender,birthday") }
        request.executeAsync()
    }

    override fun onCancel() = Unit

    override fun onError(error: FacebookException) {
        this.error(error)
    }
}
