/*
 * Builds a card registration or update request from the CardViewModel form inputs, sends it while
 * a loading indicator shows, and turns the reply into attribution tracking, navigation to the
 * password step, a toast or an alert. The request depends on paymentType: 0 sends PERSONAL with
 * the birthdate, any other value sends CORPORATION, and 1 also adds the business number.
 */
package app.card.ui

import androidx.core.os.bundleOf
import com.google.gson.Gson
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.network.payments.Card
import app.api.PaymentRepository as PaymentRepositoryImpl
import app.card.ui.AccountVerificationStep as PasswordViewType
import app.card.ui.CardFormValidator as CardActions
import tracker.TrackingStart
import tracker.trackers
import app.core.removeChars

suspend fun CardViewModel.saveCardJob() {
    trackers.send(TrackingStart)

    // Dashes are stripped so only digits are sent; a missing input sends an empty number.
    val cardNumber = cardNumberInput.value?.data?.removeChars("-") ?: ""

    // Expects MM/YY text: "04/27" splits into month "04" and year "27", so the expiry below
    // becomes "202704".
    val (year, month) = expiryInput.value?.data?.split("/").let {
        it?.get(1) to it?.get(0)
    }

    val expiry = "20$year$month"

    // Sent only for personal cards (paymentType 0), with dots removed: "1990.01.01" becomes
    // "19900101"; otherwise null.
    val capturedBirth = personalIdInput.value?.data?.removeChars(".")
        .takeIf { paymentType.value == 0 }

    val capturedPersonId = if (paymentType.value == 1) {
        businessNumberInput.value?.data?.removeChars("-") ?: ""
    } else {
        null
    }

    val cardInfo = Card.RQ.CardInfo(
        cardNumber,
        expiry,
        capturedBirth,
        capturedPersonId,
        passwordInput.value?.data ?: "",
    )

    val body = Card.RQ(
        cardInfo,
        if (paymentType.value == 0) "PERSONAL" else "CORPORATION",
    )

    this.showLoading()
    // A thrown network error first hides the loading indicator and then propagates, because the
    // hideLoading at the end would not run.
    val response = try {
        if (isCreateMode) {
            (createCardUseCase.api as PaymentRepositoryImpl).service.createCard(body)
        } else {
            (updateCardUseCase.api as PaymentRepositoryImpl).service.updateCard(body)
        }
    } catch (e: Exception) {
        this.hideLoading()
        throw e
    }

    // Non-200 replies still carry a Card.RS in their error body; any read or parse failure yields
    // null, which skips all result handling below.
    val rs = try {
        when (response.code()) {
            200 -> response.body()
            else -> {
                response.errorBody()?.string()?.let { json ->
                    Gson().fromJson(json, Card.RS::class.java)
                }
            }
        }
    } catch (e: Exception) {
        null
    }


    rs?.let { result ->
        if (result.code == "SUCCESS") {
            // PURCHASE_RegisterCreditCardComplete
            if (cardViewType == CardViewType.WEB_CREATE) {
                this.trackAttribution(AttributionKeys.PURCHASE_RegisterCreditCardComplete, once = false)
            }

            trackAttributionSession(AttributionKeys.MY_RegisterCreditCardTypeComplete)

            // MY_RegisterCreditCardPasswordClick
            this.trackAttribution(AttributionKeys.MY_RegisterCreditCardPasswordClick, once = false)

            navigationEvent.value = GoToPassword(
                bundleOf(
                    "passwordViewType" to PasswordViewType.CREATE,
                    "passwordSkipYn" to false
                )
            )
            // Setting null right after the event clears the held value; the events flow filters
            // that null out.
            navigationEvent.value = null

            // Toast only when an existing card was updated
            if (!isCreateMode) {
                this.showToast(2132017371)
            }
        } else {
            // A server-reported failure shows its message, and confirming runs CardActions with
            // kind 1.
            this.showAlert(message = result.message, onConfirm = { CardActions(this, 1)() })
        }
    }

    // Reached on every path that did not throw, whether or not a result was parsed.
    this.hideLoading()
}
