package reservation

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * A plain notice dialog of the reservation screens: title, message and one positive button that
 * runs [positiveClickListener] with this dialog (ReservationStateCollector dismisses it there).
 */
class BaseDialog(
    title: String? = null,
    message: String? = null,
    private val positiveClickListener: ((BaseDialog) -> Unit)? = null,
) : DialogFragment() {

    init {
        // Kept in the arguments, so a dialog rebuilt after a configuration change or the process's
        // return (no-argument constructor, no listener: the button then dismisses) shows them again.
        arguments = bundleOf("title" to title, "message" to message)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(requireArguments().getString("title"))
            .setMessage(requireArguments().getString("message"))
            .setPositiveButton(android.R.string.ok) { _, _ ->
                positiveClickListener?.invoke(this) ?: dismiss()
            }
            .create()

    companion object {
        const val TAG = "BaseDialog"
    }
}
