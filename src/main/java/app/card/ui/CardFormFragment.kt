package app.card.ui

import androidx.annotation.LayoutRes
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.ui.BaseToolbarFragment

/**
 * Card registration form screen: the handlers the screen's observers call write the typed text
 * into the view model's inputs in the shape the form check (CardFormValidator) and the save job
 * (saveCardJob) read, and [next] follows the view model's navigation events.
 */
abstract class CardFormFragment(@LayoutRes layout: Int) : BaseToolbarFragment(layout) {

    /** Longest card number kept, dashes included. */
    abstract val maxCardNumberLength: Int

    /** Shortest and longest digit group of a grouped number. */
    abstract val minGroupLength: Int

    abstract val maxGroupLength: Int

    /** Separators the expiry field accepts between month and year. */
    abstract val dateSeparators: Array<String>

    private val cardViewModel: CardViewModel get() = navigator as CardViewModel

    /**
     * The holder's identification: the birthdate of a personal card (paymentType 0) or the business
     * number of a corporate card.
     */
    fun onHolderNameChange(text: String) {
        val vm = cardViewModel
        val input = if (vm.paymentType.value == 0) vm.personalIdInput else vm.businessNumberInput
        input.value?.setData(text)
    }

    /** The expiry is kept as month/year ("12/27"), whichever accepted separator was typed. */
    fun onExpiryDateChange(text: String) {
        var expiry = text
        for (separator in dateSeparators) {
            expiry = expiry.replace(separator, "/")
        }
        cardViewModel.expiryInput.value?.setData(expiry)
    }

    /** The card number is kept up to [maxCardNumberLength] characters. */
    fun onNumberChange(text: String) {
        cardViewModel.cardNumberInput.value?.setData(text.take(maxCardNumberLength))
    }

    fun onPasswordChange(text: String) {
        cardViewModel.passwordInput.value?.setData(text)
    }

    /**
     * Full-width letters, digits and signs (U+FF01..U+FF5E) and the ideographic space become their
     * half-width forms; the nickname is written back only when something changed.
     */
    fun mapFullWidthToHalfWidth(viewModel: CardViewModel, text: String?) {
        if (text == null) return
        val mapped = buildString(text.length) {
            for (c in text) {
                append(
                    when (c) {
                        in '\uFF01'..'\uFF5E' -> c - 0xFEE0
                        '\u3000' -> ' '
                        else -> c
                    }
                )
            }
        }
        if (mapped != text) viewModel.cardNicknameText.value = mapped
    }

    /**
     * [GoToPassword] opens the card password screen with its arguments, leaving the card form off the
     * back stack; other events (the cleared-inputs state, null) need no navigation.
     */
    fun next(event: Any?) {
        if (event is GoToPassword) {
            findNavController().navigate(
                2131363114,
                event.bundle,
                NavOptions.Builder().setPopUpTo(2131363101, true).build()
            )
        }
    }
}
