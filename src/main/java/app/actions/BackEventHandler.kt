package app.actions

import android.view.View
import app.ui.AppViewModel

/**
 * Title bar back click of a screen whose view model is [viewModel]: navigates back.
 * kind 26: terms screen (app.list2.TermsUiMapper); the kind picks no other job in the tree.
 */
class BackEventHandler(private val viewModel: AppViewModel, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        viewModel.navigateBack()
    }
}
