package common

import android.view.View
import app.ui.binding.ReportContentBinding
import jalvitro.mobile.ui.screen.report.ReportContentFragment

/**
 * Runnable posted to a fragment's view, selected by [kind]. Kind 7 (report screen, posted 200 ms
 * after the text field gains focus, once the keyboard is up): scrolls the form to its bottom so
 * the focused field stays in sight.
 */
class FragmentRunnable(
    private val target: Any,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            // kind 7: the only kind constructed in the app
            else -> {
                val binding = (target as ReportContentFragment).binding as ReportContentBinding
                binding.scrollContainer.fullScroll(View.FOCUS_DOWN)
            }
        }
    }
}
