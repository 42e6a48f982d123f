/*
 * Reacts to a dialog being dismissed, in one of two ways chosen by kind. Kind 0 casts target to
 * AbstractLogger and removes only the entry whose key and dialog instance both match. Any other
 * kind finishes target as a CreateOpenChatActivity.
 */
package dialog

import android.content.DialogInterface
import app.support2.AbstractLogger
import com.linecorp.linesdk.openchat.ui.CreateOpenChatActivity

class DismissListener(
    val target: Any,
    val kind: Int
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            0 -> {
                val owner = target as AbstractLogger
                DialogManager.activeDialogs.removeIf { it.first == owner.key && it.second == dialog }
            }
            else -> {
                val activity = target as CreateOpenChatActivity
                activity.finish()
            }
        }
    }
}
