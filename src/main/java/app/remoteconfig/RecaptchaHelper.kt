/*
 * Lazily creates one reCAPTCHA client per helper and runs actions with it, returning the token or
 * the failure as a Result.
 */
package app.remoteconfig

import android.app.Application
import android.content.Context
import app.support.KoinException
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient
import com.google.android.recaptcha.RecaptchaException
import jalvitro.mobile.R

class RecaptchaHelper(private val context: Context) {
    var recaptchaClient: RecaptchaClient? = null

    suspend fun executeAction(action: RecaptchaAction): Result<String?> {
        return runCatching {
            // A failed execute yields success(null); init errors, including a ClassCastException
            // from a non-Application context, become a failure.
            getOrInitClient().execute(action).getOrNull()
        }
    }

    suspend fun getOrInitClient(): RecaptchaClient {
        recaptchaClient?.let { return it }
        val client = initClient()
        // Only a successful init is cached, so a failed one is retried on the next call.
        recaptchaClient = client
        return client
    }

    suspend fun initClient(): RecaptchaClient {
        return try {
            val siteKey = context.getString(R.string.recaptcha_site_key)
            Recaptcha.fetchClient(context as Application, siteKey)
        } catch (e: RecaptchaException) {
            // The cause is kept inside the wrapping exception.
            throw KoinException("Failed to initialize RecaptchaClient", e)
        }
    }
}
