package callback

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/**
 * Positive-button callbacks of the "leave this screen?" dialogs that back presses open
 * (app.ui.actions.BackPressHandler); [kind] picks the construction site.
 */
class CallbackTask(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Receipt write screen: hands over to its own leave action (ReceiptWriteActions).
            14 -> @Suppress("UNCHECKED_CAST") (target as (Any?) -> Unit).invoke(null)
            // Write-review (16) and photo editor (21) screens: leaving discards the edits.
            else -> NavHostFragment.findNavController(target as Fragment).popBackStack()
        }
    }
}
