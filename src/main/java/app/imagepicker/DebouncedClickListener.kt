/*
 * Wraps a click listener so that after one click, further clicks are ignored for 500 ms. Any
 * exception from the wrapped listener is reported to Crashlytics instead of propagating.
 */
package app.imagepicker

import android.text.TextUtils
import android.view.View
import com.google.firebase.crashlytics.FirebaseCrashlytics

class DebouncedClickListener(private val clickListener: View.OnClickListener) : View.OnClickListener {

    var enabled = true
    private val debounceMillis: Long = 500L

    override fun onClick(v: View?) {
        try {
            if (enabled) {
                enabled = false
                // The re-enable step is posted on the clicked view and runs from its message queue
                // after debounceMillis.
                v?.postDelayed({ enabled = true }, debounceMillis)
                v?.let { clickListener.onClick(it) }
            }
        } catch (e: Exception) {
            val logMessage = e.message.toString()
            if (!TextUtils.isEmpty(logMessage)) {
                try {
                    FirebaseCrashlytics.getInstance().log("CrashlyticsUtil : $logMessage")
                } catch (e: IllegalStateException) { }
            }
            try {
                // An IllegalStateException from Crashlytics getInstance is swallowed, so reporting
                // cannot throw out of onClick.
                FirebaseCrashlytics.getInstance().recordException(e)
            } catch (e: IllegalStateException) { }
        }
    }
}
