package jalvitro.mobile.ui.screen.my

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * A one-button notice popup: title, message (aligned by textAlign) and a confirm button that runs
 * the confirm action, then closes. The action is held by this instance only, so a popup recreated
 * by the system closes without it.
 */
class NotifyPopup : DialogFragment() {

    private var onConfirm: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getInt(KEY_TITLE))
            .setMessage(args.getInt(KEY_MESSAGE))
            .setPositiveButton(args.getInt(KEY_CONFIRM)) { _, _ -> onConfirm?.invoke() }
            .create()
    }

    override fun onStart() {
        super.onStart()
        dialog?.findViewById<TextView>(android.R.id.message)?.gravity = requireArguments().getInt(KEY_ALIGN)
    }

    class Builder(
        private val titleRes: Int,
        private val messageRes: Int,
        private val confirmRes: Int,
        private val textAlign: Int = Gravity.CENTER,
    ) {
        private var onConfirm: (() -> Unit)? = null

        fun setOnConfirm(action: () -> Unit): Builder = apply { onConfirm = action }

        fun build(): NotifyPopup = NotifyPopup().also { popup ->
            popup.arguments = bundleOf(
                KEY_TITLE to titleRes,
                KEY_MESSAGE to messageRes,
                KEY_CONFIRM to confirmRes,
                KEY_ALIGN to textAlign,
            )
            popup.onConfirm = onConfirm
        }
    }

    private companion object {
        const val KEY_TITLE = "title"
        const val KEY_MESSAGE = "message"
        const val KEY_CONFIRM = "confirm"
        const val KEY_ALIGN = "textAlign"
    }
}
