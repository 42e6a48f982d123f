package app.share

import android.app.Activity
import androidx.core.app.ShareCompat

/**
 * Builds a share intent step by step (type, chooser, text) and opens the system share sheet.
 * Wraps [ShareCompat.IntentBuilder].
 */
class ShareBuilder(private val activity: Activity) {
    private val builder = ShareCompat.IntentBuilder(activity)
    private var useChooser = false

    /** Shares plain text. */
    fun setTextType(): ShareBuilder = apply { builder.setType("text/plain") }

    /** Opens the system chooser rather than a default app. */
    fun setChooser(): ShareBuilder = apply { useChooser = true }

    fun setText(text: CharSequence?): ShareBuilder = apply { builder.setText(text) }

    fun startChooser() {
        if (useChooser) builder.startChooser() else activity.startActivity(builder.intent)
    }
}
