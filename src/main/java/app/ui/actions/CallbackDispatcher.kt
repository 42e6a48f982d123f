/*
 * Routes fragment-result, login, location, share, click and text-input callbacks for many screens
 * through one two-argument function object, so one class can be handed to any API that expects a
 * Function2 listener. The integer kind, fixed at construction, picks one branch of invoke. target
 * is cast to the screen, view model, comparator or callback that branch needs, while p1 and p2
 * carry the callback's own arguments, often a request key and a result Bundle. Several branches
 * rebuild a list with one card changed and resubmit it, so the screen redraws from a fresh list.
 * Every branch except the Collator one returns Unit.
 */
package app.ui.actions

import app.ui.logAttributionEvent
import app.consultation.viewmodel.refreshIfNeeded
import android.icu.text.Collator
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import auth.UserCallback
import app.card.ui.CardViewModel
import com.kakao.sdk.share.model.SharingResult
import com.kakao.sdk.user.model.User
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.CameraPosition
import common.LocationAlerts
import common.ViewModelActions
import androidx.fragment.app.setFragmentResult
import app.ui.binding.RecyclerPagerBinding as FragmentReviewBinding
import app.receipt.upload.WebViewModel as EventPageViewModel
import jalvitro.mobile.custom.InputView
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.CommonWebProperty
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.enums.ScrapCountEnums
import jalvitro.mobile.model.login.BeforeLoginFlow
import jalvitro.mobile.ui.component.reservation.ReservationByHospitalContentCard
import jalvitro.mobile.ui.component.reservation.ReservationHospitalContentCard
import jalvitro.mobile.ui.component.review.ReviewContentCard
import jalvitro.mobile.ui.root.ExploreRootFragment
import jalvitro.mobile.ui.screen.card.CreateCardFragment
import jalvitro.mobile.ui.screen.developer.DeveloperModeFragment
import jalvitro.mobile.ui.screen.home.ReviewFragment
import jalvitro.mobile.ui.screen.login.start.StartFragment
import jalvitro.mobile.ui.screen.my.MyScrapFragment
import jalvitro.mobile.ui.screen.my.cash.TorteNixFragment
import app.tortenix.viewModel
import jalvitro.mobile.ui.screen.my.consultation.ConsultationListFragment
import jalvitro.mobile.ui.screen.my.updateinfo.kr.UserInfoUpdateFragment
import jalvitro.mobile.ui.screen.refund.requset.RequestRefundFragment
import jalvitro.mobile.ui.screen.reservation.ReservationListByHospitalFragment
import jalvitro.mobile.ui.screen.review.detail.ReviewDetailFragment
import jalvitro.mobile.ui.screen.review.write.WriteReviewFragment
import jalvitro.mobile.ui.screen.search.SearchFragment
import jalvitro.mobile.ui.screen.webview.WebFragment
import home.HomeSection
import hospitalmap2.HospitalMapSingleEvent
import hospitalmap2.HospitalMapViewModel
import hospitalmap2.MapEventType
import java.util.Locale
import kotlinx.coroutines.launch
import app.main.MainViewModel
import mypage.PriceInputViewModel
import mypage.TotalPriceViewModel
import util.NavigationHelper
import app.pool2.PoolRegistry
import androidx.fragment.app.DialogFragment as TouchDismissDialogFragment
import app.share.ShareDialogFragment
import androidx.core.os.bundleOf
import util.InputFormatter

/**
 * Result, click and input callbacks shared by several screens; [kind] selects the handler
 * and [target] is the screen or view model it works on.
 */
class CallbackDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Nothing checks that kind, target and the argument types agree. Each branch casts with as, so
     * a mismatched pairing throws ClassCastException when the callback fires, not at construction.
     * Kinds above 24 and negative kinds all fall to the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val bundle = p2 as Bundle
                bundle.getBoolean("result_status")
                val contentId = bundle.getLong("result_content_id")
                PoolRegistry.pool.debug()

                val fragment = target as ReviewFragment
                val viewModel = fragment.viewModel
                // Both the pager's current page index and the reported content id go into the
                // lookup. The found card's parentId then picks which list state is read and
                // rebuilt.
                val reviewContentCard = viewModel.findReviewCard(
                    (fragment.binding as FragmentReviewBinding).pager.currentItem,
                    contentId
                )
                // indexOf returns -1 when the card is not in the current list. Then no position
                // matches below, and the same items are resubmitted unchanged.
                val idx = viewModel.getRecyclerViewState(reviewContentCard.parentId.toInt()).currentList()
                    .indexOf(reviewContentCard)

                val list = viewModel.getRecyclerViewState(reviewContentCard.parentId.toInt()).currentList()
                    .mapIndexed { posl, item ->
                        // 여기서 posl은 아이템의 인덱스를 나타냅니다.
                        if (posl == idx && item is ReviewContentCard) {
                            // Only the report flag changes. copy keeps every other field of the
                            // card and its review content, so a card at index 2 comes back equal
                            // except for report = true.
                            item.copy(reviewContent = item.reviewContent.copy(report = true))
                        } else {
                            item
                        }
                    }.toMutableList()
                viewModel.getRecyclerViewState(reviewContentCard.parentId.toInt()).submitList(list, null)
                Unit
            }

            1 -> {
                // Error takes precedence over result. If both are non-null, only the message
                // shows; if both are null, nothing happens.
                val result = p1 as SharingResult?
                val error = p2 as Throwable?
                val fragment = target as ShareDialogFragment
                if (error != null) {
                    ViewModelActions.showMessage(
                        fragment.viewModel, null, fragment.requireContext().getString(2132017561), null, null, 27
                    )
                } else if (result != null) {
                    fragment.startActivity(result.intent)
                }
                Unit
            }

            2 -> {
                // Acts as a comparator and returns the Collator's Int (negative, zero or positive)
                // for the two locales' display names. Sorting with it orders locales by the name
                // shown to the user, under the collator's rules.
                val locale = p1 as Locale
                val otherLocale = p2 as Locale
                (target as Collator).compare(locale.displayName, otherLocale.displayName)
            }

            // p2 is ignored. The possibly null User from p1 goes straight to the callback, so null
            // reaches it unchanged.
            3 -> {
                (target as UserCallback).invoke(p1 as User?)
                Unit
            }

            4 -> {
                val bundle = p2 as Bundle
                // Only the string under the apple key is used. When it is absent, the result is
                // ignored and no sign-in starts.
                val token = bundle.getString("apple")
                if (token != null) {
                    (target as StartFragment).loginViewModel.launchSnsSignIn(token, Constants.Provider.APPLE)
                }
                Unit
            }

            5 -> {
                // p1 is unused. Only the flow's eventKey is forwarded, and the section's handler
                // must be a HomeEventHandler or the cast throws.
                val flow = p2 as BeforeLoginFlow
                val callback = (target as HomeSection).callback
                (callback.handler as HomeEventHandler).invoke(flow.eventKey)
                Unit
            }

            6 -> {
                val location = p1 as Location?
                if (location != null) {
                    val viewModel = target as HospitalMapViewModel
                    // The camera moves to the reported coordinates but keeps the zoom from the
                    // current view state, so the user's zoom level is kept. A null location emits
                    // no event.
                    viewModel._actionEvent.value = HospitalMapSingleEvent(
                        MapEventType.SHOW_MY_LOCATION,
                        CameraPosition(
                            LatLng(location.latitude, location.longitude),
                            viewModel.viewState.value.cameraZoom
                        )
                    )
                }
                Unit
            }

            7 -> {
                // Only one input view id is handled. Text from any other view, or from a null
                // view, is dropped, and the accepted text is stored without normalizing.
                val view = p1 as InputView?
                if (view?.id == 2131362756) {
                    (target as TotalPriceViewModel).totalPriceInput.value?.setData(p2.toString())
                }
                Unit
            }

            8 -> {
                val view = p1 as InputView?
                val viewModel = target as PriceInputViewModel
                // The total keeps the raw text, while the use and extra amounts first go through
                // InputFormatter.normalize. Unknown ids and a null view fall through with no
                // effect.
                when (view?.id) {
                    2131362768 -> viewModel.totalPriceInput.value?.setData(p2.toString())
                    2131362770 -> viewModel.usePriceInput.value?.setData(InputFormatter.normalize(p2.toString()))
                    2131362771 -> viewModel.extraPriceInput.value?.setData(InputFormatter.normalize(p2.toString()))
                }
                Unit
            }

            9 -> {
                // Same report-marking flow as kind 0, but the card is found by content id alone,
                // and only the scrap screen's treatment review list is rebuilt.
                val bundle = p2 as Bundle
                bundle.getBoolean("result_status")
                val contentId = bundle.getLong("result_content_id")
                PoolRegistry.pool.debug()

                val viewModel = (target as MyScrapFragment).viewModel
                val reviewContentCard = viewModel.findReviewCard(contentId)
                val treatmentReview = ScrapCountEnums.TREATMENT_REVIEW
                // A card missing from the list gives -1, so the rebuilt list below equals the
                // current one.
                val adapterIdx = viewModel.getRecyclerViewStateFor<ReviewContentCard>(treatmentReview).currentList
                    .indexOf(reviewContentCard)

                val treatmentReviewList = viewModel.getRecyclerViewStateFor<ReviewContentCard>(treatmentReview).currentList
                    .mapIndexed { posl, card ->
                        // 여기서 posl은 아이템의 인덱스를 나타냅니다.
                        if (posl == adapterIdx && card != null) {
                            card.copy(reviewContent = card.reviewContent.copy(report = true))
                        } else {
                            card
                        }
                    }.toMutableList()
                viewModel.getRecyclerViewStateFor<ReviewContentCard>(ScrapCountEnums.TREATMENT_REVIEW).submitList(treatmentReviewList, null)
                Unit
            }

            10 -> {
                val viewModel = (target as TorteNixFragment).viewModel
                // Clearing the filter and resubmitting the full tagItems list resets the tag list
                // before the history reloads.
                viewModel.currentFilter = ""
                viewModel.tagAdapter.submitList(viewModel.tagItems, null)
                // The two loads run in separate coroutines, so neither waits for the other. This
                // code does not fix which one finishes first.
                viewModel.viewModelScope.launch {
                    viewModel.loadSelsaDexHistoryState()
                }
                viewModel.viewModelScope.launch {
                    viewModel.loadSelsaDexHistory(false)
                }
                Unit
            }

            11 -> {
                val viewModel = (target as ConsultationListFragment).viewModel.value
                // The refresh runs in the view model's scope, so it is not tied to the fragment's
                // view and is cancelled only when the view model is cleared.
                viewModel.viewModelScope.launch {
                    refreshIfNeeded(viewModel, true)
                }
                Unit
            }

            12 -> {
                val bundle = p2 as Bundle
                // A false or missing flag leaves the screen as it is, because getBoolean defaults
                // to false.
                if (bundle.getBoolean("extra_identify_result")) {
                    val fragment = target as UserInfoUpdateFragment
                    // The result is set before navigating back, so it is already waiting for the
                    // listener on the myInfoMain key when the previous screen returns.
                    fragment.setFragmentResult("myInfoMain", bundleOf("refresh" to true))
                    NavigationHelper.findController(fragment).navigateBack()
                }
                Unit
            }

            13 -> {
                val key = p1 as String
                // p1 is the result key. Any key other than extra_refresh leaves the data as
                // loaded, and the Bundle in p2 is never read.
                if (key == "extra_refresh") {
                    (target as RequestRefundFragment).viewModel.loadData()
                }
                Unit
            }

            14 -> {
                val contentId = (p2 as Bundle).getLong("result_content_id")
                PoolRegistry.pool.debug()

                val reservationList = (target as ReservationListByHospitalFragment).viewModel.reservationList
                // Only hospital cards and reservation cards survive the rebuild. Items of any
                // other type are left out, and the new list puts every hospital card before every
                // reservation card.
                val hospitalCards = reservationList.currentList().filterIsInstance<ReservationHospitalContentCard>()
                val reservationCards = reservationList.currentList()
                    .filterIsInstance<ReservationByHospitalContentCard>()
                    .map { reservation ->
                        if (reservation.template.reviewWritables?.any { it.id == contentId } == true) {
                            // A reservation is copied only when one of its reviewWritables has the
                            // reviewed id, and that entry is filtered out. For example, writables
                            // with ids 5 and 9 and content id 9 leave just 5. A null writables
                            // list never matches and is kept as is.
                            reservation.copy(
                                template = reservation.template.copy(
                                    reviewWritables = reservation.template.reviewWritables?.filterNot { it.id == contentId }
                                )
                            )
                        } else {
                            reservation
                        }
                    }
                reservationList.submitList(hospitalCards + reservationCards, null)
                Unit
            }

            15 -> {
                val bundle = p2 as Bundle
                bundle.getBoolean("result_status")
                bundle.getLong("result_content_id")
                PoolRegistry.pool.debug()

                val viewModel = (target as ReviewDetailFragment).viewModel
                // Emitting RESULT and then setting null leaves null as the stored value, so RESULT
                // exists only at that first assignment. reload then fetches the review again.
                val event = ReviewSingleEvent(ReviewAction.RESULT, 0, true)
                val eventLiveData = viewModel.eventLiveData
                eventLiveData.value = event
                eventLiveData.value = null
                viewModel.reload()
                Unit
            }

            16 -> {
                val bundle = p2 as Bundle
                val fragment = target as WriteReviewFragment
                // editFiles runs in the fragment's lifecycleScope and is cancelled if the
                // fragment's lifecycle is destroyed first.
                fragment.lifecycleScope.launch {
                    fragment.editFiles(bundle)
                }
                Unit
            }

            17 -> {
                val bundle = p2 as Bundle
                bundle.getBoolean("result_status")
                val contentId = bundle.getLong("result_content_id")
                PoolRegistry.pool.debug()

                val viewModel = (target as SearchFragment).viewModel
                val reviewContentCard = viewModel.findReviewCard(contentId)
                // Same report-marking flow as kind 0, applied to the search screen's single review
                // list. A card not found gives index -1, and the list is resubmitted unchanged.
                val idx = viewModel.getReviewListState().currentList().indexOf(reviewContentCard)

                val list = viewModel.getReviewListState().currentList()
                    .mapIndexed { posl, item ->
                        // 여기서 posl은 아이템의 인덱스를 나타냅니다.
                        if (posl == idx && item is ReviewContentCard) {
                            item.copy(reviewContent = item.reviewContent.copy(report = true))
                        } else {
                            item
                        }
                    }.toMutableList()
                viewModel.getReviewListState().submitList(list, null)
                Unit
            }

            18 -> {
                val location = p1 as Location?
                val fragment = target as ExploreRootFragment
                // A null location shows the location-unavailable alert instead of updating the
                // explore view model.
                if (location != null) {
                    fragment.viewModel.updateLocation(location)
                } else {
                    LocationAlerts.showLocationUnavailable()
                }
                Unit
            }

            19 -> {
                // p1 is ignored. The flow's eventKey is logged as an attribution event on the main
                // view model.
                val flow = p2 as BeforeLoginFlow
                (target as MainViewModel).logAttributionEvent(flow.eventKey)
                Unit
            }

            20 -> {
                val success = p1 as Boolean
                val fragment = target as CreateCardFragment
                // Success marks the business number COMPLETE with an empty message. Failure marks
                // it ERROR with a message from string resources.
                if (success) {
                    fragment.viewModel.businessNumberInput.value?.setState(Constants.FilterState.COMPLETE, "")
                } else {
                    val message = fragment.requireContext().getString(2132018185)
                    fragment.viewModel.businessNumberInput.value?.setState(Constants.FilterState.ERROR, message)
                }
                Unit
            }

            21 -> {
                val view = p1 as InputView?
                val text = p2.toString()
                val viewModel = target as CardViewModel
                // Each formatted field first compares the incoming text with its stored formatted
                // value, so a callback that delivers the already-formatted text again changes
                // nothing. Otherwise the old separators are stripped and inserted again at fixed
                // digit positions.
                when (view?.id) {
                    2131362767 -> if (text != viewModel.cardNumberText.value) {
                        // inserts '-' after the 4th, 8th and 12th digit
                        val digits = text.replace("-", "")
                        val builder = StringBuilder()
                        for (i in 0 until digits.length) {
                            builder.append(digits[i])
                            // The last-index check keeps a separator off the end. For example,
                            // 1234567890123456 becomes 1234-5678-9012-3456, 12345 becomes 1234-5,
                            // and 1234 stays 1234.
                            if ((i == 3 || i == 7 || i == 11) && i != digits.length - 1) {
                                builder.append("-")
                            }
                        }
                        viewModel.cardNumberText.value = builder.toString()
                        viewModel.cardNumberInput.value?.setData(builder.toString())
                    }

                    2131362761 -> if (text != viewModel.expiryDateText.value) {
                        // inserts '/' after every second digit
                        val digits = text.replace("/", "")
                        val builder = StringBuilder()
                        for (i in 0 until digits.length) {
                            builder.append(digits[i])
                            // (i + 1) % 2 == 0 is true at indices 1, 3, 5 and so on. So 1225
                            // becomes 12/25, 122 becomes 12/2, and longer input keeps adding a
                            // slash every two digits, as in 122512 giving 12/25/12.
                            if ((i + 1) % 2 == 0 && i != digits.length - 1) {
                                builder.append("/")
                            }
                        }
                        viewModel.expiryDateText.value = builder.toString()
                        viewModel.expiryDateInput.value?.setData(builder.toString())
                    }

                    2131362769 -> if (text != viewModel.cardPasswordText.value) {
                        // The password is stored as typed, with no separators added.
                        viewModel.cardPasswordInput.value?.setData(text)
                        viewModel.cardPasswordText.value = text
                    }

                    2131362752 -> if (text != viewModel.birthDateText.value) {
                        // inserts '.' after the 4th and 6th digit
                        val digits = text.replace(".", "")
                        val builder = StringBuilder()
                        for (i in 0 until digits.length) {
                            builder.append(digits[i])
                            // For example, 19900101 becomes 1990.01.01, and 19901 becomes 1990.1.
                            if ((i == 3 || i == 5) && i != digits.length - 1) {
                                builder.append(".")
                            }
                        }
                        viewModel.birthDateText.value = builder.toString()
                        viewModel.birthDateInput.value?.setData(builder.toString())
                    }

                    2131362753 -> if (text != viewModel.businessNumberText.value) {
                        // inserts '-' after the 3rd and 5th digit
                        val digits = text.replace("-", "")
                        val builder = StringBuilder()
                        for (i in 0 until digits.length) {
                            builder.append(digits[i])
                            // For example, 1234567890 becomes 123-45-67890, while 123 stays 123
                            // because index 2 is then the last digit.
                            if ((i == 2 || i == 4) && i != digits.length - 1) {
                                builder.append("-")
                            }
                        }
                        viewModel.businessNumberText.value = builder.toString()
                        viewModel.businessNumberInput.value?.setData(builder.toString())
                    }
                }
                Unit
            }

            22 -> {
                val bundle = p2 as Bundle
                val fragment = target as DeveloperModeFragment
                // handleResult runs inside the fragment's lifecycleScope, so it stops with the
                // fragment's lifecycle.
                fragment.lifecycleScope.launch {
                    fragment.handleResult(bundle)
                }
                Unit
            }

            // dismissAllowingStateLoss still dismisses the dialog after its host has saved state,
            // where plain dismiss would throw.
            23 -> {
                (target as TouchDismissDialogFragment).dismissAllowingStateLoss()
                Unit
            }

            24 -> {
                val bundle = p2 as Bundle
                val redirectUrl = bundle.getString("redirectUrl")
                PoolRegistry.pool.info()
                // loadPage gets null as its first argument, plus the redirect URL. A missing
                // redirectUrl leaves the page as it is.
                if (redirectUrl != null) {
                    (target as WebFragment).loadPage(null, redirectUrl)
                }
                Unit
            }

            else -> {
                // Every kind not matched above arrives here, so p1 must be a View and p2 a
                // BeforeLoginFlow, or the casts throw.
                val view = p1 as View
                val flow = p2 as BeforeLoginFlow
                view.id
                flow.toString()
                PoolRegistry.pool.debug()

                val viewModel = target as EventPageViewModel
                // Only two view ids log an event. The cart one attaches the web front cart list
                // URL as a property, and the AskHospitalClick one passes trackingTagTyped = false.
                // Clicks on other views log nothing.
                when (view.id) {
                    2131362099 -> viewModel.logAttributionEvent(
                        AttributionKeys.EVENT_GoToCartAtEventPageClick,
                        CommonWebProperty(viewModel.config.getWebFrontUrl().cartList())
                    )

                    2131362111 -> viewModel.logAttributionEvent(
                        AttributionKeys.EVENT_AskHospitalClick, trackingTagTyped = false
                    )
                }
                Unit
            }
        }
    }
}
