/*
 * Maps one integer code to one of many unrelated one-argument callbacks, so a single class can be
 * handed out as a lambda to screens, view models and location code. Each call casts the stored
 * target, and usually the argument, to the types its branch expects. The branch then closes a
 * dialog host, launches a coroutine, refreshes a view model, posts navigation through EventBus or
 * computes a value. Codes 3, 9, 10, 11 and 12 return a Boolean or a tab, and every other branch
 * gives Unit. A target or argument of the wrong type throws at the cast, and any code outside 0 to
 * 28 runs the date-selection branch.
 */
package app.mypage

import android.content.Context
import android.location.Location
import android.view.View
import androidx.lifecycle.viewModelScope
import binding.BindableItem
import app.tortenix.SelsaDexViewModel
import app.consultation.viewmodel.ConsultationListViewModel
import app.core.BundleFactory
import app.core.QueryParamsBuilder
import app.delegate.TextCompatHelper
import app.dialog.EventBus
import app.dialog.MoveAction
import app.logging.Logger2
import app.member.edit.MemberEditViewModel
import app.my.card.MyReplyCard
import dialoghost.DialogHostResolver
import com.google.android.gms.location.LocationRequest.Builder as LocationRequestBuilder
import app.provider.BottomSheetFragment
import app.refund.RefundResultViewModel
import app.refund.RefundViewModel
import app.refund.ViewModelEventEmitter
import app.remoteconfig.LocationCallbackAdapter
import app.remoteconfig.fusedLocationClient
import app.ui.actions.BackPressHandler
import app.ui.binding.ViewPagerContentBinding
import app.usecase.FetchMemberSummaryUseCase
import com.google.android.gms.location.Priority
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.network.my.Promotion
import jalvitro.mobile.domain.model.network.my.Reply
import jalvitro.mobile.domain.model.ui.my.QuestionContentModel
import jalvitro.mobile.domain.model.ui.reply.PromotionReplyContent
import jalvitro.mobile.domain.model.ui.reply.TvsReplyContent
import jalvitro.mobile.domain.model.reservation.ReservationContent
import jalvitro.mobile.model.component.ReplyTab
import jalvitro.mobile.ui.screen.my.BlockListFragment
import jalvitro.mobile.ui.screen.my.ByeCertifyFragment
import jalvitro.mobile.ui.screen.my.ByeFragment
import jalvitro.mobile.ui.screen.my.MyNotiFragment
import jalvitro.mobile.ui.screen.my.MyNotiSettingFragment
import jalvitro.mobile.ui.screen.my.MyPointFragment
import jalvitro.mobile.ui.screen.my.MyReplyFragment
import jalvitro.mobile.ui.screen.my.PolicyFragment
import jalvitro.mobile.ui.screen.my.RecentlyFragment
import jalvitro.mobile.ui.screen.photo.PhotoViewFragment
import jalvitro.mobile.ui.screen.recommender.InputRecommenderFragment
import jalvitro.mobile.ui.screen.reservation.ReservationFragment
import jalvitro.mobile.ui.screen.reservation.ReservationMobileFragment
import java.time.LocalDate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import refund.account.AccountResultViewModel
import refund.account.NavigationEventEmitter
import reservation.HospitalCallmixAction
import reservation.ReservationBottomSheets
import reservation.ReservationInputViewModel
import reservation.ReservationSingleEvent
import reservation.ReservationSingleEventType

/**
 * Single-argument callback that dispatches on [kind] to the matching screen or view model held in [target].
 */
class ViewActionHandler(
    val target: Any,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Fixes the code at 17, the location branch, with the given callback stored as the target.
     */
    constructor(context: Context, target: (Location?) -> Unit) : this(target, 17)

    /**
     * The type expected for p1 depends on the code: a View for 3, a ReplyTab for 9 and 10, a
     * BindableItem for 11 and 12, an IntRange for 15, a nullable Location for 17 and a LocalDate
     * for the fallback.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Codes 0, 1, 2, 4, 5, 6, 8, 13, 14 and 21 each resolve the dialog host for their
            // fragment and close it, ignoring the argument.
            0 -> {
                DialogHostResolver.resolve(target as BlockListFragment).close()
            }
            1 -> {
                DialogHostResolver.resolve(target as ByeCertifyFragment).close()
            }
            2 -> {
                DialogHostResolver.resolve(target as ByeFragment).close()
            }
            3 -> {
                // Returns whether the click counted as a coupon registration: false for any other
                // view, for a null filter input, or for an input that is not enabled.
                var enabled = false
                val value = p1 as View
                if (value.id == R.id.button_coupon_register) {
                    val vm = target as CouponViewModel
                    val input = vm.filterInput.value
                    if (input != null) {
                        enabled = input.isEnabled
                        // Registration starts only when the input is enabled and carries data; an
                        // enabled input with null data still returns true, but nothing is
                        // launched.
                        if (enabled && vm.filterInput.value?.data != null) {
                            vm.viewModelScope.launch { RegisterCouponCoroutine(vm)() }
                        }
                    }
                }
                return enabled
            }
            4 -> {
                DialogHostResolver.resolve(target as MyNotiFragment).close()
            }
            5 -> {
                DialogHostResolver.resolve(target as MyNotiSettingFragment).close()
            }
            6 -> {
                DialogHostResolver.resolve(target as MyPointFragment).close()
            }
            7 -> {
                // The event detail URL is built from the configured web front base URL and the
                // item's eventId; the query-params extra is set only when the item has params, and
                // is null otherwise.
                val item = p1 as QuestionContentModel
                val urlTemplate = item.eventId
                val params = item.eventQueryParams()
                val vm = target as MyQuestionViewModel
                val baseUrl = vm.webviewUrlConfiguration.webFrontUrl
                val url = baseUrl.eventDetailMobile(urlTemplate)
                EventBus.post(MoveAction(
                    R.id.action_to_event_detail,
                    BundleFactory.create("extra_url" to url, "extra_query_params" to if (params != null) QueryParamsBuilder.build(params) else null)
                ))
            }
            8 -> {
                DialogHostResolver.resolve(target as MyReplyFragment).close()
            }
            9 -> {
                val tab = p1 as ReplyTab
                val myTab = tab as? ReplyTab.PromotionTab
                // Only a PromotionTab is rebuilt, with the promotion response's pageable total
                // count as the first copy argument; any other tab comes back unchanged. For
                // example, a total count of 12 yields a PromotionTab copy carrying 12.
                return if (myTab != null) myTab.copy((target as Promotion.RS).payload.pageable.totalCount) else tab
            }
            10 -> {
                val tab = p1 as ReplyTab
                val myTab = tab as? ReplyTab.TvTab
                // Same rule for a TvTab, which takes its count from the reply response's pageable
                // total.
                return if (myTab != null) myTab.copy((target as Reply.RS).payload.pageable.totalCount) else tab
            }
            11 -> {
                val item = p1 as BindableItem
                val myReplyAdapterItem = item as? MyReplyCard
                // True only for a MyReplyCard whose data id equals the promotion reply's id; any
                // other BindableItem gives false.
                return myReplyAdapterItem != null && myReplyAdapterItem.data?.id == (target as PromotionReplyContent).id
            }
            12 -> {
                val item = p1 as BindableItem
                val myReplyAdapterItem = item as? MyReplyCard
                // The same match, tested against a TV reply's id.
                return myReplyAdapterItem != null && myReplyAdapterItem.data?.id == (target as TvsReplyContent).id
            }
            13 -> {
                DialogHostResolver.resolve(target as PolicyFragment).close()
            }
            14 -> {
                DialogHostResolver.resolve(target as RecentlyFragment).close()
            }
            15 -> {
                // The range is forwarded to the event list view model unchanged.
                val range = p1 as IntRange
                (target as EventListViewModel).onVisibleRangeChanged(range)
            }
            // Codes 16, 18, 19, 20 and 26 ignore the argument and only call refresh on their view
            // model.
            16 -> (target as TicketListViewModel).refresh()
            17 -> {
                val location = p1 as Location?
                @Suppress("UNCHECKED_CAST")
                val callback = target as (Location?) -> Unit
                // A known location goes straight to the callback; a null one asks the fused client
                // for updates instead.
                if (location != null) {
                    callback(location)
                } else {
                    // No known location yet: ask the fused client for a fresh fix.
                    try {
                        // The request uses high accuracy, a 300 ms interval, a 200 ms minimum
                        // interval and a 200 ms maximum batching delay, and does not wait for an
                        // accurate first fix.
                        val request = LocationRequestBuilder(
                            Priority.PRIORITY_HIGH_ACCURACY,
                            300L
                        ).apply {
                            setWaitForAccurateLocation(false)
                            setMinUpdateIntervalMillis(200L)
                            setMaxUpdateDelayMillis(200L)
                        }.build()
                        // Updates go to an adapter built around the same callback and are
                        // delivered on the main looper.
                        val locationCallbackAdapter = LocationCallbackAdapter(callback)
                        fusedLocationClient.requestLocationUpdates(request, locationCallbackAdapter, android.os.Looper.getMainLooper())
                    } catch (_: Exception) {
                        // If building or starting the request throws, for example a
                        // SecurityException when location permission is missing, the callback
                        // receives null so the caller still gets an answer.
                        callback(null)
                    }
                }
            }
            18 -> (target as SelsaDexViewModel).refresh()
            19 -> (target as ConsultationListViewModel).refresh()
            20 -> (target as MemberEditViewModel).refresh()
            21 -> {
                DialogHostResolver.resolve(target as PhotoViewFragment).close()
            }
            22 -> {
                val fragment = target as InputRecommenderFragment
                // Codes 22 and 28 build a BackPressHandler for their fragment, with kinds 5 and 8,
                // and run its back handling at once.
                BackPressHandler(fragment, 5).handleOnBackPressed()
            }
            23 -> {
                val vm = target as AccountResultViewModel
                // Codes 23 and 25 launch their emitter in the view model's own scope, so the work
                // is cancelled when the view model is cleared.
                vm.viewModelScope.launch { NavigationEventEmitter(vm)() }
            }
            // The String argument is stored encrypted under the appsflyer_invite_link key; a
            // non-String argument throws at the cast.
            24 -> (target as FetchMemberSummaryUseCase).preferenceManager.putEncryptedString("appsflyer_invite_link", p1 as String)
            25 -> {
                val vm = target as RefundResultViewModel
                vm.viewModelScope.launch { ViewModelEventEmitter(vm)() }
            }
            26 -> (target as RefundViewModel).refresh()
            27 -> {
                // Every event is logged first, and a null event then does nothing more.
                val item = p1 as ReservationSingleEvent?
                Logger2.log()
                if (item != null) {
                    val fragment = target as ReservationFragment
                    when (item.type) {
                        // The binding cast requires the fragment's binding to be a
                        // ViewPagerContentBinding; the pager jumps to the event's position.
                        ReservationSingleEventType.MOVE_TAB -> {
                            (fragment.binding as ViewPagerContentBinding).viewPager.currentItem = item.position
                        }
                        ReservationSingleEventType.SHOW_CANCEL_BOTTOMSHEET -> {
                            fragment.parentFragmentManager.run {
                                val cancelBottomSheetTitle = fragment.getString(R.string.reservation_alert_confirm_cancel_title)
                                val optionListener = TextCompatHelper(20)
                                val tag = BottomSheetFragment::class.java.simpleName
                                // The tag lookup stops repeated cancel events from stacking a
                                // second sheet while one is already attached.
                                if (findFragmentByTag(tag) == null) {
                                    BottomSheetFragment().also {
                                        it.arguments = BundleFactory.create(
                                            "bottom_sheet_title" to cancelBottomSheetTitle,
                                            "bottom_sheet_resource" to 2131231672,
                                            "bottom_sheet_expanded_top_offset" to R.dimen.bottom_sheet_expanded_top_offset_without_space
                                        )
                                        it.optionListener = optionListener
                                        it.show(this, tag)
                                    }
                                }
                            }
                        }
                        ReservationSingleEventType.MOVE_ORDER -> {
                            // The event value must be an Int; it is passed to navigate with null
                            // as the second argument.
                            fragment.mainViewModel.navigate(item.value as Int, null)
                        }
                        // Both call events show the same call sheet for the reservation's content,
                        // and differ only in the message and in the HospitalCallmixAction kind: 1
                        // here and 0 for the direct dial.
                        ReservationSingleEventType.CALL_HOSPITAL -> {
                            val content = item.value as ReservationContent
                            ReservationBottomSheets.showCallBottomSheet(fragment,
                                fragment.getString(R.string.dialog_call_to_hospital_confirm, content.hospitalName),
                                content, HospitalCallmixAction(fragment, content, 1))
                        }
                        ReservationSingleEventType.DIAL_TO_HOSPITAL -> {
                            val content = item.value as ReservationContent
                            ReservationBottomSheets.showCallBottomSheet(fragment,
                                fragment.getString(R.string.dialog_direct_dial), content,
                                HospitalCallmixAction(fragment, content, 0))
                        }
                        ReservationSingleEventType.INFO_BOTTOM_SHEET -> {
                            // The event's value is the ReservationSheetType (ActionDispatcher kind 15).
                            fragment.showReservationInfoSheet()
                        }
                    }
                }
            }
            28 -> {
                val fragment = target as ReservationMobileFragment
                BackPressHandler(fragment, 8).handleOnBackPressed()
            }
            else -> {
                // Reached for every code not listed above; the argument must be a LocalDate and
                // the target a ReservationInputViewModel.
                val date = p1 as LocalDate
                val viewModel = target as ReservationInputViewModel
                // Clear the previously chosen time before switching to the new date.
                viewModel.uiState.update { it?.copy(selectedTime = null, timeSlots = null) }
                // If uiState holds null, the safe-call copy leaves it null, and onDateSelected
                // still runs with true as its second argument.
                viewModel.onDateSelected(date, true)
            }
        }
        // Branches that do not return early, including every close, refresh and launch branch,
        // give Unit.
        return Unit
    }
}
