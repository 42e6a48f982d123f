package jalvitro.mobile.ui.screen.card

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.setFragmentResult
import app.card.ui.eventsLiveData
import app.card.ui.getPasswordViewType
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.card.ui.AccountVerificationStep
import card.CardInfoUIEvent
import app.card.ui.PasswordViewModel
import dagger.hilt.android.AndroidEntryPoint
import jalvitro.mobile.domain.attribution.AttributionKeys
import app.ui.BaseToolbarFragment
import app.ui.HiltToolbarFragment
import app.card.ui.ClickHandler
import app.explore.ui.FunctionObserver

@AndroidEntryPoint
class CardPasswordFragment : HiltToolbarFragment(2131559066) {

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

        // A full entry on the keypad goes to the step's handler (ClickHandler kind 0: six digits), and a
        // payment's result page back to the screen that asked for the password (any other kind).
        getNavigator().inputText.observe(viewLifecycleOwner, FunctionObserver(ClickHandler(this, 0)))
        getNavigator().events.observe(viewLifecycleOwner, FunctionObserver(ClickHandler(this, 2)))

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

    override val navigator get() = viewModel

    /** The view model, as the body above names it. */
    @JvmName("passwordNavigator")
    fun getNavigator() = viewModel

    /**
     * Hides the soft keyboard (false), or shows it for the focused view (true): the password is typed
     * on the screen's own key pad.
     */
    private fun showIMM(show: Boolean) {
        if (!show) {
            hideKeyboard()
            return
        }
        val focused = view?.findFocus() ?: return
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(focused, 0)
    }

    /** Closes the screen, handing [result] to the screen below under [RESULT_KEY]. */
    private fun finish(result: Bundle) {
        setFragmentResult(RESULT_KEY, result)
        finish()
    }

    companion object {
        /** The fragment result key of this screen. No evidence beyond CardPasswordFragment of its text. */
        const val RESULT_KEY = "cardPassword"
    }
}
