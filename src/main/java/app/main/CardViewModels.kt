package app.main

import app.card.ui.CardInfoViewModel
import app.card.ui.PasswordSetupViewModel
import app.card.ui.PasswordViewModel
import app.common.LocalizedStringResolver
import app.remoteconfig.ApplicationStateManager
import app.ui.AppViewModel
import app.usecase.CardDeleteCall
import app.usecase.CardSecretUseCase
import app.usecase.MyCardUseCase
import app.usecase.OrderPaymentCall
import app.usecase.QuestSystemCardUseCase
import app.usecase.RequestCardSecretUseCase
import app.usecase.VerifySecretUseCase
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration

/**
 * The view models of the card screens: the payment methods screen, the card agreement and the
 * card password, built as the written-out view-model component ([ViewModelComponentImpl]) builds its
 * own, from the app component's repositories; the component hands them out (its map and KEYS). The card
 * form's CardViewModel is built by the component itself.
 */
internal object CardViewModels {
    val KEYS: List<Class<*>> = listOf(
        PasswordSetupViewModel::class.java,
        CardInfoViewModel::class.java,
        PasswordViewModel::class.java,
    )

    fun builders(c: ViewModelComponentImpl): List<Pair<Class<*>, () -> AppViewModel>> = listOf(
        PasswordSetupViewModel::class.java to {
            PasswordSetupViewModel(
                MyCardUseCase(c.app.paymentRepository.get()),
                QuestSystemCardUseCase(c.app.etcRepository.get()),
                CardDeleteCall(c.app.paymentRepository.get()),
                CardSecretUseCase(c.app.paymentRepository.get()),
                c.app.applicationStateManager.get() as ApplicationStateManager,
                resources(c),
            )
        },
        CardInfoViewModel::class.java to { CardInfoViewModel(c.savedStateHandle, resources(c), webviewUrls(c)) },
        PasswordViewModel::class.java to {
            PasswordViewModel(
                RequestCardSecretUseCase(c.app.paymentRepository.get()),
                VerifySecretUseCase(c.app.paymentRepository.get()),
                c.savedStateHandle,
                OrderPaymentCall(c.app.myRepository.get()),
                resources(c),
                webviewUrls(c),
            )
        },
    )

    private fun resources(c: ViewModelComponentImpl) = c.app.resourceManager.get() as LocalizedStringResolver
    private fun webviewUrls(c: ViewModelComponentImpl) = c.app.webviewUrlConfiguration.get() as WebviewUrlConfiguration
}
