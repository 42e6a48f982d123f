package jalvitro.mobile.ui.screen.card

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.card.ui.AccountVerificationStep
import card.CardInfoUIEvent
import app.card.ui.PasswordViewModel
import dagger.hilt.android.AndroidEntryPoint
import jalvitro.mobile.domain.attribution.AttributionKeys
import app.ui.BaseToolbarFragment

@AndroidEntryPoint
class CardPasswordFragment : BaseToolbarFragment(2131559066) {

    val viewModel : PasswordViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every inputText change calls showIMM(false), but only while the view is attached to a
        // window, which is when windowToken is non-null.
        getNavigator().inputText.observe(viewLifecycleOwner) {
            if (this@CardPasswordFragment.view?.windowToken != null) {
                showIMM(false)
            }
        }

        viewModel.titleBarModel.setOnBackEvent {
            finish()
        }

        // The page-visit event is logged only for the VERIFY_WEB step.
        if(getNavigator().getPasswordViewType() == AccountVerificationStep.VERIFY_WEB) {
            getNavigator().logAttributionEvent(AttributionKeys.PURCHASE_SimplePaymentPageVisit, null, null, false)
        }

        getNavigator().eventsLiveData.observe(viewLifecycleOwner) {
            when(it) {
                is CardInfoUIEvent.CompleteClick -> {
                    if(getNavigator().getPasswordViewType() == AccountVerificationStep.VERIFY_WEB) {
                        getNavigator().logAttributionEvent(AttributionKeys.PURCHASE_SimplePaymentVerificationComplete)
                    }
                    // The result carries the step's enum name under RESULT_KEY, so renaming an
                    // AccountVerificationStep constant changes what the receiver gets.
                    finish(bundleOf(RESULT_KEY to it.cardVerificationStep.name))

                }
                else -> {

                }
            }
        }
    }

    override fun getNavigator() =  viewModel
}
