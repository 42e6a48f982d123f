/*
 * Runs one of many small UI actions, chosen by caseId, against the bound receiver of a function
 * reference. Most cases cast the receiver to one view model and then do one of three things:
 * launch a coroutine on its viewModelScope, invert a flag through a compareAndSet retry loop on a
 * state holder, or post a one-shot event to an observable holder and reset it to null. The caller
 * must pair each caseId with a receiver of the type that its branch casts to. The dispatcher keeps
 * no state of its own between calls apart from caseId.
 */
package app.ui.host

import android.os.Build
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.core.view.ViewCompat as CaptureApi29
import androidx.core.view.ViewCompat as CaptureApi30
import app.core.BundleFactory
import app.coroutines.CoroutineLauncher
import app.dialog.EventBus
import app.dialog.ItemEvent
import app.dialog.MoveAction
import app.explore.ExploreViewModel
import app.explore.PermissionModel
import app.explore.ui.LocationSheetType
import app.lorvora.ApplyQueryCoroutine
import app.lorvora.BrisaVelViewModel
import app.lorvora.ReloadSignalEmitter
import kotlinx.coroutines.flow.StateFlow as StateCell
import app.logging.Logger2 as EventLogger
import app.mypage.CouponViewModel
import app.mypage.EmitUnitCoroutine
import app.mypage.FetchNextTvRepliesAction
import app.mypage.PromotionNextPageLoader
import app.mypage.ReplyViewModel
import app.navigation.DialogHelper
import app.review.MyReviewsInitLoad
import app.review.ReviewListViewModel
import app.search2.DeleteAllRecentKeywords
import app.search2.SearchViewModel
import app.ixvinix.async.IxviNixMainViewModel as IxviNixLoader
import app.ui.AppViewModel
import app.ui.actions.CrashReportHandler
import app.ui.cell.EventLargeVerticalCell
import jalvitro.mobile.domain.attribution.AttributionKeys
import hospital.ui.FetchHospitalsByUrlJob
import hospital.ui.HospitalListViewModel
import hospitalmap2.HospitalMapViewModel
import hospitalmap2.LoadMoreRecommendedEventsByLocation
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import reservation.ChangeReservationAction
import reservation.EmitNextStep
import reservation.MakeReservationCoroutine
import reservation.ReservationActionRef
import reservation.ReservationExpandViewState
import reservation.ReservationInputViewModel
import reservation.ReservationRequestUiState
import reservation.ReservationSheetType
import reservation.ReservationSingleEvent
import reservation.ReservationViewModel
import reservation.SubmitReservation

/**
 * caseId에 따라 바인딩된 receiver의 동작을 실행하는 함수 참조입니다.
 */
class ActionDispatcher(
    arity: Int,
    instance: Any?,
    ownerClass: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
    val caseId: Int
) : FunctionReferenceImpl(arity, instance, ownerClass, name, signature, flags), () -> Any? {

    /**
     * caseId selects the branch, and receiver must be the type that branch casts to, or a
     * ClassCastException is thrown. Ids above 27 fall into the BrisaVelViewModel pageable
     * branch.
     */
    override fun invoke(): Any? {
        // Every branch except case 0 returns Unit. Case 0 returns a content capture session on API
        // 29 and above, and null below it. Ids 1 and 2 have no branch of their own, so they also
        // reach the else branch and its BrisaVelViewModel cast.
        return when (caseId) {
            0 -> {
                val dragAndDropModifierOnDragListenerModifier1 = receiver as View
                val i = Build.VERSION.SDK_INT
                // On API 30 and above the view is first marked for content capture with the value
                // 1, and then its session is read. Below API 29 neither call runs.
                if (i >= 30) {
                    CaptureApi30.setImportantForContentCapture(dragAndDropModifierOnDragListenerModifier1, 1)
                }
                if (i >= 29) {
                    CaptureApi29.getContentCaptureSession(dragAndDropModifierOnDragListenerModifier1)
                } else null
            }

            3 -> {
                val hospitalMapViewModel = receiver as HospitalMapViewModel
                // The launch does not wait for the load, so invoke returns Unit before the load
                // runs. The job ends when the view model's scope is cancelled.
                hospitalMapViewModel.viewModelScope.launch { LoadMoreRecommendedEventsByLocation(hospitalMapViewModel).load() }
                Unit
            }

            4 -> {
                val couponViewModel = receiver as CouponViewModel
                couponViewModel.viewModelScope.launch { EmitUnitCoroutine(couponViewModel)() }
                Unit
            }

            // Runs the same coroutine as case 4, so ids 4 and 5 behave the same.
            5 -> {
                val couponViewModel2 = receiver as CouponViewModel
                couponViewModel2.viewModelScope.launch { EmitUnitCoroutine(couponViewModel2)() }
                Unit
            }

            6 -> {
                val replyViewModel = receiver as ReplyViewModel
                val str = replyViewModel.nextTvReplysUrl
                // A fetch starts only when the next-page URL is non-null and non-empty. Otherwise
                // the call does nothing and still returns Unit.
                if (str != null && str.isNotEmpty()) {
                    replyViewModel.viewModelScope.launch { FetchNextTvRepliesAction(replyViewModel)() }
                }
                Unit
            }

            7 -> {
                val replyViewModel2 = receiver as ReplyViewModel
                val str2 = replyViewModel2.nextPromotionReplysUrl
                // Uses the same guard as case 6, but checks the promotion reply URL and starts the
                // promotion page loader.
                if (str2 != null && str2.isNotEmpty()) {
                    replyViewModel2.viewModelScope.launch { PromotionNextPageLoader(replyViewModel2).load() }
                }
                Unit
            }

            8 -> {
                val reservationInputViewModel = receiver as ReservationInputViewModel
                val _expandState = reservationInputViewModel._expandState
                // Reads the state, builds a copy with the date schedule flag inverted, and writes
                // it only if no other writer changed the value in between; if one did, the loop
                // retries, so a concurrent update is not overwritten. Example: false becomes true,
                // and true becomes false.
                while (true) {
                    val value = _expandState.value
                    val current = value as ReservationExpandViewState
                    val copy: ReservationExpandViewState = current.copy(expandDateScheduleView = !current.expandDateScheduleView)
                    if (_expandState.compareAndSet(value, copy)) {
                        break
                    }
                }
                Unit
            }

            9 -> {
                val reservationInputViewModel2 = receiver as ReservationInputViewModel
                val _expandState2 = reservationInputViewModel2._expandState
                while (true) {
                    val value2 = _expandState2.value
                    val currentTimeExpand = value2 as ReservationExpandViewState
                    // The current request is read on each retry, so the collapse rule always sees
                    // the latest schedule.
                    val currentRequest = (reservationInputViewModel2.selectedSchedule as StateCell<*>).value as ReservationRequestUiState?

                    // 시작 시각이 비어 있으면 시간 선택 영역을 접는다
                    val copy2 = if (currentRequest != null && currentRequest.startAt?.isEmpty() == true) {
                        currentTimeExpand.copy(expandTimeScheduleView = false)
                    } else {
                        // This branch runs for a null request, a null startAt or a non-empty
                        // startAt, and it inverts the time flag, e.g. true becomes false. An empty
                        // startAt instead forces false, even when the flag is already false.
                        currentTimeExpand.copy(expandTimeScheduleView = !currentTimeExpand.expandTimeScheduleView)
                    }

                    if (_expandState2.compareAndSet(value2, copy2)) {
                        break
                    }
                }
                Unit
            }

            10 -> {
                val reservationInputViewModel3 = receiver as ReservationInputViewModel
                val _expandState3 = reservationInputViewModel3._expandState
                // Uses the same retry loop as case 8, but inverts expandAgreement3rdCompany.
                while (true) {
                    val value3 = _expandState3.value
                    val current = value3 as ReservationExpandViewState
                    val copy3: ReservationExpandViewState = current.copy(expandAgreement3rdCompany = !current.expandAgreement3rdCompany)
                    if (_expandState3.compareAndSet(value3, copy3)) {
                        break
                    }
                }
                Unit
            }

            11 -> {
                val reservationInputViewModel4 = receiver as ReservationInputViewModel
                val stringResourceManager = reservationInputViewModel4.resourceManager
                // Builds a two-button dialog whose three texts come from the view model's resource
                // manager. ReservationActionRef with id 0 is passed as the action argument.
                AppViewModel.showTwoButtonDialog(
                    reservationInputViewModel4,
                    null,
                    null,
                    stringResourceManager.getString(2132018632),
                    null,
                    stringResourceManager.getString(2132017547),
                    stringResourceManager.getString(2132017534),
                    ReservationActionRef(reservationInputViewModel4, 0),
                    null,
                    139,
                )
                Unit
            }

            12 -> {
                val reservationInputViewModel5 = receiver as ReservationInputViewModel
                // Launches EmitNextStep on the view model's scope and returns without waiting for
                // it.
                reservationInputViewModel5.viewModelScope.launch { reservationInputViewModel5.EmitNextStep() }
                Unit
            }

            13 -> {
                val reservationInputViewModel6 = receiver as ReservationInputViewModel
                val scope = reservationInputViewModel6.viewModelScope
                val obj = CoroutineExceptionHandler.Key
                // Unlike the other launches, this one adds a CrashReportHandler, built from
                // CoroutineExceptionHandler.Key and 2, to the coroutine context of
                // SubmitReservation.
                scope.launch(CrashReportHandler(obj, 2)) { reservationInputViewModel6.SubmitReservation() }
                Unit
            }

            14 -> {
                val reservationInputViewModel7 = receiver as ReservationInputViewModel
                // Status, notice and error messages are cleared in the copy that gets submitted.
                // If the current request state is null, the copy is null and nothing is
                // submitted.
                val current2 = (reservationInputViewModel7.selectedSchedule as StateCell<*>).value as ReservationRequestUiState?
                val copyWithEmptyData: ReservationRequestUiState? = current2?.copy(statusMessage = "", noticeMessage = "", errorMessage = "")
                if (copyWithEmptyData == null) return Unit
                // 예약 ID가 있으면 예약 변경, 없으면 새 예약 생성
                if ((copyWithEmptyData?.reservationId ?: 0L) > 0L) {
                    // This branch is reached only for a reservationId above 0, e.g. 42. A null id,
                    // 0 or -5 all take the else branch and create a new reservation from the
                    // cleared copy.
                    reservationInputViewModel7.viewModelScope.launch {
                        ChangeReservationAction(
                            reservationInputViewModel7,
                            copyWithEmptyData?.reservationId ?: -1L,
                            copyWithEmptyData!!).execute()
                    }
                } else {
                    reservationInputViewModel7.viewModelScope.launch {
                        MakeReservationCoroutine(
                            reservationInputViewModel7,
                            copyWithEmptyData!!).run()
                    }
                }
                Unit
            }

            15 -> {
                val reservationViewModel = receiver as ReservationViewModel
                // The sheet event is posted and then replaced by null, so the holder does not keep
                // the request, and any later read finds null.
                val event = ReservationSingleEvent(ReservationSheetType.INFO_BOTTOM_SHEET)
                reservationViewModel.mutableTabEvent.setValue(event)
                reservationViewModel.mutableTabEvent.setValue(null)
                Unit
            }

            16 -> {
                // The login-click attribution is logged first, and only then is ItemEvent posted
                // on EventBus.
                AppViewModel.logAttributionEvent(receiver as ReservationViewModel, AttributionKeys.LOGIN_ClickAtTicketReservation, null, null, false, false, 22)
                EventBus.post(ItemEvent)
                Unit
            }

            17 -> {
                val reviewListViewModel = receiver as ReviewListViewModel
                // Loading starts only when the request's next value is non-null and non-empty.
                val Request = reviewListViewModel.myReviewRequest
                val String = Request.next
                if (String != null && String.isNotEmpty()) {
                    reviewListViewModel.viewModelScope.launch { MyReviewsInitLoad(reviewListViewModel)() }
                }
                Unit
            }

            18 -> {
                val searchViewModel = receiver as SearchViewModel
                searchViewModel.viewModelScope.launch { DeleteAllRecentKeywords(searchViewModel) }
                Unit
            }

            19 -> {
                val searchViewModel2 = receiver as SearchViewModel
                val minListIndex = searchViewModel2.pendingSearchPage

                // A pendingSearchPage below 1 is clamped to 0, so 0 and negative values both start
                // at the first event cell; 3 stays 3.
                val realIndex = if (minListIndex < 1) 0 else minListIndex
                // Only EventLargeVerticalCell items count for the index. firstCell is null when
                // realIndex is past the last such cell, and then the map move is skipped.
                val firstCell = searchViewModel2.eventRecyclerState().items().filterIsInstance<EventLargeVerticalCell>().getOrNull(realIndex)

                // 현재 위치부터 최대 6개의 셀 선택
                val currentFiveEvents = searchViewModel2.eventRecyclerState().items().filterIsInstance<EventLargeVerticalCell>().filterIndexed { index, _ ->
                    index in realIndex..realIndex + 5
                }
                // Example: a realIndex of 3 selects cells 3 through 8, or fewer if the list ends
                // sooner.
                if (firstCell != null) {
                    //move to map screen
                    val hospitalListLatitude = firstCell.content.hospitalLocation.latitude.toDouble()
                    val hospitalListLongitude = firstCell.content.hospitalLocation.longitude.toDouble()

                    // 선택된 셀의 eventId를 LongArray로 변환
                    val itemIdList = currentFiveEvents.map { it.content.eventId }.toLongArray()

                    // The move bundle carries the current keyword, the first cell's coordinates, a
                    // data level of 1, and the event ids of the selected cells in list order.
                    EventBus.post(
                        MoveAction(
                            actionId = 2131361912,
                            bundle = BundleFactory.bundleOf(
                                "extraKeyword" to searchViewModel2.currentKeyword,
                                "extraLocationLatitude" to hospitalListLatitude,
                                "extraLocationLongitude" to hospitalListLongitude,
                                "extraDataLevel" to 1,
                                "extraEventIds" to itemIdList
                            )
                        )
                    )
                    currentFiveEvents.map { it.content.title }.toString()
                    EventLogger.debug(arrayOf<Any?>())
                }

                // The map-click attribution is logged whether or not a move was posted.
                AppViewModel.logAttributionEvent(searchViewModel2, AttributionKeys.SEARCH_MapClick, null, null, false, false, 30)
                Unit
            }

            20 -> {
                val exploreViewModel = receiver as ExploreViewModel
                // The posted PermissionModel copies the location's enablePermission flag. A null
                // location, or a flag that is not true, counts as false. Resetting to null
                // afterwards leaves no event held.
                if (exploreViewModel.location.value?.enablePermission == true) {
                    exploreViewModel.rankingEvents.setValue(PermissionModel(exploreViewModel, enablePermission = true))
                    exploreViewModel.rankingEvents.setValue(null)
                } else {
                    exploreViewModel.rankingEvents.setValue(PermissionModel(exploreViewModel, enablePermission = false))
                    exploreViewModel.rankingEvents.setValue(null)
                }
                Unit
            }

            21 -> {
                val exploreViewModel3 = receiver as ExploreViewModel
                // While nearCardEvents is true, only a snackbar is shown. Otherwise the filter
                // sheet opens only if sortOptions holds a value, so a null sortOptions makes the
                // call do nothing.
                if (exploreViewModel3.nearCardEvents.value == true) {
                    exploreViewModel3.showSnackbarResource(2132019246)
                } else {
                    if (exploreViewModel3.sortOptions.value != null) {
                        exploreViewModel3.themeEventsChannel.setValue(LocationSheetType.LOCATION_FILTER)
                        exploreViewModel3.themeEventsChannel.setValue(null)
                    }
                }
                Unit
            }

            22 -> {
                val exploreViewModel2 = receiver as ExploreViewModel
                // Uses the same guard as case 21, but without the sortOptions check, and opens the
                // sort sheet.
                if (exploreViewModel2.nearCardEvents.value == true) {
                    exploreViewModel2.showSnackbarResource(2132019246)
                } else {
                    exploreViewModel2.themeEventsChannel.setValue(LocationSheetType.LOCATION_SORT)
                    exploreViewModel2.themeEventsChannel.setValue(null)
                }
                Unit
            }

            23 -> {
                val hospitalListViewModel = receiver as HospitalListViewModel
                // Starts FetchHospitalsByUrlJob on the view model's scope through
                // CoroutineLauncher rather than calling launch directly.
                CoroutineLauncher.launch(hospitalListViewModel.viewModelScope, null, null, FetchHospitalsByUrlJob(hospitalListViewModel, null), 3)
                Unit
            }

            24 -> {
                val ixviNixLoader = receiver as IxviNixLoader
                // The config decides between building items and the permission-denied path.
                ixviNixLoader.updateLocation()
                Unit
            }

            25 -> {
                // The cast only checks the receiver type. The dialog is shown through DialogHelper
                // on EventBus without using the view model.
                receiver as BrisaVelViewModel
                DialogHelper.show(2131361960, null, EventBus)
                Unit
            }

            26 -> {
                val brisaVelViewModel = receiver as BrisaVelViewModel
                brisaVelViewModel.viewModelScope.launch { ReloadSignalEmitter(brisaVelViewModel)() }
                Unit
            }

            27 -> {
                val exploreViewModel2 = receiver as BrisaVelViewModel
                val b = exploreViewModel2.nextCursor
                // A null nextCursor launches nothing. Otherwise the cursor is handed to
                // ApplyQueryCoroutine.
                if (b != null) {
                    exploreViewModel2.viewModelScope.launch { ApplyQueryCoroutine(exploreViewModel2, b).run() }
                }
                Unit
            }

            else -> {
                val exploreViewModel2 = receiver as BrisaVelViewModel
                val filter = exploreViewModel2.pageable
                if (filter != null) {
                    // Overwrites pageableState with pageable and retries compareAndSet until no
                    // other writer has changed the value between the read and the write. A null
                    // pageable leaves the state untouched.
                    do {
                        val value2 = exploreViewModel2.pageableState.value
                    } while (!exploreViewModel2.pageableState.compareAndSet(value2, filter))
                }
                Unit
            }
        }
    }
}
