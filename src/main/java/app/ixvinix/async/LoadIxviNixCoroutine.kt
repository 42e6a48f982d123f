/*
 * Loads the main screen model for the current location and turns it into the cards the view model
 * shows. On success it builds the header, then an analyses card, a fray card or an empty-analyses
 * card as the model allows, and submits the outer list last. On failure it reports the exception
 * and shows a one-button dialog.
 */
package app.ixvinix.async

import app.ixvinix.async.IxviNixMainViewModel as HospitalQueryState

import com.google.firebase.crashlytics.FirebaseCrashlytics
import binding.BindableItem
import jalvitro.mobile.domain.model.ui.fray.IxviNixMainUiModel
import reservation.UiEventHandler
import ixvinix.epoxy.CurrentAnalysesCard as CurrentAnalysesCardModel
import ixvinix.epoxy.CurrentFrayCell as CurrentFrayCellModel
import ixvinix.epoxy.CurrentFrayContainerCard as CurrentFrayContainerCardModel
import ixvinix.epoxy.EmptyAnalysesCard as EmptyAnalysesCardModel
import ixvinix.epoxy.SkinConditionBarCell as SkinConditionBarCellModel
import ixvinix.epoxy.IxviNixMainHeaderCard as IxviNixMainHeaderCardModel

internal class LoadIxviNixCoroutine(
    private val viewModel: HospitalQueryState
) {

    suspend fun run() {
        val latitude = viewModel.locationState.value.latitude
        val longitude = viewModel.locationState.value.longitude
        // The location is read once at the start, so a later location change does not affect this
        // load.
        viewModel.ixviNixMainLoader.loadIxviNixMain(latitude, longitude)
            .onSuccess { model ->
                buildItems(model)
            }
            .onFailure { e ->
                try {
                    // getInstance throws IllegalStateException when Firebase is not initialized.
                    // Catching it here means the dialog below is still shown.
                    FirebaseCrashlytics.getInstance().recordException(e)
                } catch (e2: IllegalStateException) {
                    // Reporting failures are ignored.
                }
                viewModel.showOneButtonDialog(null, viewModel.resourceManager.getString(2132017561), null, ClickCallback(viewModel, 7))
            }
    }

    private fun buildItems(model: IxviNixMainUiModel) {
        val shouldShowAnalyses = model.analysesReport != null
        val shouldShowFray = model.frayHistory != null
        val items = ArrayList<BindableItem>()
        // The header always comes first, with the member profile id, or an empty string when no
        // member template exists.
        val item = IxviNixMainHeaderCardModel(
            viewModel.currentUserInfo().hasAccessToken,
            viewModel.memberRepository.memberTemplate()?.profileId.orEmpty(),
            model,
            viewModel.headerList,
            viewModel::updateLocation
        )
        items.add(item)
        if (shouldShowAnalyses) {
            // When the report has no result or no conditions, null is submitted and the card is
            // still added.
            val conditionCellData =
                model.analysesReport?.analysisResult?.skinConditions?.map { it ->
                    SkinConditionBarCellModel(it, AnalysesDetailClick(viewModel, model, 0))
                }
            // Each inner list is submitted before the card that holds it is added to the outer
            // list.
            viewModel.analysisList.submitList(conditionCellData, null)
            val analysisList = viewModel.analysisList
            val card = CurrentAnalysesCardModel(
                model,
                analysisList,
                AnalysesDetailClick(viewModel, model, 1),
                ClickCallback(viewModel, 4)
            )
            items.add(card)
        }
        if (shouldShowFray) {
            val frayCellData =
                model.frayHistory?.map { CurrentFrayCellModel(it, UiEventHandler(16)) }
            viewModel.frayList.submitList(frayCellData, null)
            val frayList = viewModel.frayList
            items.add(
                CurrentFrayContainerCardModel(frayList, ClickCallback(viewModel, 5))
            )
        }
        // This card is added only when no analyses report exists, so the list gets either it or
        // the analyses card, never both, and it comes after any fray card.
        if (!shouldShowAnalyses) {
            items.add(EmptyAnalysesCardModel(ClickCallback(viewModel, 6)))
        }
        viewModel.itemList.submitList(items, null)
    }
}
