/*
 * Payment method screen that reacts to side effects from a fragment-scoped PasswordSetupViewModel,
 * which also serves as its navigator. The effect stream is collected anew each time the view
 * reaches STARTED and stops when the view drops below that state. Both delete confirmations set up
 * the dialog builder that the effect carries. Add-card effects call addCreditCard, and refresh
 * effects ask the view model to reload its data.
 */
package jalvitro.mobile.ui.screen.card

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.card.ui.PasswordSetupViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.ui.AppViewModel
import app.ui.BaseToolbarFragment
import app.ui.HiltToolbarFragment

@AndroidEntryPoint
internal class PaymentMethodFragment : HiltToolbarFragment(2131559117) {

    private val viewModel by viewModels<PasswordSetupViewModel>()

    override val navigator: AppViewModel get() {
        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Launched in the view's lifecycle scope, so the collecting coroutine is cancelled when
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            //화면이 활성화되었을시에만 데이터 처리
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.sideEffect.collect {
                    when(it) {
                        is PaymentMethodsSideEffect.ShowPaymentMethodDeleteConfirmation -> {
                            // The negative button uses the effect's own title. The positive button
                            // uses the localized confirm text and, when pressed, posts
                            // PaymentMethodsDeleteClick back as an action.
                            it.builder
                                .setOnNegative(CommonDialog.ButtonAttribute(text = it.negativeTitle))
                                .setOnPositive(CommonDialog.ButtonAttribute(text = key.alert_confirm.getLocaleString())){
                                    postActionSideEffect(PaymentMethodsSideEffect.PaymentMethodsDeleteClick)
                                }

                        }
                        is PaymentMethodsSideEffect.ShowCreditCardDeleteConfirmation -> {
                            // Uses the same buttons as the payment-method case, and the positive
                            // press posts the same PaymentMethodsDeleteClick.
                            it.builder.setOnNegative(CommonDialog.ButtonAttribute(text = it.negativeTitle))
                                .setOnPositive(CommonDialog.ButtonAttribute(text = key.alert_confirm.getLocaleString())){
                                    postActionSideEffect(PaymentMethodsSideEffect.PaymentMethodsDeleteClick)
                                }
                        }
                        is PaymentMethodsSideEffect.AddCreditCardClick -> {
                            addCreditCard()
                        }
                        is PaymentMethodsSideEffect.RefreshPaymentMethods -> {
                            viewModel.refreshPaymentData()
                        }
                        // Edit mode toggles and any other effect need no action here.
                        PaymentMethodsSideEffect.EditModeToggle -> {
                        }
                        else -> Unit
                    }
                }
            }
        }
    }
}
