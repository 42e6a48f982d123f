package app.status

import androidx.recyclerview.widget.DiffUtil
import app.common.LocalizedStringResolver
import app.home.interest.InterestTroubleCardModel
import app.list.DiffListManager
import app.ui.AppViewModel
import app.usecase.MyInterestingUseCase
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.network.my.Interesting
import jalvitro.mobile.domain.model.template.CodeTemplate
import jalvitro.mobile.domain.model.ui.my.InterestContentModel
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.common.FilterCodeCell

/** [TitleBarModel.init] under the names InterestViewModel passes: the close button shows unless [hideClose]. */
fun TitleBarModel.init(hideClose: Boolean, titleForbidSp: String) =
    init(isClose = !hideClose, title = titleForbidSp)

/** A formatted string resource, in the app's chosen language. */
fun LocalizedStringResolver.getFormattedString(id: Int, vararg formatArgs: Any): String =
    getString(id, *formatArgs)

/** The success flag of a parsed reply, in the call form InterestViewModel uses. */
fun BaseModel.isSuccess(): Boolean = isSuccess

/** A short message on the view model's snackbar channel (InterestViewModel's selection limits). */
fun AppViewModel.showToast(message: String) = showSnackbarMessage(message)

/** The saved interests of the member, as the typed reply (its payload holds skins, troubles and places). */
suspend operator fun MyInterestingUseCase.invoke(): Result<Interesting.MyRS> =
    fetchMyInteresting().map { it as Interesting.MyRS }

/** A code template from a saved place: its type is the code and its name the value. */
fun CodeTemplate(id: Long, type: String, name: String): CodeTemplate = CodeTemplate(id = id, code = type, value = name)

/** An interest row under the selection name InterestViewModel passes. */
fun InterestContentModel(id: Long, name: CodeTemplate, isSelect: Boolean, properties: List<CodeTemplate>?): InterestContentModel =
    InterestContentModel(id = id, name = name, isSelected = isSelect, properties = properties)

/** A copy of the row with [isSelect] as its new selection (the selection flow restarts from it). */
fun InterestContentModel.copy(isSelect: Boolean, interestType: InterestContentModel.InterestType = this.interestType): InterestContentModel =
    copy(isSelected = isSelect, interestType = interestType)

/** The list manager as InterestViewModel types it: the type argument names what its list holds. */
typealias TypedDiffListManager<T> = DiffListManager

/** A list manager compared by [callback] (any item callback; the list holds only its item type). */
@Suppress("UNCHECKED_CAST")
fun <T> TypedDiffListManager(callback: DiffUtil.ItemCallback<*>): DiffListManager =
    DiffListManager(callback as DiffUtil.ItemCallback<Any>)

/** The trouble cards held by the manager (before a first list, none). */
val DiffListManager.currentList: List<InterestTroubleCardModel>
    get() = currentList().filterIsInstance<InterestTroubleCardModel>()

/**
 * A tap on a trouble chip: the tapped code flips in every trouble card and the new card list is
 * submitted. Checking one more than the trouble page's limit (10, HomeInterestTroublePageCardModel's
 * maxSelectableCount) shows [InterestViewModel.placeTitle], the message formatted with 10, instead.
 */
fun InterestViewModel.onClickTroubleChip(cell: FilterCodeCell) {
    val manager = troubleSelection.value ?: return
    val cards = manager.currentList
    val checkedCount = cards.sumOf { card -> card.properties.orEmpty().count { it.checked } }
    if (!cell.checked && checkedCount >= 10) {
        showToast(placeTitle)
        return
    }
    val updated = cards.map { card ->
        InterestTroubleCardModel(
            card.cardId,
            card.codeTemplate,
            card.properties?.map { if (it.code == cell.code) it.copy(checked = !cell.checked) else it },
            card.onClick
        )
    }
    manager.submitList(updated, null)
    troubleSelection.value = manager
}

/** The trouble page card built from only its chip list and view model (not a header, index 1, up to 10). */
fun HomeInterestTroublePageCardModel(
    chipList: androidx.lifecycle.MutableLiveData<DiffListManager>,
    viewModel: InterestViewModel,
): app.home.interest.HomeInterestTroublePageCardModel =
    app.home.interest.HomeInterestTroublePageCardModel(chipList = chipList, viewModel = viewModel)

/** Saves [rq] as the member's interests (the request the interest screens build). */
suspend fun app.usecase.MyInterestingRequest.updateInterest(rq: Interesting.RQ) = fetchMyInteresting(rq)
