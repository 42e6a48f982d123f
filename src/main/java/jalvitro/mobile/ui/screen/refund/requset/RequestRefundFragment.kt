package jalvitro.mobile.ui.screen.refund.requset

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.refund.RefundViewModel
import app.ui.BaseToolbarFragment
import dagger.hilt.android.AndroidEntryPoint
import jalvitro.mobile.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RequestRefundFragment(

) : BaseToolbarFragment(
    R.layout.fragment_request_refund
) {

    val viewModel: RefundViewModel by viewModels()
    override val navigator get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // If the result bundle lacks ARG_ID, getLong yields 0 and identify becomes 0.
        setFragmentResultListener(
            "extra_refresh"
        ) { _, bundle ->

            viewModel.identify = bundle.getLong(ARG_ID)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // CREATED keeps this collector running while the view is stopped, for example behind
            // another screen. The refund collector below runs only while STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.filterEvent.collectLatest {

                    findNavController().setGraphResponse(EXTRA_REFRESH)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.refundEvent.collectLatest {

                    onNavigationEvent(EVENT_REFUND)
                }
            }
        }
    }
}
