package jalvitro.mobile.entry

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Firebase Analytics as the test sees it: here the SDK finds no measurement service to hand events
 * to and drops them, so the events the app logs are kept in [logged] (name and parameters), in order.
 */
@Implements(FirebaseAnalytics::class)
class ShadowFirebaseAnalytics {
    companion object {
        val logged: MutableList<Pair<String, Bundle?>> = java.util.Collections.synchronizedList(ArrayList())
    }

    @Implementation
    protected fun logEvent(name: String, params: Bundle?) {
        logged += name to params
    }
}
