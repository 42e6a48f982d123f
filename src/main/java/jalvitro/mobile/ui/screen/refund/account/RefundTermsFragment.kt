/*
 * Drives the refund terms screen by launching a starter on the view lifecycle scope and wiring
 * three checkboxes from the binding. The second box acts as an agree-to-all box, and its checked
 * state is copied into the view model's loading flag.
 */
package jalvitro.mobile.ui.screen.refund.account

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.HiltToolbarFragment
import app.ui.binding.FragmentRefundTermsBinding
import dagger.hilt.android.AndroidEntryPoint
import jalvitro.mobile.R
import kotlinx.coroutines.launch
import refund.account.RefundTermsStarter
import refund.account.RefundTermsViewModel

/**
 * These file-private aliases give the binding's checkbox fields the names used in the listeners
 * below.
 */
private val FragmentRefundTermsBinding.firstText get() = firstCheckBox
private val FragmentRefundTermsBinding.secondText get() = secondCheckBox
private val FragmentRefundTermsBinding.thirdText get() = thirdCheckBox

@AndroidEntryPoint
class RefundTermsFragment(

) : HiltToolbarFragment(
    R.layout.fragment_refund_terms
) {

    val viewModelLazy = viewModels<RefundTermsViewModel>()
    /**
     * Each read goes through the lazy, so the view model is created on first access and then
     * reused.
     */
    val viewModel: RefundTermsViewModel get() = viewModelLazy.value
    override val navigator get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // Events are collected only while STARTED; each one clears the agreement boxes.
        viewLifecycleOwner.lifecycleScope.launch { RefundTermsStarter(this@RefundTermsFragment)() }

        // The cast only succeeds if the base fragment's binding belongs to this layout; any other
        // type throws ClassCastException.
        with(binding as FragmentRefundTermsBinding) {

            // The two term boxes keep the combined box in step
            thirdText.setOnCheckedChangeListener { _, _ ->

                secondText.isChecked = thirdText.isChecked && firstText.isChecked
            }
            firstText.setOnCheckedChangeListener { _, _ ->

                secondText.isChecked = thirdText.isChecked && firstText.isChecked
            }
            // A click listener is used here rather than a change listener, so updates made to
            // secondText by the term listeners are not pushed back onto the term boxes. For
            // example, clicking it on sets both term boxes true, and each listener then sets it to
            // true again, which does not fire its change listener a second time.
            secondText.setOnClickListener {

                val checked = secondText.isChecked
                thirdText.isChecked = checked
                firstText.isChecked = checked
            }

            // This runs for user clicks and for updates from the term listeners, so the loading
            // flag stays true only while both terms are checked.
            secondText.setOnCheckedChangeListener { _, isChecked ->

                viewModel.loadingMutable.value = isChecked
            }
        }
    }
}
