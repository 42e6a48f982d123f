package jalvitro.mobile.ui.screen.my

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import jalvitro.mobile.R

/**
 * The my-info notice dialog (a linked Apple / LINE account): a title, a message and a confirm
 * button. When it closes, the screen that showed it gets the fragment result "myInfoMain"
 * (MyInfoFragment runs its follow-up on that key).
 */
class InfoMainDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getInt(KEY_TITLE))
            .setMessage(args.getInt(KEY_MESSAGE))
            .setPositiveButton(R.string.action_confirm, null)
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Shown on the screen's child manager: the screen listens on its own parent manager.
        val host = parentFragment?.parentFragmentManager ?: parentFragmentManager
        if (!host.isStateSaved) host.setFragmentResult(RESULT_KEY, Bundle())
    }

    /**
     * [canPreview] and [isLoginRequired] travel with the dialog's arguments; no evidence beyond
     * MyInfoFragment of what they change in the dialog itself.
     */
    class Builder(
        private val titleRes: Int,
        private val messageRes: Int,
        private val canPreview: Boolean = false,
        private val isLoginRequired: Boolean = false,
    ) {
        fun build(): InfoMainDialog = InfoMainDialog().apply {
            arguments = bundleOf(
                KEY_TITLE to titleRes,
                KEY_MESSAGE to messageRes,
                KEY_CAN_PREVIEW to canPreview,
                KEY_LOGIN_REQUIRED to isLoginRequired,
            )
        }
    }

    companion object {
        const val RESULT_KEY = "myInfoMain"
        private const val KEY_TITLE = "title"
        private const val KEY_MESSAGE = "message"
        private const val KEY_CAN_PREVIEW = "canPreview"
        private const val KEY_LOGIN_REQUIRED = "isLoginRequired"
    }
}
