package jalvitro.mobile.ui.screen.my

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import jalvitro.mobile.R

/** The fragment-result key under which the withdrawal popups hand back their [WEvent]. */
const val KEY_WITHDRAW_EVENT = "event"

/**
 * A guide popup (ByeCertifyFragment: the post-ban account guide): [titleRes] over [message], one
 * button that closes it. [buttonCount] and [cancelable] as the caller gives them; no evidence beyond
 * ByeCertifyFragment for a second button.
 */
class PopUpGuideDialog(
    private val titleRes: Int = 0,
    private val message: String = "",
    private val buttonCount: Int = 1,
    private val cancelable: Boolean = true,
) : DialogFragment() {
    init {
        arguments = bundleOf("titleRes" to titleRes, "message" to message, "cancelable" to cancelable)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        isCancelable = args.getBoolean("cancelable", cancelable)
        val title = args.getInt("titleRes", titleRes)
        return AlertDialog.Builder(requireContext())
            .apply { if (title != 0) setTitle(title) }
            .setMessage(args.getString("message", message))
            .setPositiveButton(android.R.string.ok) { _, _ -> dismiss() }
            .create()
    }
}

/**
 * A one-button warning popup for [event]; its button hands [event] back as the fragment result
 * [requestKey] (ByeCertifyFragment: "main", ALERT_FAIL_BYE).
 */
class Popup1BtnWarningTwoTitleDialog(
    private val requestKey: String = "main",
    private val event: WEvent = WEvent.ALERT_FAIL_BYE,
) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.bye_certify_title)
            .setMessage(R.string.action_bye_info_notify_message)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                setFragmentResult(requestKey, bundleOf(KEY_WITHDRAW_EVENT to event.name))
            }
            .create()
}

/**
 * Tells the user the account is not confirmed yet (ByeCertifyFragment, ACCOUNT_NOT_CONFIRMED): one
 * button that closes it. No evidence beyond ByeCertifyFragment for more.
 */
class AccountConfirmAlertDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.bye_certify_title)
            .setMessage(R.string.action_bye_info_notify_message)
            .setPositiveButton(android.R.string.ok) { _, _ -> dismiss() }
            .create()
}

/**
 * The confirm/cancel warning popup for an event (ByeCertifyFragment: ALERT_BYE, confirm the
 * withdrawal): confirming hands the event back as the fragment result "main".
 */
class CommonWarningPopup : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val eventName = requireArguments().getString(KEY_WITHDRAW_EVENT)
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.bye_certify_title)
            .setMessage(R.string.action_bye_info_notify_message)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                setFragmentResult("main", bundleOf(KEY_WITHDRAW_EVENT to eventName))
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> dismiss() }
            .create()
    }

    companion object {
        fun show(fragmentManager: FragmentManager, event: WEvent) {
            CommonWarningPopup().apply { arguments = bundleOf(KEY_WITHDRAW_EVENT to event.name) }
                .show(fragmentManager, "CommonWarningPopup")
        }
    }
}
