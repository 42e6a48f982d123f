package viewactions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * A deferred job on a view of a screen; [kind] picks the job of each construction site.
 */
class ViewAction(private val kind: Int, private val view: View, private val owner: Any) : Runnable {
    override fun run() {
        when (kind) {
            // AnalysesInputAgeFragment: the first age field takes focus and the keyboard opens on it.
            18 -> {
                if (view.requestFocus()) {
                    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
                }
            }
            else -> Unit
        }
    }
}
