/*
 * Runs the refund request screen by registering a fragment result listener and launching two
 * lifecycle repeaters on the view lifecycle scope. Each incoming result builds a new
 * CallbackDispatcher, imported as ResultCallback, for this fragment and passes it the key and
 * bundle.
 */
package jalvitro.mobile.ui.screen.refund.requset

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.refund.CreatedLifecycleRepeater
import app.refund.RefundViewModel
import app.refund.StartedLifecycleRepeater
import app.ui.actions.CallbackDispatcher as ResultCallback
import app.ui.HiltToolbarFragment
import dagger.hilt.android.AndroidEntryPoint
import jalvitro.mobile.R
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RequestRefundFragment(

) : HiltToolbarFragment(
    R.layout.fragment_request_refund
) {

    val viewModel: RefundViewModel by viewModels()
    override val navigator get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // An extra_refresh result reloads the refund data.
        setFragmentResultListener(
            "extra_refresh"
        ) { key, bundle -> ResultCallback(this, 13)(key, bundle) }

        // Each repeater gets its own coroutine, so one that suspends does not hold back the other,
        // and both end when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            CreatedLifecycleRepeater(this@RequestRefundFragment)()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The trailing () calls the repeater right after it is constructed.
            StartedLifecycleRepeater(this@RequestRefundFragment)()
        }
    }
}
