/*
 * Gathers the flows, ticket list manager and callbacks for the first reservation step and offers
 * them to the card_make_reservation_step1 layout as one bound item. Several constructor flows are
 * star-projected and are re-exposed through getters that cast them unchecked to concrete StateFlow
 * types. Because generics are erased, such a cast never fails when it is made; a mismatched
 * element type shows up only where a value is used. Equality, hashing and toString cover all
 * thirteen constructor properties and none of the derived getters.
 */
package ui.reservation

import kotlinx.coroutines.flow.MutableStateFlow as H0
import binding.BindableItem
import app.flow.FlowHolder
import app.flow.StateHolder

import app.list.DiffListManager

import app.mypage.ViewActionHandler

import app.ui.host.ActionDispatcher

import jalvitro.mobile.R
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import reservation.ReservationExpandViewState
import jalvitro.mobile.domain.model.network.members.Summary.RS.Payload as MemberSummary
import jalvitro.mobile.domain.model.ui.resources.FormatResources
import jalvitro.mobile.ui.component.reservation.TimescheduleCell
import reservation.ReservationMakeDataModel
import reservation.ReservationRequestUiState

class ReservationMakeStep1Card(
    val reservationRequest: StateFlow<*>,
    val hospital: H0<*>,
    val openSchedules: H0<*>,
    val userSummary: H0<*>,
    val timeSchedule: H0<*>,
    val reservableTickets: DiffListManager,
    val onClickChangeUserInfo: () -> Unit,
    val onClickNext: () -> Unit,
    val onSelectDate: (java.time.LocalDate?) -> Unit,
    val expandViewState: H0<ReservationExpandViewState>,
    val reservationMakeDataModel: StateFlow<*>,
    val clearDate: SharedFlow<Boolean>,
    val cannotTodayReservation: H0<Boolean>,
) : BindableItem {

    // Typed views of the flows above, under the names card_make_reservation_step1's binding
    // (ReservationCalendarBinding) reads; ReservationInputViewModel hands the flows in this order.
    /** The member the reservation is for (its name and phone line). */
    @Suppress("UNCHECKED_CAST")
    val accountPayload: StateFlow<MemberSummary?> get() = userSummary as StateFlow<MemberSummary?>

    /** The open dates (ISO date-times) the calendar lets the user pick. */
    @Suppress("UNCHECKED_CAST")
    val timeSchedules: StateFlow<List<String>?> get() = openSchedules as StateFlow<List<String>?>

    /** The formatted price line. */
    @Suppress("UNCHECKED_CAST")
    val priceFormat: StateFlow<FormatResources?> get() = hospital as StateFlow<FormatResources?>

    /** The time-slot cells shown as chips. */
    @Suppress("UNCHECKED_CAST")
    val timeScheduleCells: StateFlow<List<TimescheduleCell>?> get() = timeSchedule as StateFlow<List<TimescheduleCell>?>

    /**
     * Views reservationRequest as a flow of ReservationRequestUiState. The cast runs again on
     * every access, and it returns the same flow object each time.
     */
    @Suppress("UNCHECKED_CAST")
    val reservationRequestState: StateFlow<ReservationRequestUiState?> get() = reservationRequest as StateFlow<ReservationRequestUiState?>

    /**
     * Gives the same unchecked view over reservationMakeDataModel. The element type is nullable,
     * so readers must allow for a flow that holds no data model.
     */
    @Suppress("UNCHECKED_CAST")
    val makeDataModel: StateFlow<ReservationMakeDataModel?> get() = reservationMakeDataModel as StateFlow<ReservationMakeDataModel?>

    /** Shows the notice that today can't be booked (no evidence beyond ReservationCalendarBinding). */
    val onClickExpandDateSchedule: StateFlow<Boolean> get() = cannotTodayReservation

    /** The tickets list the card's recycler view shows. */
    val onClickChangeModelOnSelect: DiffListManager get() = reservableTickets

    /** A click on the member card changes the member the reservation is for. */
    val onClickCard: () -> Unit get() = onClickChangeUserInfo
    override fun layoutId(): Int {
        return R.layout.card_make_reservation_step1
    }

    /**
     * Returns the same binding variable id as the other two reservation cards in this package, so
     * each layout receives the whole card under that one variable.
     */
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
     * Lambdas are compared with their own equals, which for lambda instances is reference
     * identity. A card rebuilt with fresh callbacks therefore never equals the old one, even when
     * all its flows are the same.
     */
    override fun equals(other: Any?): Boolean {

        // 같은 객체REF 이면 true
        if (this === other) return true

        // 다른 유형이면 false
        if (other !is ReservationMakeStep1Card) return false

        val that = other

        if (reservationRequest != that.reservationRequest) return false
        if (hospital != that.hospital) return false
        if (openSchedules != that.openSchedules) return false
        if (userSummary != that.userSummary) return false
        if (timeSchedule != that.timeSchedule) return false
        if (reservableTickets != that.reservableTickets) return false
        if (onClickChangeUserInfo != that.onClickChangeUserInfo) return false
        if (onClickNext != that.onClickNext) return false
        if (onSelectDate != that.onSelectDate) return false
        if (expandViewState != that.expandViewState) return false
        if (reservationMakeDataModel != that.reservationMakeDataModel) return false
        if (clearDate != that.clearDate) return false
        if (cannotTodayReservation != that.cannotTodayReservation) return false

        return true
    }

    /**
     * Folds the thirteen properties in the same order that equals checks them, each step being 31
     * * result + next. For example, hashes 2 and 5 for the first two properties give 31 * 2 + 5 =
     * 67 before the third is added.
     */
    override fun hashCode(): Int {
        var result = reservationRequest.hashCode()
        result = 31 * result + hospital.hashCode()
        result = 31 * result + openSchedules.hashCode()
        result = 31 * result + userSummary.hashCode()
        result = 31 * result + timeSchedule.hashCode()
        result = 31 * result + reservableTickets.hashCode()
        result = 31 * result + onClickChangeUserInfo.hashCode()
        result = 31 * result + onClickNext.hashCode()
        result = 31 * result + onSelectDate.hashCode()
        result = 31 * result + expandViewState.hashCode()
        result = 31 * result + reservationMakeDataModel.hashCode()
        result = 31 * result + clearDate.hashCode()
        result = 31 * result + cannotTodayReservation.hashCode()
        return result
    }

    /**
     * Prints only the constructor properties, because the typed getters re-expose the same
     * objects.
     */
    override fun toString(): String {
        return "ReservationMakeStep1Card(reservationRequest=$reservationRequest, hospital=$hospital, " +
            "openSchedules=$openSchedules, userSummary=$userSummary, timeSchedule=$timeSchedule, " +
            "reservableTickets=$reservableTickets, onClickChangeUserInfo=$onClickChangeUserInfo, " +
            "onClickNext=$onClickNext, onSelectDate=$onSelectDate, expandViewState=$expandViewState, " +
            "reservationMakeDataModel=$reservationMakeDataModel, clearDate=$clearDate, " +
            "cannotTodayReservation=$cannotTodayReservation)"
    }
}
