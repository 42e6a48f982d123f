package jalvitro.mobile.ui.screen.refund.account

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.BaseToolbarFragment
import app.ui.binding.FilterFormBinding
import dagger.hilt.android.AndroidEntryPoint
import jalvitro.mobile.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import refund.account.RefundTermsViewModel

@AndroidEntryPoint
class RefundTermsFragment(

) : BaseToolbarFragment(
    R.layout.fragment_refund_terms
) {

    override val viewModel: RefundTermsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // Each flow has its own coroutine, so a slow handler on one never holds up the other.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.filterEvent.collectLatest {

                    onNavigationEvent(EVENT_FILTER, it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.registerEvent.collectLatest {

                    onNavigationEvent(EVENT_REGISTER)
                }
            }
        }

        with(getBinding<FilterFormBinding>()) {

            // The two term boxes keep the combined box in step
            thirdText.setOnCheckedChangeListener { _, _ ->

                secondText.isChecked = thirdText.isChecked && firstText.isChecked
            }
            // The combined box ends up checked only when both term boxes are.
            firstText.setOnCheckedChangeListener { _, _ ->

                secondText.isChecked = thirdText.isChecked && firstText.isChecked
            }
            // Checking or unchecking the combined box pushes its state onto both term boxes.
            secondText.setOnClickListener {

                thirdText.isChecked = secondText.isChecked
                firstText.isChecked = secondText.isChecked
            }

            // Changes set from code also fire this listener, so the view model hears every change
            // to the combined box, including those made by the term boxes.
            secondText.setOnCheckedChangeListener { _, isChecked ->

                viewModel.filterEveryChange(FILTER_SECOND, isChecked)
            }
        }
    }
}
