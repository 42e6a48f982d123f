/*
 * Declares a Hilt-injected toolbar fragment that inflates the much-order-all layout and uses an
 * EventScrapViewModel as its navigator.
 */
package jalvitro.mobile.ui.component.home.muchorder

import androidx.fragment.app.viewModels
import app.ui.HiltToolbarFragment
import dagger.hilt.android.AndroidEntryPoint
import jalvitro.mobile.R
import app.viewmodel.EventScrapViewModel

@AndroidEntryPoint
class HomeMuchOrderAllFragment : HiltToolbarFragment(R.layout.fragment_home_much_order_all) {
    /**
     * viewModels() scopes the model to this fragment instance.
     */
    override val navigator: EventScrapViewModel by viewModels()
}
