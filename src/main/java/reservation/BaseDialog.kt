package reservation

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A plain notice dialog of the reservation screens: [title], [message] and one positive button that
 * runs [positiveClickListener] with this dialog (ReservationStateCollector dismisses it there).
 */
class BaseDialog(
    private val title: String? = null,
    private val message: String? = null,
    private val positiveClickListener: ((BaseDialog) -> Unit)? = null,
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                positiveClickListener?.invoke(this) ?: dismiss()
            }
            .create()

    companion object {
        const val TAG = "BaseDialog"
    }
}
