// Stand-in for the Zendesk SDK (not served here): initialisation, user login/logout and the
// messaging entry point. No network: initialize reports success with the instance, loginUser
// signs in only a user a test's own call made known (Zendesk.users, by the external id its JWT
// names); anyone else gets the failure callback. logoutUser clears the user and reports success.
package zendesk.android

import android.content.Context
import zendesk.android.messaging.Messaging
import zendesk.android.messaging.MessagingFactory

fun interface SuccessCallback<T> {
    fun onSuccess(value: T)
}

fun interface FailureCallback<E> {
    fun onFailure(error: E)
}

/** The signed-in Zendesk user. */
data class ZendeskUser(val id: String, val externalId: String? = null)

class Zendesk private constructor(
    val channelKey: String,
    val messaging: Messaging,
) {
    /** The signed-in user: one of [users], or nobody. */
    var currentUser: ZendeskUser? = null
        private set

    fun loginUser(
        jwt: String,
        successCallback: SuccessCallback<ZendeskUser>,
        failureCallback: FailureCallback<Throwable>,
    ) {
        val externalId = runCatching {
            com.google.gson.JsonParser.parseString(String(java.util.Base64.getUrlDecoder().decode(jwt.split('.')[1])))
                .asJsonObject.get("external_id").asString
        }.getOrNull()
        if (externalId == null || externalId !in users) {
            failureCallback.onFailure(IllegalStateException("Zendesk login is not available"))
            return
        }
        val user = ZendeskUser("zendesk-$externalId", externalId)
        currentUser = user
        successCallback.onSuccess(user)
    }

    fun logoutUser(
        successCallback: SuccessCallback<Unit> = SuccessCallback { },
        failureCallback: FailureCallback<Throwable> = FailureCallback { },
    ) {
        currentUser = null
        successCallback.onSuccess(Unit)
    }

    companion object {
        private var initialized: Zendesk? = null

        /** The external ids of the users Zendesk knows: none, unless a test's own call adds one. */
        @JvmStatic
        val users: MutableSet<String> = java.util.concurrent.CopyOnWriteArraySet()

        /** The initialised instance, or one with an empty channel key before initialize. */
        @JvmStatic
        val instance: Zendesk
            get() = initialized ?: Zendesk("", Messaging.NONE)

        @JvmStatic
        fun initialize(
            context: Context,
            channelKey: String,
            successCallback: SuccessCallback<Zendesk>,
            failureCallback: FailureCallback<Throwable>,
            messagingFactory: MessagingFactory? = null,
        ) {
            val zendesk = Zendesk(channelKey, messagingFactory?.create(context.applicationContext ?: context) ?: Messaging.NONE)
            initialized = zendesk
            successCallback.onSuccess(zendesk)
        }

        @JvmStatic
        fun invalidate() {
            initialized = null
        }
    }
}
