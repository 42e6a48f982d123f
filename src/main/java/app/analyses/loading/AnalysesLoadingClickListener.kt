/*
 * Click handler whose mode 0 opens a two-button error dialog wired to confirm callback mode 0, and
 * whose other modes close the dialog host resolved from the fragment.
 */
package app.analyses.loading

import android.view.View
import jalvitro.mobile.R
import jalvitro.mobile.ui.screen.ai.analysesloading.AnalysesLoadingFragment
import dialoghost.DialogHostResolver

class AnalysesLoadingClickListener(val fragment: AnalysesLoadingFragment, val mode: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val viewModel = fragment.navigator
                val string = fragment.getString(R.string.common_error_msg)
                val string2 = fragment.getString(R.string.common_close)
                // The camera string is used as the cancel label, and no onCancel callback is
                // passed here.
                viewModel.showTwoButtonDialog(
                    message = string,
                    confirm = string2,
                    cancel = fragment.getString(R.string.analyses_camera),
                    onConfirm = AnalysesLoadingCallback(fragment, 0)
                )
            }
            else -> {
                DialogHostResolver.resolve(fragment).close()
            }
        }
    }
}
