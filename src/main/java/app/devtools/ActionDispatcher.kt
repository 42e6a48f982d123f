/*
 * Routes a single-argument UI callback to a screen's view-model logic, using the integer kind to
 * choose the handler. Each call casts the bound receiver and the argument to the types that kind
 * expects, then runs the handler: updating state, logging attribution events, launching coroutines
 * in the view model's scope, or emitting navigation and dialog events on shared buses. Handlers do
 * not pass results back, because every branch's value is discarded. A receiver or argument of the
 * wrong type for its kind ends in a ClassCastException.
 */
package app.devtools

import androidx.lifecycle.viewModelScope
import jalvitro.mobile.ui.screen.base.BaseViewModel
import app.bottomsheet.ClickActionLambda
import app.logging.Logger2
import app.core.BundleFactory
import app.core.QueryParamsBuilder
import app.developer.DevBottomSheetCell
import app.developer.DeveloperMenuViewModel as AppbarBinding
import app.developer.SwitchAccessTokenJob as MenuHeaderItem
import app.dialog.EventBus as DialogEvents
import app.devtools.NavigationEvent as EventChannel
import app.dialog.EventBus as NavigationEvents
import app.dialog.TwoButtonAction
import app.explore.ui.DetailViewModel
import app.explore.ui.items
import app.explore.ui.DefaultHolder
import app.explore.ui.EmitTabIndex
import app.my.card.BlockCard
import app.my.card.ByeCheckCell
import app.my.card.MyInfoSnSToggleCell
import app.mypage.ReportMembersViewModel as BlockedUsersViewModel
import app.mypage.LaunchJobBlock
import app.mypage.MyInfoSnsViewModel as MyInfoViewModel
import app.mypage.MyScrapViewModel
import app.mypage.NotificationReadLambda
import app.mypage.NotificationViewModel
import app.mypage.ReplyContentEmitter
import app.mypage.ReplyViewModel
import app.mypage.MyPageViewModel as WithdrawViewModel
import app.deeplink.AppNavigator.openWebPage
import option.OptionChange
import option.OptionItem
import app.optionselector.OptionSelectorViewModel
import app.status.InterestViewModel as InterestMyViewModel
import app.ui.actions.ReviewViewModel as ReviewListViewModel
import app.ui.actions.ReviewNextPageLoader
import app.ui.cell.ThemeDetailCard
import hospitalmap2.HospitalMapViewModel
import hospitalmap2.LoadMoreRecommendedEvents
import ui.hospital.card.HospitalWithEventsCard as HospitalWithEventsCardModel

import jalvitro.mobile.domain.attribution.AccountProperty
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.CommonCategoryProperty
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent
import jalvitro.mobile.domain.model.ui.reply.PromotionReplyContent
import jalvitro.mobile.domain.model.ui.reply.ReplyContent
import jalvitro.mobile.domain.model.ui.reply.TvsReplyContent
import jalvitro.mobile.domain.model.ui.tv.TvContent
import jalvitro.mobile.ui.component.common.FilterCodeCell
import jalvitro.mobile.ui.component.my.MyNotificationCard


import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.viewmodel.EventScrapViewModel

/**
 * Bound function reference shared by several screens; [kind] selects which
 * receiver method the call is forwarded to.
 */
class ActionDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * Handles the argument synchronously except where a branch launches a coroutine in the view
     * model's scope; that work runs after this call returns Unit.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            // Kinds 3 and 4 share one handler; kinds 5 and 6 below both take a numeric argument
            // and widen it to Long before passing it as an option id.
            3, 4 -> OptionSelectorViewModel.onOptionClick(receiver as OptionSelectorViewModel, arg as OptionItem)
            5 -> OptionSelectorViewModel.onOptionIdClick(receiver as OptionSelectorViewModel, (arg as Number).toLong())
            6 -> OptionSelectorViewModel.onOptionIdClick(receiver as OptionSelectorViewModel, (arg as Number).toLong())
            7 -> {
                val content = arg as OptionChange
                val vm = receiver as OptionSelectorViewModel
                val optionList = vm.optionList
                // Finds the option group whose id matches the change's groupId; if there is no
                // match, nothing is changed and no state is emitted.
                val key = optionList.items().find { it.id == content.groupId }
                if (key != null) {
                    key.applyChange(content)
                    // Rebuilds the full state list from every item after the in-place change, so
                    // observers get a new list and not only the changed group.
                    vm.optionState.update {
                        optionList.items().map { it.toState() }.toList()
                    }
                }
            }
            8 -> {
                val id = (arg as Number).toLong()
                val viewModel = receiver as ReviewListViewModel
                // The numeric argument is used as the tab index; the non-null assertion throws if
                // there is no tab at that index.
                val tab = viewModel.tabs[id.toInt()]!!
                // A missing pageable or next link falls back to an empty string, so the load below
                // is skipped when there is no next page.
                val nextPage = tab.pageable?.next ?: ""
                Logger2.log(arrayOf<Any?>())
                if (nextPage.isNotEmpty()) {
                    viewModel.viewModelScope.launch(block = ReviewNextPageLoader(viewModel, nextPage, id, tab, null))
                }
                Unit
            }
            // Reloads the tab at the given index and then clears the refreshing flag; the flag is
            // cleared as soon as loadTab returns.
            9 -> (arg as Number).toLong().let { (receiver as ReviewListViewModel).loadTab(it.toInt(), true) }
                .also { (receiver as ReviewListViewModel).isRefreshing.value = false }
            0 -> {
                val cell = arg as DevBottomSheetCell
                val vm = receiver as AppbarBinding
                // The job gets both the view model and the tapped cell, and runs in the view
                // model's scope, so it is cancelled with the view model.
                vm.viewModelScope.launch(block = MenuHeaderItem(vm, cell, null))
            }
            1 -> {
                val themeId = (arg as Number).toInt()
                val vm = receiver as DetailViewModel
                try {
                    // The order is: select the theme, reset the screen state, log the click, then
                    // emit the tab index. An exception partway through stops the later steps, but
                    // the earlier ones stay applied.
                    vm.selectTheme(themeId)
                    vm.state.value = DefaultHolder.INSTANCE
                    // The treatment name comes from the first theme card whose parentId equals the
                    // theme id. If no card matches, [0] throws, the catch below logs it, and no
                    // tab index is emitted.
                    vm.logEvent(AttributionKeys.EXPLORER_ThemeEventNameClick,
                        CommonCategoryProperty(treatmentName = vm.themeItems.items()
                            .filterIsInstance<ThemeDetailCard>()
                            .filter { it.parentId == themeId }[0].titleValue))
                    vm.viewModelScope.launch { vm.EmitTabIndex(themeId) }
                } catch (e: Exception) {
                    Logger2.log(arrayOf<Any?>())
                }
            }
            2 -> {
                val item = arg as EventContentModel
                val vm = receiver as DetailViewModel
                vm.logEvent(AttributionKeys.EXPLORER_EventAtThemePageClick, item.attributionCommonEventProperty)
                val queryParams = item.eventQueryParams()
                // The detail URL and the optional query params are packed into a bundle under the
                // extra_url and extra_query_params keys; the params are null when the event has
                // none.
                val eventUrl = vm.urlConfiguration.webFrontUrl.eventDetailMobile(item.eventId)
                NavigationEvents.bus.emit(EventChannel(
                    navigation = 2131361972,
                    nestedArguments = BundleFactory.create(
                        Pair("extra_url", eventUrl),
                        Pair("extra_query_params", queryParams?.let { QueryParamsBuilder.build(it) }),
                    )
                ))
            }
            10 -> {
                val item = arg as FilterCodeCell
                val vm = receiver as InterestMyViewModel
                // Caps selection at 10 codes, but only for adding. With 10 selected, tapping an
                // unchecked cell shows the limit message, while tapping a checked one still
                // unchecks it. A null selection counts as 0.
                if ((vm.selectedCodes()?.size ?: 0) >= 10 && !item.checked) {
                    BaseViewModel.showSelectionLimit(vm.messageHost)
                } else {
                    val cards = vm.cards
                    // Copies only the cards that contain the tapped cell, and within them flips
                    // the checked flag of the cell with the same code id. All other cards and
                    // cells are passed through unchanged.
                    val updated = cards.value?.items()?.map { troubleItem ->
                        val cells = troubleItem.cells
                        val isSelect = cells != null && cells.contains(item)
                        if (isSelect) troubleItem.copy(
                            cells = cells!!.map {
                                if (item.code.id == it.code.id) {
                                    it.copy(checked = !item.checked)
                                } else it
                            }
                        ) else troubleItem
                    }
                    // The updated list is submitted to the current value, and the value is then
                    // assigned back to the holder.
                    cards.value?.submit(updated, null)
                    cards.value = cards.value
                    Unit
                }
            }
            14 -> {
                val item = arg as HospitalContent
                val vm = receiver as HospitalMapViewModel
                // The hospital id is asserted non-null; a null hospital or id throws before the
                // page opens and before the click is logged.
                openWebPage(vm.urlConfiguration.webFrontUrl.hospitalDetail(item.hospital?.id!!))
                vm.logEvent(AttributionKeys.SEARCH_HospitalAtEventCardClick,
                    item.commonEventProperty, item.exceptBrazeEventProperty)
            }
            15 -> {
                val model = arg as HospitalWithEventsCardModel
                val vm = receiver as HospitalMapViewModel
                // Loads more recommended events for that hospital card in a coroutine tied to the
                // view model's scope.
                vm.viewModelScope.launch(block = LoadMoreRecommendedEvents(model, vm, null))
            }
            // Kinds 16, 17 and 18 forward the same event model to the same click handler.
            16 -> { HospitalMapViewModel.onEventClick(receiver as HospitalMapViewModel, arg as EventContentModel) }
            17 -> { HospitalMapViewModel.onEventClick(receiver as HospitalMapViewModel, arg as EventContentModel) }
            18 -> { HospitalMapViewModel.onEventClick(receiver as HospitalMapViewModel, arg as EventContentModel) }
            19 -> {
                val item = arg as EventContentModel
                val vm = receiver as EventScrapViewModel
                // A trashed event only shows the alert; no event is logged and no navigation
                // happens.
                if (item.trash) {
                    vm.showAlert(vm.trashAlert)
                } else {
                    vm.logEvent(AttributionKeys.TOP100_EventClick,
                        item.attributionCommonEventProperty,
                        item.attributionExceptBrazeEventProperty)
                    val queryParams = item.eventQueryParams()
                    val eventUrl = vm.urlConfiguration.webFrontUrl.eventDetailMobile(item.eventId)
                    // Emits the same navigation target and bundle layout as kind 2, but with a URL
                    // built from this view model's configuration.
                    NavigationEvents.bus.emit(EventChannel(
                        navigation = 2131361972,
                        nestedArguments = BundleFactory.create(
                            Pair("extra_url", eventUrl),
                            Pair("extra_query_params", queryParams?.let { QueryParamsBuilder.build(it) }),
                        )
                    ))
                }
            }
            20 -> {
                val card = arg as BlockCard
                val vm = receiver as BlockedUsersViewModel
                // The delete click is logged before the dialog opens. The deletion itself runs
                // only if the user confirms, through the lambda that holds the view model and the
                // card.
                vm.logEvent(AttributionKeys.MY_BlockUserDeleteClick, isForced = false)
                DialogEvents.bus.emit(TwoButtonAction(
                    title = vm.strings.getString(2132017794),
                    message = vm.strings.getString(2132017655),
                    confirmText = vm.strings.getString(2132017618),
                    onConfirm = ClickActionLambda(13, vm, card),
                    actionText = vm.strings.getString(2132017794),
                ))
            }
            21 -> {
                val cell = arg as ByeCheckCell
                val vm = receiver as WithdrawViewModel
                vm.logEvent(AttributionKeys.WITHDRAW_ReasonToDeleteAccountClick,
                    AccountProperty(reasonCode = cell.item.code, reasonText = cell.item.displayText),
                    isForced = false)
                // A null check state counts as unchecked, so the first tap sets it to true. The
                // selected flag below becomes true on every tap, including one that unchecks.
                cell.item.isCheck.value = (cell.item.isCheck.value ?: false).not()
                vm.isReasonSelected.value = true
            }
            22 -> {
                val cell = arg as MyInfoSnSToggleCell
                val vm = receiver as MyInfoViewModel
                // The toggle's work runs in a launched job that gets the view model and the tapped
                // cell.
                vm.viewModelScope.launch(block = LaunchJobBlock(vm, cell, null))
            }
            23 -> {
                val item = arg as MyNotificationCard
                val vm = receiver as NotificationViewModel
                // Kinds 23 and 24 are handled the same way, launching with the view model and the
                // tapped notification card.
                vm.viewModelScope.launch { NotificationReadLambda(vm, item) }
            }
            24 -> {
                val item = arg as MyNotificationCard
                val vm = receiver as NotificationViewModel
                vm.viewModelScope.launch { NotificationReadLambda(vm, item) }
            }
            25 -> {
                val item = arg as ReplyContent
                val vm = receiver as ReplyViewModel
                // The reply item and the view model go to the emitter, which runs as the launched
                // coroutine's block.
                vm.viewModelScope.launch(block = ReplyContentEmitter(item, vm))
            }
            26 -> {
                val item = arg as ReplyContent
                val vm = receiver as ReplyViewModel
                val urlConfiguration = vm.urlConfiguration
                // Only TV and promotion replies open a page; any other reply subtype throws
                // NoWhenBranchMatchedException.
                when (item) {
                    is TvsReplyContent -> openWebPage(urlConfiguration.webFrontUrl.tvDetail(item.tvId))
                    is PromotionReplyContent -> openWebPage(urlConfiguration.webFrontUrl.promotionDetail(item.promotionId))
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            27 -> {
                val item = arg as EventContentModel
                val vm = receiver as MyScrapViewModel
                // Unlike kind 19, this handler logs the click even when the event is trashed and
                // only the alert is shown.
                if (item.trash) {
                    vm.showAlert(vm.trashAlert)
                } else {
                    // The query params are passed to openWebPage as extraParam instead of being
                    // packed into a bundle.
                    openWebPage(vm.webviewUrlConfiguration.webFrontUrl.eventDetailMobile(item.eventId),
                        extraParam = item.eventQueryParams())
                }
                vm.logAttributionEvent(AttributionKeys.MY_EventAtMyScrapClick,
                    item.attributionCommonEventProperty,
                    item.attributionExceptBrazeEventProperty)
            }
            28 -> {
                val item = arg as TvContent
                val vm = receiver as MyScrapViewModel
                // If the TV or its id is null, the detail URL is built with -1 as the id.
                openWebPage(vm.webviewUrlConfiguration.webFrontUrl.tvDetail(item.tv?.id ?: -1L))
                vm.logAttributionEvent(AttributionKeys.MY_TvVideoAtMyScrapClick, item.commonTvProperty)
            }
            else -> {
                // Every kind not listed above, including 11 to 13, lands here and is treated as a
                // hospital click from the scrap screen.
                val item = arg as HospitalContent
                MyScrapViewModel.onHospitalClick(receiver as MyScrapViewModel, item)
            }
        }
        // Always returns Unit, whichever branch ran.
        return Unit
    }
}
