/*
 * Routes results from the LINE, Facebook, Google and Naver sign-in flows, and loading-state
 * changes, to the start screen's login view model. The branch is picked by the kind code given at
 * construction. Each branch casts its argument to the type that branch expects, so the caller must
 * pair each kind with matching values or the cast throws.
 */
package app.login2

import app.model.DataModel
import app.credential.GoogleCredential
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialCancellationException
import com.linecorp.linesdk.LineIdToken
import com.navercorp.nid.profile.data.NidProfile
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.ui.MainActivity
import jalvitro.mobile.ui.screen.login.start.StartFragment

class LoginCallback(
    private val fragment: StartFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
	    0 -> {
		val token = p1 as LineIdToken
		fragment.loginViewModel.handleLineToken(token)
	    }
	    1 -> {
		val s = p1 as String?
		fragment.loginViewModel.showSnsLoginError(Constants.Provider.LINE, s)
	    }
	    2 -> {
		val c = p1 as DataModel
		fragment.loginViewModel.handleFacebookUserInfo(c)
	    }
	    3 -> {
		val s = p1 as String?
		if (s != null) {
		    fragment.loginViewModel.launchSnsSignIn(s, Constants.Provider.FACEBOOK)
		}
	    }
	    4 -> {
		val e = p1 as Exception
		fragment.loginViewModel.showSnsLoginError(Constants.Provider.FACEBOOK, e.message)
	    }
	    5 -> {
		val b = p1 as GoogleCredential
		fragment.loginViewModel.handleGoogleCredential(b)
	    }
	    6 -> {
		val e = p1 as Throwable
		val loginViewModel = fragment.loginViewModel
		// A cancelled credential request shows no error message, but onLoginFailed still runs for
		// every failure.
		if (e is GetCredentialException && e !is GetCredentialCancellationException) {
		    loginViewModel.showSnsLoginError(Constants.Provider.GOOGLE, e.message)
		}
		loginViewModel.onLoginFailed()
	    }
	    7 -> {
		val profile = p1 as NidProfile
		fragment.loginViewModel.handleNaverProfile(profile)
	    }
	    else -> {
		// Any other kind, such as the 8 used for loading status, shows or hides the activity's
		// loading indicator; a null value is ignored.
		val b1 = p1 as Boolean?
		if (b1 != null) {
		    val booleanValue = b1
		    (fragment.requireActivity() as MainActivity).setLoadingVisible(booleanValue)
		}
	    }
        }
    }
}
