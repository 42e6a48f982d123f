/*
 * Drives the receipt review form bound to LanleVexViewModel, which is also the navigator: a radio
 * group picks the receipt type, typed price text passes through a ThousandsTextWatcher, and three
 * launchers run in the view's lifecycle scope. The price reaches the view model through
 * onPriceInputFocusLost when the field loses focus. Back presses go to a BackPressHandler, the
 * title bar back pops the back stack, and each view creation logs a page-visit attribution event.
 */
package jalvitro.mobile.ui.screen.review.receipt

import app.ui.actions.BackPressHandler
import app.ui.actions.ViewTouchHandler
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.activity.OnBackPressedCallback as BackPressedHandler
import app.ui.BaseToolbarFragment
import base.onKeyboardHidden
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SearchFormBinding as FragmentSearchFormBinding
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import app.input.ThousandsTextWatcher
import kotlinx.coroutines.launch
import lanlevex.ObserveHospitalLauncher
import lanlevex.ObserveOptionsLauncher
import lanlevex.ObservePaymentDateLauncher
import jalvitro.mobile.ui.screen.review.receipt.LanleVexViewModel
import lanlevex.ReceiptTypeChangeListener
import lanlevex.ReceiptWriteActions

@AndroidEntryPoint
class ReceiptWriteFragment : app.ui.HiltToolbarFragment(R.layout.fragment_receipt_write) {

    val viewModel: LanleVexViewModel by viewModels()
    override val navigator: LanleVexViewModel get() = viewModel

    /**
     * A getter, so each read builds a new BackPressHandler instead of returning one stored
     * instance.
     */
    override val onBackPressedCallback: BackPressedHandler? get() {
        return BackPressHandler(this, 9)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val formBinding = binding as FragmentSearchFormBinding
        val typeSwitch = formBinding.radioGroup
        typeSwitch.setOnCheckedChangeListener(ReceiptTypeChangeListener(this))

        val priceInput = formBinding.searchEdit
        priceInput.addTextChangedListener(ThousandsTextWatcher(priceInput, ReceiptWriteActions(this, 1)))

        // Only losing focus submits the price, as the field's current text; gaining focus does
        // nothing.
        priceInput.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) viewModel.onPriceInputFocusLost(priceInput.text.toString())
        }

        // If the price field had focus, clearing it fires the focus listener above, so hiding the
        // keyboard also submits the price.
        onKeyboardHidden({ formBinding.searchEdit.clearFocus() })

        // Touches on the scroll root are handled together with the back button and the price input
        val scrollRoot = formBinding.scrollView
        val views = arrayOf<View>(formBinding.appBar.backButton, priceInput)
        scrollRoot.setOnTouchListener(ViewTouchHandler(views))

        viewLifecycleOwner.lifecycleScope.launch { ObservePaymentDateLauncher(this@ReceiptWriteFragment)() }

        viewLifecycleOwner.lifecycleScope.launch { ObserveHospitalLauncher(this@ReceiptWriteFragment)() }

        viewLifecycleOwner.lifecycleScope.launch { ObserveOptionsLauncher(this@ReceiptWriteFragment)() }

        viewModel.titleBarModel.onBackEvent = { findNavController().popBackStack() }

        // Runs on every view creation, including when the screen's view is rebuilt after returning
        // from the back stack, with isUnique set to false.
        toolbar.logAttributionEvent(AttributionKeys.RECEIPT_ReviewWritingPageVisit, isUnique = false)
    }

    /** Called before the screen is popped: closes the soft keyboard left open by the price input. */
    fun prepareToLeave() {
        hideKeyboard()
    }
}
