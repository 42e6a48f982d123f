/*
 * Fetches the user's card template and casts it to PaymentCardTemplate, then reformats each card
 * number for display and publishes the result to cardTemplate. Success also sets firstInput and
 * passwordSkipYn and marks the user property as registered ("Y"). Failure clears firstInput and
 * sets the property to "N".
 */
package app.card.ui

import jalvitro.mobile.domain.attribution.UserProperty
import jalvitro.mobile.domain.model.template.PaymentCardTemplate

internal suspend fun PasswordSetupViewModel.loadPaymentCards(): Unit {
    val myCardResult = getMyCardUseCase.fetchMyCard().map { it as PaymentCardTemplate }

    myCardResult.onSuccess { template ->

        firstInput.value = true

        // Only the first card decides the skip flag, and only when it has a secret; otherwise the
        // flag is false.
        val isNormal = template.paymentCards[0].hasSecret
        val skipSecret = if (isNormal) {
            template.paymentCards[0].skipSecret
        } else false

        passwordSkipYn.value = skipSecret

        val maskedPaymentCards = template.paymentCards.map { card ->
            val cardNumber = card.maskedCardNumber

            // For 15 digits, 123456789012345 becomes 1234-5678-****-345. Lengths other than 15 and
            // 16 pass through unchanged.
            val formattedCardNumber = when (cardNumber.length) {
                // 15자리 카드번호 (4-4-4-3 자리로 구분)
                15 -> {
                    // 8~11자리 마스킹
                    val maskedCardNumber = cardNumber.replaceRange(8..11, "****")
                    maskedCardNumber.substring(0, 4) + "-" +
                            maskedCardNumber.substring(4, 8) + "-" +
                            maskedCardNumber.substring(8, 12) + "-" +
                            maskedCardNumber.substring(12)
                }
                // 16자리 카드번호 (한 자리마다 "-"로 구분)
                16 -> {
                    cardNumber.map { it }.joinToString("-")
                }
                // 다른 길이는 그대로 반환
                else -> cardNumber
            }
            // Only the number changes; copy keeps every other card field.
            card.copy(maskedCardNumber = formattedCardNumber)
        }

        // 결과를 PaymentCardTemplate 객체에 적용
        val maskedTemplate = template.copy(paymentCards = maskedPaymentCards)

        cardTemplate.value = maskedTemplate

        updateUserProperty(
            UserProperty(creditCardRegisterYn = "Y")
        )
    }.onFailure {
        firstInput.value = false
        updateUserProperty(
            UserProperty(creditCardRegisterYn = "N")
        )
    }
}
