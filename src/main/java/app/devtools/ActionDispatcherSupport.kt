package app.devtools

import app.mypage.MyScrapViewModel
import app.resources.ResourceUtils
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent

/**
 * Message for a scrapped event that was removed (trashed) and can no longer be opened: the same
 * text the event scrap list shows (EventScrapViewModel.trashAlert); ActionDispatcher kind 27.
 */
val MyScrapViewModel.trashAlert: String get() = ResourceUtils.getString(appContext, 2132017771)

/** A scrapped hospital's tap (ActionDispatcher's last kind): MyScrapViewModel's hospital click. */
fun MyScrapViewModel.Companion.onHospitalClick(viewModel: MyScrapViewModel, item: HospitalContent) =
    onHospitalContentClick(viewModel, item)

/**
 * The titled confirm dialog in the named form ActionDispatcher kind 20 builds (blocked-user delete).
 * As in MyInfoBinding's and MyScrapViewModel's prompts, the word it passes as [confirmText]
 * (2132017618, 취소 in every other dialog) is the closing button's; [onConfirm] runs from the other
 * button, which reads [actionText].
 */
fun TwoButtonAction(
    title: String?,
    message: String,
    confirmText: String,
    onConfirm: (() -> Unit)?,
    actionText: String,
): app.dialog.TwoButtonAction = app.dialog.TwoButtonAction(
    app.dialog.ActionType.TWO_BUTTON, title, message, null, actionText, onConfirm, confirmText, null,
)

// ---- Kind 10: a trouble chip tapped on the my-interests screen (app.status.InterestViewModel, whose
// troubleSelection holds the trouble cards; InterestViewModel.onClickTroubleChip does the same job).

/** The checked trouble codes (null before the cards are loaded). */
fun app.status.InterestViewModel.selectedCodes(): List<String>? = getSelectedCodes()

/** The view model that shows the selection-limit message. */
val app.status.InterestViewModel.messageHost: app.status.InterestViewModel get() = this

/** The trouble cards as kind 10 reads and re-submits them. */
val app.status.InterestViewModel.cards: TroubleCardsHolder get() = TroubleCardsHolder(this)

/** Shows the trouble page's limit message (10 codes), as onClickTroubleChip does. */
fun jalvitro.mobile.ui.screen.base.BaseViewModel.Companion.showSelectionLimit(host: app.status.InterestViewModel) =
    host.showSnackbarMessage(host.placeTitle)

/** [app.status.InterestViewModel.troubleSelection] seen as a holder of [TroubleCards]; setting it re-posts the manager. */
class TroubleCardsHolder(private val viewModel: app.status.InterestViewModel) {
    var value: TroubleCards?
        get() = viewModel.troubleSelection.value?.let { TroubleCards(it) }
        set(cards) {
            viewModel.troubleSelection.value = cards?.manager
        }
}

/** The trouble card list of one manager. */
class TroubleCards(val manager: app.list.DiffListManager) {
    fun items(): List<app.home.interest.InterestTroubleCardModel> =
        manager.currentList().filterIsInstance<app.home.interest.InterestTroubleCardModel>()

    fun submit(cards: List<app.home.interest.InterestTroubleCardModel>?, commitCallback: Runnable?) =
        manager.submitList(cards, commitCallback)
}

/** The trouble card's chips. */
val app.home.interest.InterestTroubleCardModel.cells: List<jalvitro.mobile.ui.component.common.FilterCodeCell>?
    get() = properties

/** The card with [cells] as its chips. */
fun app.home.interest.InterestTroubleCardModel.copy(
    cells: List<jalvitro.mobile.ui.component.common.FilterCodeCell>?,
): app.home.interest.InterestTroubleCardModel =
    app.home.interest.InterestTroubleCardModel(cardId, codeTemplate, cells, onClick)
