@file:JvmName("ReservationJavaBlocks")

package reservation

import jalvitro.mobile.domain.model.reservation.ReservationContent
import kotlinx.coroutines.CoroutineScope

/*
 * The blocks the Java loaders/actions of this package launch in a view model's scope, each running
 * the package's suspend job for it.
 */

/** PhoneLoadContinuation: loads the hospital header and tickets ([HospitalDetailLoader]). */
fun loadHospitalBlock(viewModel: ReservationTicketViewModel, hospitalId: Long): suspend CoroutineScope.() -> Unit =
    { HospitalDetailLoader(viewModel, hospitalId).load() }

/** ReservationConfirmAction kind 0. */
fun cancelReservationBlock(viewModel: ReservationDetailViewModel, content: ReservationContent?): suspend CoroutineScope.() -> Unit =
    { CancelReservation(viewModel, content) }

/** ReservationConfirmAction kind 1. */
fun confirmReservationBlock(viewModel: ReservationDetailViewModel, content: ReservationContent?): suspend CoroutineScope.() -> Unit =
    { ConfirmReservation(viewModel, content) }

/** ReservationConfirmAction's other kinds. */
fun cancelRequestReservationBlock(viewModel: ReservationDetailViewModel, content: ReservationContent?): suspend CoroutineScope.() -> Unit =
    { CancelRequestReservationAction(viewModel, content).execute() }

/** ReservationDetailLoader. */
fun loadReservationDetailBlock(viewModel: ReservationDetailViewModel, reservationId: Long): suspend CoroutineScope.() -> Unit =
    { LoadReservationDetail(viewModel, reservationId) }

/** ReservationListByHospitalLoader ([ReservationsByHospitalLoader]). */
fun loadReservationsByHospitalBlock(viewModel: ReservationByHospitalViewModel, hospitalId: Long): suspend CoroutineScope.() -> Unit =
    { ReservationsByHospitalLoader(viewModel, hospitalId).load() }
