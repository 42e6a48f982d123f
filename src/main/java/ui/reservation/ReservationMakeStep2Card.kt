/*
 * Groups the second reservation step's request flow, three text-input models, a request list
 * manager, submit and skip callbacks and a flag for showing the CTA button. It binds them as one
 * variable into the card_make_reservation_step2 layout. Each @JvmField property compiles to a
 * public field with no getter, so Java code reads the field directly. Equality and hashing cover
 * all eight properties.
 */
package ui.reservation

import kotlinx.coroutines.flow.MutableStateFlow as H0
import binding.BindableItem
import app.flow.StateHolder

import app.list.DiffListManager

import app.ui.host.ActionDispatcher

import jalvitro.mobile.R
import jalvitro.mobile.model.component.InputChangedModel
import kotlinx.coroutines.flow.StateFlow

class ReservationMakeStep2Card constructor(
    @JvmField
    val reservationRequest: StateFlow<*>,
    @JvmField
    val memoEtcInput: InputChangedModel,
    @JvmField
    val interestedTreatmentInput: InputChangedModel,
    @JvmField
    val recentTreatmentInput: InputChangedModel,
    @JvmField
    val reservationRequestRecyclerState: DiffListManager,
    @JvmField
    val onClickSubmitReservation: () -> Unit,
    @JvmField
    val onClickSkipExtrasReservation: () -> Unit,
    @JvmField
    val isShowCtaButton: H0<Boolean>,
) : BindableItem {
    override fun layoutId(): Int {
        return R.layout.card_make_reservation_step2
    }

    override fun bindingVariableId(): Int? {
        return 53
    }

    override fun getModelId(): Long? {
        return null
    }

    override fun requireExecutePendingBindings(): Boolean {
        return false
    }

    /**
     * Two cards are equal only when every input model, flow, list manager and callback is equal.
     * Passing a new lambda instance for either click handler makes the cards differ.
     */
    override fun equals(other: Any?): Boolean {

        // 같은 객체REF 이면 true
        if (this === other) return true

        // 다른 유형이면 false
        if (other !is ReservationMakeStep2Card) return false

        val that = other

        if (reservationRequest != that.reservationRequest) return false
        if (memoEtcInput != that.memoEtcInput) return false
        if (interestedTreatmentInput != that.interestedTreatmentInput) return false
        if (recentTreatmentInput != that.recentTreatmentInput) return false
        if (reservationRequestRecyclerState != that.reservationRequestRecyclerState) return false
        if (onClickSubmitReservation != that.onClickSubmitReservation) return false
        if (onClickSkipExtrasReservation != that.onClickSkipExtrasReservation) return false
        if (isShowCtaButton != that.isShowCtaButton) return false

        return true
    }

    /**
     * Combines the eight properties in the same order equals checks them, so cards that equals
     * accepts always hash alike. Starting from reservationRequest's hash r and memoEtcInput's hash
     * m, the second step gives 31 * r + m.
     */
    override fun hashCode(): Int {
        var result = reservationRequest.hashCode()
        result = 31 * result + memoEtcInput.hashCode()
        result = 31 * result + interestedTreatmentInput.hashCode()
        result = 31 * result + recentTreatmentInput.hashCode()
        result = 31 * result + reservationRequestRecyclerState.hashCode()
        result = 31 * result + onClickSubmitReservation.hashCode()
        result = 31 * result + onClickSkipExtrasReservation.hashCode()
        result = 31 * result + isShowCtaButton.hashCode()
        return result
    }

    /**
     * The string embeds each property's own toString, including the callback objects.
     */
    override fun toString(): String {
        return "ReservationMakeStep2Card(reservationRequest=$reservationRequest, memoEtcInput=$memoEtcInput, " +
            "interestedTreatmentInput=$interestedTreatmentInput, recentTreatmentInput=$recentTreatmentInput, " +
            "reservationRequestRecyclerState=$reservationRequestRecyclerState, " +
            "onClickSubmitReservation=$onClickSubmitReservation, " +
            "onClickSkipExtrasReservation=$onClickSkipExtrasReservation, isShowCtaButton=$isShowCtaButton)"
    }
}
