package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import jalvitro.mobile.R

/**
 * The Kakao login dialog of the start screen (LoginProviderCollector shows it for KAKAO): it lists
 * the Kakao ways to log in and hands the chosen one's position to [listener].
 * No evidence beyond its caller and the start screen's Kakao button texts for what it lists.
 */
class SnsLoginDialog : DialogFragment() {
    var listener: ((Any?) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val ways = arrayOf(getString(R.string.social_login_kakao_talk), getString(R.string.social_login_kakao_account))
        return AlertDialog.Builder(requireContext())
            .setItems(ways) { _, which -> listener?.invoke(which) }
            .create()
    }
}
