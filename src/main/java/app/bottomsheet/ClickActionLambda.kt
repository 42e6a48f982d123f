/*
 * Packs many click handlers into one Function0 object. An integer action code picks a branch in
 * invoke, and the two stored values, target and argument, are cast to whatever that branch
 * expects. A screen builds an instance from the code, the receiver (a view model, fragment, holder
 * or function) and the clicked data, and gives it to a view as its click action. Each call then
 * logs, forwards to a callback, flips a scrap state or launches work in the receiver's
 * viewModelScope. The event scrap branches follow one order: log attribution, check for an access
 * token, send the user to login if there is none, otherwise launch a toggle with the inverted
 * current state.
 */
package app.bottomsheet

import androidx.lifecycle.viewModelScope
import app.auth.EmitUnitContinuation
import app.auth.SocialLoginViewModel
import app.ui.binding.CheckoutFormBinding
import app.core.dialPhone as dialPhoneNumber
import app.deeplink.AppNavigator.openWebPage
import app.editor.cells.ToolItemCell as ToolItemCellModel
import app.explore.ExploreViewModel
import app.explore.ui.DetailViewModel
import app.explore.ui.ToggleEventScrapJob
import app.home.cards.CarouselArea
import app.home.cards.CarouselAreaHolder
import app.home.cards.callbacks
import app.home.cards.ConsultationCarouselModel
import app.home.cards.HomeCouponSectionHolder
import app.home.cards.ListItemController
import app.home.cards.RecommendRecentEventsBuilder
import app.home.cards.TreatmentFocusPresenter
import app.image.InitializerFactory
import app.list.ItemListController
import app.mypage.aboutRow as BindableItem
import app.my.card.BlockCard
import app.mypage.AboutViewModel
import app.mypage.AboutClickHandler as ClickListener
import app.mypage.deleteScrapHospital
import app.mypage.DeleteScrapReviewJob
import app.mypage.EventListViewModel
import app.mypage.MyQuestionViewModel
import app.mypage.MyScrapViewModel
import app.mypage.OnClickItem as OnClickItemEvent
import app.mypage.PreferredLanguageSaver
import app.mypage.ReportMemberDeleter
import app.mypage.ReportMembersViewModel
import app.mypage.SubmitEventScrapCoroutine
import app.explore.HospitalScrapToggler
import app.photoeditor.EditorViewModel
import app.photoeditor.emitTypeAfterDelay
import reservation.ReservationInputViewModel
import reservation.ReservationNavigationCoroutine
import app.review.detail.ReviewDeleter
import app.review.detail.ReviewDetailViewModel
import app.search2.SearchViewModel
import app.search2.toggleEventScrap
import app.ui.actions.HomeEventHandler
import app.ui.actions.HomeSurgeryHandler
import app.viewmodel.EventScrapViewModel
import app.viewmodel.ReviewDetailViewModelHolder
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.CommonEventProperty
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.network.reservation.MakeReservation
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.template.TreatmentFocusTvTemplate
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent
import jalvitro.mobile.domain.model.ui.my.QuestionContentModel
import jalvitro.mobile.domain.model.reservation.ReservationContent
import jalvitro.mobile.domain.model.ui.tv.TvContent
import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem
import jalvitro.mobile.ui.component.bottomsheet.InfoBottomSheetItem
import jalvitro.mobile.ui.component.review.ReviewContentCard
import jalvitro.mobile.ui.screen.my.MySettingFragment
import jalvitro.mobile.ui.screen.refund.account.AccountRefundFragment
import jalvitro.mobile.ui.screen.reservation.ReservationDetailFragment
import jalvitro.mobile.ui.screen.review.write.WriteReviewFragment
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Runs one of several click callbacks, chosen by [action], on [target] and [argument].
class ClickActionLambda : Function0<Unit> {
    /**
     * Selects the branch in invoke. Codes 0 through 28 and 100 have their own branches, and every
     * other value falls to the editor branch at the end.
     */
    private val action: Int
    /**
     * Both values are held as Any?, so a wrong pairing with the action code is not caught at
     * construction. It only fails, with ClassCastException, when invoke runs the branch.
     */
    private val target: Any?
    private val argument: Any?

    constructor(action: Int, target: Any?, argument: Any?) {
        this.action = action
        this.target = target
        this.argument = argument
    }

    /**
     * Builds the counting variant, fixed to action 1, from a counter shared by reference and the
     * list whose size the count is checked against.
     */
    constructor(counter: Ref.IntRef, list: List<*>, initializer: InitializerFactory?) {
        this.action = 1
        this.target = counter
        this.argument = list
    }

    /**
     * Each branch casts target and argument to its own types. A null where a non-null type is
     * expected, or a mismatched type, throws at that cast.
     */
    override fun invoke() {
        when (action) {
            0 -> {
                // The item's hyperlink is opened first, and only after that is the sheet passed as
                // argument dismissed.
                val item = target as InfoBottomSheetItem
                val hyper = item.hyperLinkItem?.linkUrl
                openWebPage(hyper)
                val f = argument as InfoBottomSheetFragment
                f.dismiss()
            }
            1 -> {
                val counter = target as Ref.IntRef
                val list = argument as List<*>
                // The counter lives in an IntRef, so the increment persists across calls and is
                // seen by any other holder of that IntRef. With a three-item list, the third call
                // makes element equal 3 and the comparison holds.
                if (++counter.element == list.size) {
                    Unit
                }
            }
            2 -> {
                val content = argument as EventContentModel
                val vm = target as DetailViewModel
                // Logging happens before the login check, so the scrap tap is recorded for
                // signed-out users too.
                vm.logEvent(
                    AttributionKeys.EXPLORER_ScrapEventAtThemePageClick,
                    content.attributionCommonEventProperty, content.attributionExceptBrazeEventProperty
                )
                if (!vm.userInfo.hasAccessToken) {
                    vm.navigateToLogin()
                } else {
                    // The new state is read synchronously before the launch, so the job gets the
                    // value as of the tap; for example, a scrapped event (true) is sent false. The
                    // job runs in viewModelScope and is cancelled if the view model is cleared.
                    val newVal = !content.isScrapState.value
                    vm.viewModelScope.launch { vm.ToggleEventScrapJob(content, newVal) }
                }
            }
            3 -> {
                // Only the SYSTEM provider triggers anything here; a tap with any other provider
                // does nothing.
                if (target as Constants.Provider == Constants.Provider.SYSTEM) {
                    val v = argument as SocialLoginViewModel
                    v.viewModelScope.launch(block = EmitUnitContinuation(v, null))
                }
            }
            4 -> {
                // Cases 4 to 9 and 11 only forward the clicked content to a callback on the
                // holder, with no logging or login check of their own.
                val p = target as ListItemController
                val c2 = argument as EventContentModel
                p.callbacks.onEventClick.invoke(c2)
            }
            5 -> {
                val h = target as HomeCouponSectionHolder
                // The callback is cast to HomeSurgeryHandler before the call, so a holder wired
                // with any other callback type throws ClassCastException at click time.
                val c2 = argument as EventContentModel
                (h.callbacks.onEventClick as HomeSurgeryHandler).invoke(c2)
            }
            6 -> {
                val b2 = target as CarouselArea
                val c2 = argument as EventContentModel
                (b2.callbacks.onEventScrapClick as HomeEventHandler).invoke(c2)
            }
            7 -> {
                (target as CarouselAreaHolder).callbacks.onEventClick.invoke(argument as EventContentModel)
            }
            8 -> {
                val h = target as RecommendRecentEventsBuilder
                // As in cases 6, 9 and 10, the cast to HomeEventHandler makes any other callback
                // type fail when the click happens.
                val c2 = argument as EventContentModel
                (h.callbacks.onEventClick as HomeEventHandler).invoke(c2)
            }
            9 -> {
                val c2 = target as TreatmentFocusPresenter
                val content = argument as TreatmentFocusTvTemplate
                (c2.callbacks.onTvClick as HomeEventHandler).invoke(content)
            }
            10 -> {
                val h = target as TreatmentFocusPresenter
                // After forwarding, the flag is flipped with update, which applies the negation
                // atomically on the state flow. A false flag becomes true as soon as the callback
                // returns.
                val c2 = argument as EventContentModel
                (h.callbacks.onEventScrapClick as HomeEventHandler).invoke(c2)
                // toggle scrap in place
                c2.isScrapState.update { !it }
            }
            11 -> {
                val h = target as CarouselArea
                val c2 = argument as EventContentModel
                // Unlike case 6, this calls the area's own onEventClick instead of one from its
                // callbacks.
                h.onEventClick.invoke(c2)
            }
            12 -> {
                val vm = target as ReviewDetailViewModelHolder
                // Same login gate as the other scrap branches, but with no attribution log before
                // it.
                if (!vm.userInfo.hasAccessToken) {
                    vm.navigateToLogin()
                } else {
                    val content = argument as EventContentModel
                    val newVal = !content.isScrapState.value
                    vm.viewModelScope.launch(block = EventScrapViewModel(vm, content, newVal, null))
                }
            }
            13 -> {
                val viewModel = target as ReportMembersViewModel
                // The removal event is logged with isBrazeEvent false before the delete is
                // launched, and the delete receives the card's data rather than the card itself.
                viewModel.logEvent(AttributionKeys.MY_BlockUserDeleteComplete, isBrazeEvent = false)
                val data = (argument as BlockCard).data
                viewModel.viewModelScope.launch(block = ReportMemberDeleter(viewModel, data))
            }
            14 -> {
                val uiEvent = (target as MyQuestionViewModel).uiEvent
                // Publishes the click and clears it straight after, so the holder does not keep
                // the old click for later readers. Whatever reacts must do so on the first
                // assignment.
                uiEvent.value = OnClickItemEvent(argument as QuestionContentModel)
                uiEvent.value = null
            }
            15 -> {
                val card = target as ReviewContentCard
                // The inverted isScrap value is computed before the launch and passed to the job
                // together with the view model and the card.
                val newVal = !card.likeScrapUiState.value.isScrap
                val vm = argument as MyScrapViewModel
                vm.viewModelScope.launch { DeleteScrapReviewJob(vm, card, newVal).run() }
            }
            16 -> {
                val vm = target as MyScrapViewModel
                // The hospital cast runs inside the coroutine body, so a wrong argument type fails
                // there rather than at the tap.
                vm.viewModelScope.launch { deleteScrapHospital(vm, argument as HospitalContent) }
            }
            17 -> {
                val n = (argument as ListBottomSheetItem).titleRes
                val fragment = target as MySettingFragment
                // Maps the chosen row back to a language by matching its title resource against
                // each LanguageEnv entry's stringRes. The first match wins, and with no match
                // KOREAN's language is saved.
                val lang = Constants.LanguageEnv.entries.firstOrNull { it.stringRes == n }
                val vm = fragment.viewModel
                val repValue = lang?.language ?: Constants.LanguageEnv.KOREAN.language
                vm.viewModelScope.launch(block = PreferredLanguageSaver(vm, repValue))
            }
            18 -> {
                val vm = target as ItemListController
                val state = argument as AboutViewModel
                // Rows are appended in display order with handler codes 2, 3, 4 and 5. The code 4
                // row is added only when the default locale's language is Korean, so other locales
                // get three rows instead of four.
                vm.items.add(BindableItem(text = state.resourceManager.getString(2132018171), onClick = ClickListener(state, 2)))
                val list = vm.items
                val rm = state.resourceManager
                list.add(BindableItem(text = rm.getString(2132018169), onClick = ClickListener(state, 3)))
                if (Locale.getDefault().language == Locale.KOREAN.language) {
                    list.add(BindableItem(text = rm.getString(2132018170), onClick = ClickListener(state, 4)))
                }
                list.add(BindableItem(text = rm.getString(2132018172), onClick = ClickListener(state, 5)))
            }
            19 -> {
                val content = argument as EventContentModel
                val vm = target as EventListViewModel
                // Same flow as cases 2 and 27 with the recent-view key: log, login gate, then a
                // launch with the inverted scrap state.
                vm.logAttributionEvent(
                    AttributionKeys.MY_ScrapEventAtRecentViewClick,
                    content.attributionCommonEventProperty, content.attributionExceptBrazeEventProperty
                )
                if (!vm.userInfo.hasAccessToken) {
                    vm.navigateToLogin()
                } else {
                    val newVal = !content.isScrapState.value
                    vm.viewModelScope.launch { SubmitEventScrapCoroutine(vm, content, newVal) }
                }
            }
            // The cast to a function type only checks that target is a Function1; its parameter
            // type is not checked at runtime, so a mismatch shows up inside the call.
            20 -> {
                (target as (HospitalContent) -> Unit).invoke(argument as HospitalContent)
            }
            21 -> {
                val f = target as AccountRefundFragment
                f.binding.bottomLayout.setVisibility(0)
                (argument as CheckoutFormBinding).inputEditText.clearFocus()
            }
            22 -> {
                val content = argument as ReservationContent
                val phoneNumber = content.hospitalCallmix ?: ""
                val f = target as ReservationDetailFragment
                val activity = f.requireActivity()
                // dialPhoneNumber reports failure through its Result, and only a captured
                // exception shows the alert. requireActivity throws if the fragment is not
                // attached.
                if (dialPhoneNumber(activity, phoneNumber).exceptionOrNull() != null) {
                    f.viewModel.showAlert(message = f.getString(2132017814))
                }
            }
            23 -> {
                val error = target as MakeReservation.RS
                // Only this error code leads to navigation; other codes are ignored in this
                // branch.
                if (error.code == "RESERVATION_UNUSABLE_SCHEDULE") {
                    val vm = argument as ReservationInputViewModel
                    vm.viewModelScope.launch { ReservationNavigationCoroutine(vm) }
                }
            }
            24 -> {
                val vm = target as ReviewDetailViewModel
                // The card is cast inside the coroutine, so the delete starts only when the
                // launched block runs.
                vm.viewModelScope.launch { ReviewDeleter(vm, argument as ReviewContentCard).run() }
            }
            25 -> {
                (target as (TvContent) -> Unit).invoke(argument as TvContent)
            }
            26 -> {
                val f = target as WriteReviewFragment
                val adapter = f.imageAdapter
                val content = argument as ImageTemplate
                // The image is removed from the adapter, and a full redraw is requested, before
                // the view model's selection is updated, so the grid and the selection drop the
                // same item.
                adapter.items.remove(content)
                adapter.notifyDataSetChanged()
                val vm = f.viewModel
                val imgs = vm.selectedImages.value
                vm.selectedImages.value = imgs?.minus(content)
                val container = vm.selectedImages.value
                // The remaining count is 5 minus the number of images still selected; for example,
                // 2 selected gives 3.
                vm.remainingImageCount.value = 5 - (container?.size ?: 1)
            }
            27 -> {
                val content = argument as EventContentModel
                val vm = target as SearchViewModel
                vm.logAttributionEvent(
                    AttributionKeys.SEARCH_ScrapEventClick,
                    content.attributionCommonEventProperty, content.attributionExceptBrazeEventProperty
                )
                if (!vm.userInfo.hasAccessToken) {
                    vm.navigateToLogin()
                } else {
                    val newVal = !content.isScrapState.value
                    vm.viewModelScope.launch { toggleEventScrap(vm, content, newVal) }
                }
            }
            28 -> {
                val content = argument as HospitalContent
                val vm = target as ExploreViewModel
                vm.logAttributionEvent(
                    AttributionKeys.EXPLORER_ScrapNearMeHospitalClick,
                    CommonEventProperty(
                        hospitalName = content.hospital?.name,
                        hospitalId = content.hospital?.id
                    )
                )
                if (!vm.userInfo.hasAccessToken) {
                    vm.navigateToLogin()
                } else {
                    val newVal = !content.isScrap.value
                    // The log takes the hospital's name and id, both null when the hospital is
                    // missing, and in that case the toggle gets -1L as its id.
                    val hospitalId = content.hospital?.id ?: -1L
                    vm.viewModelScope.launch { HospitalScrapToggler(vm, hospitalId, newVal, content).toggle() }
                }
            }
            100 -> {
                // A home coupon event's scrap tap: the section's scrap callback gets the event
                // (app.home.cards.HomeCouponSectionSupport builds the cells with it).
                val section = target as HomeCouponSectionHolder
                section.callback.onEventScrapClick.invoke(argument as EventContentModel)
            }
            else -> {
                // Any code without its own branch lands here as an editor tool click, so an
                // unlisted code with another target type throws ClassCastException at this cast.
                val vm = target as EditorViewModel
                val cell = argument as ToolItemCellModel
                vm.viewModelScope.launch { vm.emitTypeAfterDelay(cell) }
            }
        }
    }
}
