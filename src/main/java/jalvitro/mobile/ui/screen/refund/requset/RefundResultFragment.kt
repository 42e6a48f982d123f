/*
 * Shows the refund result screen with its own back-press handler. A result collector runs only
 * while the view is at least STARTED.
 */
package jalvitro.mobile.ui.screen.refund.requset

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.refund.RefundResultCollector
import app.refund.RefundResultViewModel
import app.ui.HiltToolbarFragment
import app.ui.actions.BackPressHandler
import dagger.hilt.android.AndroidEntryPoint
import jalvitro.mobile.R
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RefundResultFragment(

) : HiltToolbarFragment(
    R.layout.fragment_refund_result
) {

    val viewModel: RefundResultViewModel by viewModels()
    override val navigator get() = viewModel

    /**
     * A new handler bound to this fragment is created on each read of this property.
     */
    override val onBackPressedCallback: BackPressHandler get() {

        return BackPressHandler(this, 7)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // The block is cancelled when the view stops and starts again on each return to
            // STARTED, so the collector never handles anything while the screen is hidden.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                RefundResultCollector(this@RefundResultFragment)()
            }
        }
    }
}
