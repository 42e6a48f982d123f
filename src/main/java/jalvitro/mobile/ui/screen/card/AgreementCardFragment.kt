/*
 * Hosts a toolbar screen whose fragment-scoped CardInfoViewModel also serves as its navigator. Its
 * only added behaviour is that the title bar's back event finishes the screen.
 */
package jalvitro.mobile.ui.screen.card

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.card.ui.CardInfoViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.AppViewModel
import app.ui.BaseToolbarFragment
import app.ui.HiltToolbarFragment

@AndroidEntryPoint
class AgreementCardFragment : HiltToolbarFragment(2131559058) {
    private val viewModel by viewModels<CardInfoViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.titleBarModel.onBackEvent = {
            finish()
        }
    }

    override val navigator: AppViewModel get() = viewModel
}
