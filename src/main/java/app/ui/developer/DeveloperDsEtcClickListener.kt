package app.ui.developer

import android.view.View
import app.button2.ButtonSpec
import jalvitro.mobile.ui.screen.developer.designsystem.button.DeveloperDSEtcButtonFragment

/**
 * Click listener for the buttons of [DeveloperDSEtcButtonFragment]; both kinds pass the
 * provider's resource to the fragment's view model.
 */
class DeveloperDsEtcClickListener(
    private val fragment: DeveloperDSEtcButtonFragment,
    private val provider: ButtonSpec,
    private val kind: Int,
) : View.OnClickListener {
    /**
     * provider.messageRes is read on each click, not when the listener is built.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> fragment.viewModel.showSnackbarResource(provider.messageRes)
            else -> fragment.viewModel.showSnackbarResource(provider.messageRes)
        }
    }
}
