package app.ui.actions

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.card.ui.CardViewModel
import app.list.DiffListManager
import app.search2.SearchViewModel
import jalvitro.mobile.ui.screen.webview.WebFragment
import util.NavigationHelper

/** The navigation controller of [fragment] (CallbackDispatcher kind 12). */
fun NavigationHelper.findController(fragment: Fragment): NavController = fragment.findNavController()

/** Goes back one screen: pops the current destination. */
fun NavController.navigateBack(): Boolean = popBackStack()

/** Loads [url] in the web screen with optional extra parameters (CallbackDispatcher kind 24). */
fun WebFragment.loadPage(extraParams: Bundle?, url: String) = loadUrl(extraParams, url)

/** The review result list of the search screen (CallbackDispatcher kind 17). */
fun SearchViewModel.getReviewListState(): DiffListManager = reviewListState()

/** The card form's expiry text and input (CallbackDispatcher kind 21), as the card view model names them. */
val CardViewModel.expiryDateText get() = cardExpiryText
val CardViewModel.expiryDateInput get() = expiryInput

/** The card form's password input (CallbackDispatcher kind 21). */
val CardViewModel.cardPasswordInput get() = passwordInput

/** The notification list's paging cursor (TaskRunner kind 6), as the list view models name it. */
val app.mypage.NotificationViewModel.pageable get() = pageableTemplate

/** Logs [args] at debug level on this tagged tree (HomeStateCollector: `Logger.tag(...).debug()`). */
fun timber.log.Timber.Tree.debug(vararg args: Any?) = d(args.joinToString(" "))

/** The web URL configuration of the event page (CallbackDispatcher's last kind), as the page names it. */
val app.receipt.upload.WebViewModel.config get() = getWebviewUrlConfiguration()

/** The web front URLs of this configuration. */
fun jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration.getWebFrontUrl() = webFrontUrl

/** The review detail's one-shot event stream (CallbackDispatcher kind 15), as the dispatcher names it. */
val app.review.detail.ReviewDetailViewModel.eventLiveData get() = actions

/** The reservation cards of the by-hospital list (CallbackDispatcher kind 14), as the dispatcher names them. */
val reservation.ReservationByHospitalViewModel.reservationList get() = listAdapter

/** The explore root's view model (CallbackDispatcher kind 18). */
val jalvitro.mobile.ui.root.ExploreRootFragment.viewModel get() = navigator

/** A delivered current location (CallbackDispatcher kind 18): stored and the location cards reloaded. */
fun app.explore.ExploreViewModel.updateLocation(location: android.location.Location) = onLocationChanged(location)

/** ChangePasswordViewModel's three inputs under the names kind 8 reads (mypage.PriceInputViewModel). */
val app.mypage.ChangePasswordViewModel.totalPriceInput get() = currentPasswordInput
val app.mypage.ChangePasswordViewModel.usePriceInput get() = newPasswordInput
val app.mypage.ChangePasswordViewModel.extraPriceInput get() = confirmPasswordInput

/**
 * CallbackDispatcher kind 22: a fragment result reaching the developer screen. The screen's only
 * result is the photo editor's ("photoEditComplete"), which its menu view model applies.
 */
@Suppress("RedundantSuspendModifier")
suspend fun jalvitro.mobile.ui.screen.developer.DeveloperModeFragment.handleResult(bundle: Bundle) =
    navigator.onPhotoEditComplete(bundle)
