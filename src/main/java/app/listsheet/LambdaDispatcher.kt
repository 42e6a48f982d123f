/*
 * Implements one Function1 whose behaviour is chosen by the integer `other`, while `arg` holds the
 * captured target that the chosen branch casts to its own type: a fragment, view, view model,
 * carousel model or plain string. invoke casts the incoming event to the type that branch expects,
 * then acts on the target. Depending on the branch it dismisses a sheet, publishes state, shows a
 * bottom sheet, fills a title bar or launches a coroutine. Each `other` value must be paired with
 * the matching `arg` and event types, or a cast throws ClassCastException. Any value outside 0..28
 * falls into the final reload branch.
 */
package app.listsheet

import android.view.View
import androidx.lifecycle.viewModelScope
import app.auth.SocialLoginViewModel
import com.skydoves.balloon.Balloon
import app.ui.binding.AppBarListBinding
import app.ui.binding.RecyclerPagerBinding
import app.listsheet.BottomSheetListViewModel
import app.home.cards.ConsultationCarouselModel
import app.home.cards.CounselingSelectCoroutine
import app.home.cards.ConsultationCarouselModel as EventCarouselModel
import app.home.cards.HomeCounsellingCell
import app.home.cards.TreatmentCounselingController
import com.kizitonwose.calendar.view.CalendarView
import app.fragment.BottomSheetFragment
import app.fragment.ConfirmResultKind
import app.fragment.ModeHolder
import app.core.BottomSheetLauncher
import app.core.BundleFactory
import app.util.DateTimes as DateFormats
import dispatch.ActionDispatcher
import app.explore.ui.DefaultHolder
import filtertag.FilterTagBottomSheet
import app.login.find.FindViewModel
import jalvitro.mobile.custom.DaySelectCalendarView
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.network.validate.Validate
import jalvitro.mobile.domain.model.network.validate.ValidateType
import jalvitro.mobile.domain.model.review.LanleVexType
import jalvitro.mobile.domain.model.template.HospitalTemplate
import jalvitro.mobile.domain.model.template.TextTemplate
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import jalvitro.mobile.domain.model.ui.members.PhoneCountry
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.bottomsheet.filter.FilterTagBottomSheetItem
import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem
import jalvitro.mobile.ui.component.review.ReviewBannerCard
import jalvitro.mobile.ui.component.review.ReviewContentCard
import jalvitro.mobile.ui.screen.explore.ExploreThemeDetailFragment
import jalvitro.mobile.ui.screen.home.MyFragment
import jalvitro.mobile.ui.screen.home.ReviewFragment
import jalvitro.mobile.ui.screen.interest.InterestHomeFragment
import jalvitro.mobile.ui.screen.interest.InterestMyFragment
import jalvitro.mobile.ui.screen.login.resetpw.ResetPwFragment
import jalvitro.mobile.ui.screen.login.signup.InputIdFragment
import jalvitro.mobile.ui.screen.login.signup.InputInfoFragment
import jalvitro.mobile.ui.screen.login.signup.InputPhoneNumFragment
import jalvitro.mobile.ui.screen.login.signup.InputPwFragment
import jalvitro.mobile.ui.screen.login.systemlogin.SystemLogInFragment
import guide.TooltipController
import guide.TooltipPresenter
import app.ui.actions.BackPressHandler
import app.ui.actions.FilterSelectionListener
import app.ui.actions.MyEventType
import app.ui.actions.MySingleEvent
import app.ui.actions.ReviewBottomSheetListener
import app.review.ReviewListViewModel
import app.ui.actions.ReviewSingleEvent
import hospitalmap.HospitalMapBottomsheetFragment
import app.fragment.ConfirmResultKind as ResultKind
import java.time.LocalDate
import kotlinx.coroutines.flow.update
import app.coroutines.CoroutineLauncher
import app.logging.Logger2 as LogTree
import app.dialog.EventBus
import app.dialog.MoveAction
import base.InterestMyViewModel as ReloadablePage
import app.search.HospitalTemplateType
import app.search.SearchHospitalBottomSheet
import app.signup.SignUpPhoneViewModel
import app.signup.ValidateInputCoroutine
import hospitalmap2.HospitalMapViewModel as BalloonStateHolder
import app.home.cards.onCellClick
import reservation.launch
import app.imagepicker.InputValidators

/**
 * 여러 화면이 함께 쓰는 람다 — [other] 값에 따라 캡처한 대상 [arg] 에 맞는 동작을 실행한다.
 */
class LambdaDispatcher(val arg: Any?, val other: Int) : Function1<Any?, Any> {
    /**
     * Every branch either returns Unit or throws, so callers can treat the result as Unit; the
     * work lies entirely in side effects on `arg`.
     */
    override fun invoke(event: Any?): Any {
        // `other` is fixed at construction, so one instance always takes the same branch for its
        // whole life.
        when (this.other) {
            0 -> {
                // The nullable cast lets a null event through, but the following `is` check
                // rejects it with NoWhenBranchMatchedException, so only a real OnClickedItem
                // reaches the listener.
                val click = event as OnClickedItem?
                if (click !is OnClickedItem) {
                    throw NoWhenBranchMatchedException()
                }
                val owner = this.arg as ListBottomSheetFragment
                // A null listener is skipped, but the sheet is dismissed either way.
                owner.listener?.onItemClick(click.item)
                owner.dismiss()
                return Unit
            }
            1 -> {
                val item = event as ListBottomSheetItem
                val owner = this.arg as ListBottomSheetViewModel
                // The tap is published by writing a new OnClickedItem into listState rather than
                // by calling a listener directly.
                owner.listState.value = OnClickedItem(item)
                return Unit
            }
            2 -> {
                // ModeHolder.second means confirm and ModeHolder.first means cancel; any other
                // value, null included, throws. For example, ModeHolder.first leads to
                // onItemClick(false) followed by dismiss.
                val result = event as ResultKind?
                val isConfirm = result == ModeHolder.second
                val owner = this.arg as HospitalMapBottomsheetFragment
                if (isConfirm) {
                    // When pendingBinding is null, no result is delivered, but the sheet still
                    // closes.
                    owner.pendingBinding?.onItemClick(true)
                    owner.dismiss()
                } else {
                    if (result != ModeHolder.first) {
                        throw NoWhenBranchMatchedException()
                    }
                    owner.pendingBinding?.onItemClick(false)
                    owner.dismiss()
                }
                return Unit
            }
            3 -> {
                val holder = event as DefaultHolder?
                val owner = this.arg as ExploreThemeDetailFragment
                // Only DefaultHolder.INSTANCE is accepted; any other value or null throws. A
                // matching event collapses the app bar without animation flags.
                if (holder != DefaultHolder.INSTANCE) {
                    throw NoWhenBranchMatchedException()
                }
                (owner.binding as AppBarListBinding).appBar.setExpanded(false)
                return Unit
            }
            4 -> {
                // A null event is ignored and the branch returns Unit without touching the
                // fragment.
                val event2 = event as MySingleEvent?
                if (event2 != null) {
                    val owner = this.arg as MyFragment
                    // 이 이벤트의 종류는 항상 NAVIGATION 이다.
                    when (MyEventType.NAVIGATION) {
                        // Navigates to a fixed destination id with no arguments.
                        MyEventType.NAVIGATION -> owner.navigationHost().navigateTo(2131363174, null)
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                return Unit
            }
            5 -> {
                val nav = event as ReviewSingleEvent?
                LogTree.debug(arrayOf<Any>())
                if (nav != null) {
                    val owner = this.arg as ReviewFragment
                    val position = nav.position
                    // Branches on the ordinal of the event type; ordinals 0 to 3 each act using
                    // the same `position`, 4 and 5 are deliberately inert, and anything else
                    // throws.
                    when (nav.type.ordinal) {
                        0 -> {
                            (owner.binding as RecyclerPagerBinding).pager.setCurrentItem(position)
                        }
                        1 -> {
                            // The payload is an unchecked cast; a list of another element type
                            // fails only later, when its items are read.
                            val event3 = nav.value as List<FilterTagBottomSheetItem>
                            val manager = owner.parentFragmentManager
                            // The third argument is 0 here and 1 in the list-sheet branch, so both
                            // sheets report back to the same fragment and position through
                            // different listener modes.
                            val listener = FilterSelectionListener(owner, position, 0)
                            // The tag lookup stops a second filter sheet from stacking while one
                            // is already attached; with two rapid events, only the first one shows
                            // a sheet.
                            if (manager.findFragmentByTag("ReviewFilters") == null) {
                                val sheet = FilterTagBottomSheet()
                                sheet.arguments = BundleFactory.bundleOf(Pair("bottom_sheet_list", event3))
                                sheet.listener = listener
                                sheet.show(manager, "ReviewFilters")
                            }
                        }
                        2 -> {
                            // Unlike the filter branch, this branch does no tag lookup itself
                            // before handing the list to the launcher.
                            val event4 = nav.value as List<ListBottomSheetItem>
                            BottomSheetLauncher.showListBottomSheet(
                                owner.parentFragmentManager,
                                event4,
                                FilterSelectionListener(owner, position, 1),
                                "ReviewFragment"
                            )
                        }
                        3 -> {
                            val frag = nav.value as ReviewContentCard
                            // Option items are built from the card itself, and the listener keeps
                            // the card, fragment and position so a chosen option can act on that
                            // card.
                            val listItems = frag.makeReviewOptionListItems()
                            BottomSheetLauncher.showListBottomSheet(
                                owner.parentFragmentManager,
                                listItems,
                                ReviewBottomSheetListener(frag, owner, position),
                                "ReviewFragment"
                            )
                        }
                        // Ordinals 4 and 5 need no UI work here, but they must stay listed so they
                        // do not fall into the throwing else branch.
                        4, 5 -> { }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                return Unit
            }
            6 -> {
                // The card is cast only to check its type; nothing else in this branch reads it.
                event as ReviewBannerCard
                val owner = this.arg as ReviewListViewModel
                // The attribution is tracked first, then a MoveAction to a fixed destination is
                // posted, carrying the review type under "extra_receipt_review_type".
                owner.trackAttribution(AttributionKeys.RECEIPT_LanleVexCtaBannerClick)
                val type = LanleVexType.LanleVex
                EventBus.post(
                    MoveAction(2131361942, BundleFactory.bundleOf(Pair("extra_receipt_review_type", type)))
                )
                return Unit
            }
            7 -> {
                val date = event as LocalDate
                val owner = this.arg as DaySelectCalendarView
                // A date that is not selectable, or that is already selected, is ignored
                // completely, with no redraw and no callback.
                if (owner.isSelectable(date) && owner.selectedDate != date) {
                    // The previous date is saved before it is overwritten so both cells can be
                    // redrawn. Moving from the 3rd to the 5th refreshes the 3rd, then the 5th,
                    // then reports the 5th; with no prior selection, only the new cell refreshes.
                    val oldDate = owner.selectedDate
                    owner.selectedDate = date
                    val binding = owner.binding
                    if (oldDate != null) {
                        binding.calendar.notifyDateChanged(oldDate)
                    }
                    binding.calendar.notifyDateChanged(date)
                    // The callback runs after the redraw requests and receives only the newly
                    // chosen date.
                    owner.onDateSelected?.invoke(date)
                }
                return Unit
            }
            8 -> {
                val t = event as HospitalTemplateType?
                if (t == HospitalTemplateType.ENTRY) {
                    val owner = this.arg as SearchHospitalBottomSheet
                    // The template is forwarded only when both it and the adapter exist, but the
                    // sheet is dismissed even when no template is selected.
                    val template = owner.viewModel.selectedTemplate.value as HospitalTemplate?
                    if (template != null) {
                        val adapter = owner.adapter
                        adapter?.onTemplateSelected(template)
                    }
                    owner.dismiss()
                }
                return Unit
            }
            9 -> {
                // The clicked view is only type-checked. The handler mode 1 used here differs from
                // the mode 2 used for InterestMyFragment in the next branch.
                event as View
                val owner = this.arg as InterestHomeFragment
                BackPressHandler(owner, 1).handleOnBackPressed()
                return Unit
            }
            10 -> {
                event as View
                val owner = this.arg as InterestMyFragment
                BackPressHandler(owner, 2).handleOnBackPressed()
                return Unit
            }
            11 -> {
                val item = event as ListBottomSheetItem
                val owner = this.arg as BottomSheetListViewModel
                // Mirrors branch 1 but writes to a different view model class.
                owner.listState.value = OnClickedItem(item)
                return Unit
            }
            12 -> {
                val birth = event as String
                val owner = this.arg as SocialLoginViewModel
                // The raw birth string passes through formatDate with one resource string, and
                // that result passes through formatDate again with a second resource string. Only
                // the final value is written to birthday.
                var res = DateFormats.formatDate(
                    owner.resourceManager.getString(2132018406),
                    birth
                )
                res = DateFormats.formatDate(owner.resourceManager.getString(2132018408), res)
                owner.birthday.update { res }
                return Unit
            }
            13 -> {
                // Same confirm and cancel rule as branch 2, except the result goes to
                // savedComponent; a value other than first, second or null still throws.
                val result = event as ConfirmResultKind?
                val isConfirm = result == ModeHolder.second
                val owner = this.arg as BottomSheetFragment
                if (isConfirm) {
                    owner.savedComponent?.onItemClick(true)
                    owner.dismiss()
                } else {
                    if (result != ModeHolder.first) {
                        throw NoWhenBranchMatchedException()
                    }
                    owner.savedComponent?.onItemClick(false)
                    owner.dismiss()
                }
                return Unit
            }
            14 -> {
                val model = event as TitleBarModel
                // The title comes straight from the captured string, with the close icon off and
                // progress 0.
                model.init(isClose = false, title = this.arg as String, progress = 0)
                return Unit
            }
            15 -> {
                val phone = event as String
                val owner = this.arg as FindViewModel
                // The field keeps the text exactly as typed; only the copy sent for validation is
                // normalised.
                owner.phoneInputState.update { it.copy(text = phone) }
                val selectedCountry = owner.countryFlow.value as PhoneCountry
                // The prefix is the calling code only for a non-Korean country with non-empty
                // input; empty input or a Korean country gives an empty prefix.
                var localPhone: String? = null
                if (!selectedCountry.isKoreaCountry()) {
                    val country = selectedCountry.countryCallingCode
                    if (phone.isNotEmpty()) {
                        localPhone = country
                    }
                    localPhone = localPhone ?: ""
                } else {
                    localPhone = ""
                }
                // Hyphens are removed, then whitespace is trimmed, and the prefix goes in front.
                // For example, Korean input "010-1234-5678" becomes "01012345678", and non-Korean
                // input "555-0100" with calling code C becomes C followed by "5550100".
                val country2 = localPhone + phone.replace("-", "").trim()
                val errorMsg = owner.resManager.getString(2132017627)
                val successMsg = owner.resManager.getString(2132017822)
                // Only Korean numbers are checked locally, and empty input fails; numbers from
                // other countries count as locally valid and are left to the request check.
                val isValid = if (selectedCountry.isKoreaCountry()) {
                    country2.isNotEmpty() && InputValidators.isValidPhone(country2)
                } else {
                    true
                }
                // checkPhone receives the state to update, the normalised number, both messages,
                // the local result and a CELL_PHONE request built from the same number.
                owner.checkPhone(
                    owner.phoneInputState,
                    country2,
                    errorMsg,
                    successMsg,
                    isValid,
                    Validate.RQ(ValidateType.CELL_PHONE, country2)
                )
                return Unit
            }
            16 -> {
                val balloon = event as Balloon
                // Registers an ActionDispatcher in mode 9 over the tooltip controller as the
                // balloon's dismiss listener; the next branch uses mode 10 with the presenter.
                val block = ActionDispatcher(this.arg as TooltipController, 9)
                balloon.setOnBalloonDismissListener(block)
                return Unit
            }
            17 -> {
                val balloon2 = event as Balloon
                val block = ActionDispatcher(this.arg as TooltipPresenter, 10)
                balloon2.setOnBalloonDismissListener(block)
                return Unit
            }
            18 -> {
                val model2 = event as TitleBarModel
                // The login-screen title bars (branches 14, 18 and 24) all use progress 0 and hide
                // the close icon; only the resource string or captured text changes.
                val title = (this.arg as ResetPwFragment).getString(2132019186)
                model2.init(isClose = false, title = title, progress = 0)
                return Unit
            }
            19 -> {
                // The sign-up steps share one title and report progress out of 4: InputId is 1,
                // InputPw 2, InputPhoneNum 3 and InputInfo 4.
                val model3 = event as TitleBarModel
                model3.init(
                    title = (this.arg as InputIdFragment).getString(2132019204),
                    progress = 1,
                    progressMax = 4
                )
                return Unit
            }
            20 -> {
                val model4 = event as TitleBarModel
                model4.init(
                    title = (this.arg as InputInfoFragment).getString(2132019204),
                    progress = 4,
                    progressMax = 4
                )
                return Unit
            }
            21 -> {
                val model5 = event as TitleBarModel
                model5.init(
                    title = (this.arg as InputPhoneNumFragment).getString(2132019204),
                    progress = 3,
                    progressMax = 4
                )
                return Unit
            }
            22 -> {
                val phone2 = event as String
                val owner = this.arg as SignUpPhoneViewModel
                // The countdown starts only when terms are already checked, and it starts before
                // the typed text is stored.
                if (owner.termsCheckedFlow.value) {
                    owner.startCountdown()
                }
                owner.phoneFieldState.update { it.copy(text = phone2) }
                val selectedCountry2 = owner.countryFlow.value as PhoneCountry
                var localPhone2: String? = null
                // Builds the prefix by the same rule as branch 15: the calling code only for
                // non-Korean countries with non-empty input.
                if (!selectedCountry2.isKoreaCountry()) {
                    val country3 = selectedCountry2.countryCallingCode
                    if (phone2.isNotEmpty()) {
                        localPhone2 = country3
                    }
                    localPhone2 = localPhone2 ?: ""
                } else {
                    localPhone2 = ""
                }
                val country4 = localPhone2 + phone2.replace("-", "").trim()
                val errorMsg2 = owner.resManager.getString(2132017627)
                val successMsg2 = owner.resManager.getString(2132017822)
                val isValid2 = if (selectedCountry2.isKoreaCountry()) {
                    country4.isNotEmpty() && InputValidators.isValidPhone(country4)
                } else {
                    true
                }
                // Unlike branch 15, validation runs inside a ValidateInputCoroutine launched on
                // viewModelScope, which receives the normalised number, the field state, the local
                // result, the request and the messages.
                CoroutineLauncher.launch(
                    owner.viewModelScope,
                    null,
                    null,
                    ValidateInputCoroutine(country4, owner.phoneFieldState, isValid2, owner,
                        Validate.RQ(ValidateType.CELL_PHONE, country4), errorMsg2, "", successMsg2, null),
                    3
                )
                return Unit
            }
            23 -> {
                val model6 = event as TitleBarModel
                model6.init(title = (this.arg as InputPwFragment).getString(2132019204), progress = 2, progressMax = 4)
                return Unit
            }
            24 -> {
                val model7 = event as TitleBarModel
                model7.init(
                    isClose = false,
                    title = (this.arg as SystemLogInFragment).getString(2132019206),
                    progress = 0
                )
                return Unit
            }
            25 -> {
                val tag = event as TextTemplate
                val owner = this.arg as ConsultationCarouselModel
                // The tag is first recorded as selected, then the same tag is passed to the
                // callback block.
                owner.selectedTag.select(tag)
                owner.callback.block.invoke(tag)
                return Unit
            }
            26 -> {
                // The clicked event content is forwarded unchanged to the carousel callback.
                val item2 = event as EventContentModel
                (this.arg as EventCarouselModel).callback.onEventClick.invoke(item2)
                return Unit
            }
            27 -> {
                val cell = event as HomeCounsellingCell
                val owner = this.arg as TreatmentCounselingController
                // The click callback runs synchronously, before the selection coroutine is
                // launched on the controller's own scope with the tapped cell.
                owner.callback.onCellClick.invoke()
                CoroutineLauncher.launch(owner.coroutineScope, null, null, CounselingSelectCoroutine(owner, cell, null), 3)
                return Unit
            }
            28 -> {
                // The balloon is stored in dialogState, so whatever observes that state receives
                // this balloon instance.
                val balloon3 = event as Balloon
                (this.arg as BalloonStateHolder).dialogState.value = balloon3
                return Unit
            }
            else -> {
                // Covers every `other` outside 0..28; the view is only type-checked before the
                // captured page reloads.
                event as View
                (this.arg as ReloadablePage).reload()
                return Unit
            }
        }
    }
}
