/*
 * Drives an analysis result screen whose top-level list holds one fragment card per
 * ThemeStyleOption; the recommend-treatment card owns an inner diff list that refreshSolutionTags
 * fills with a header, tag cells, recommendation cards, padding and a bottom action card. Choosing
 * a solution tag loads its recommendations through RecommendationsLoader, caches them per tag id
 * in treatmentLibraries and splices freshly built cards into that inner list in place of the old
 * ones. Each recommendation becomes its own small list: an info card plus, when it carries events,
 * an events card whose cells scrap or open events. Saving a report must pass three checks before
 * BrisaVelReportSaver is called, and a failure offers a dialog that retries the whole save.
 */
package app.analysis

import app.adapter.ItemListAdapter
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analyses.AnalysesCommonBottomCard as AnalysesCommonBottomCardModel
import app.analyses.AnalysesDetailResultFragmentCard as AnalysesDetailResultFragmentCardModel
import app.analyses.AnalysesRecommendTreatmentContainerCard as AnalysesRecommendTreatmentCardModel
import app.analyses.AnalysesRecommendTreatmentEventsCard as AnalysesRecommendTreatmentEventsCardModel
import app.analyses.AnalysesRecommendTreatmentFragmentCard as AnalysesRecommendTreatmentFragmentCardModel
import app.analyses.DarkThemeStyle
import app.analyses.LightThemeStyle
import app.analyses.RecommendTreatmentInfoCard
import app.analyses.ThemeStyleOption
import app.common.LocalizedStringResolver
import app.coroutine2.AnalysisReportLoader
import app.coroutine2.BrisaVelReportSaver
import app.coroutine2.RecommendationsLoader
import app.coroutine2.SalesEventsFetcher
import app.home.cards.ItemDiffCallback
import binding.BindableItem
import app.list.DiffListManager
import app.list.ItemListController
import app.ui.AppViewModel
import app.ui.cell.EventAnalysesRecommendCell
import app.usecase.ScrapToggler
import app.adapter.createDiffListManager
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.network.brisavel.FaceAnalyses
import jalvitro.mobile.domain.model.ui.brisavel.AnalysisScreenUiModel
import jalvitro.mobile.domain.model.ui.brisavel.RecommendationsUiModel
import jalvitro.mobile.domain.model.template.TextIconTemplate
import jalvitro.mobile.ui.component.common.CommonIconTagCell
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.deeplink.AppNavigator
import jalvitro.mobile.domain.attribution.CommonEventProperty
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import kotlin.Int as CommonEvent
import reservation.ClickActionDispatcher
import kotlin.Unit as BrisaVelViewEvent

class BrisaVelViewModel(
    internal val appContext: Context,
    private val getTreatmentLibrariesBySolutionTagsUseCase: RecommendationsLoader,
    private val getFaceAnalysesSalesEventsByTreatmentsUseCase: SalesEventsFetcher,
    internal val eventItemScrapUseCase: ScrapToggler,
    private val requestSaveReportUseCase: BrisaVelReportSaver,
    val webviewUrlConfiguration: WebviewUrlConfiguration,
    internal val getAnalysisReportUseCase: AnalysisReportLoader,
    internal val resourceManager: LocalizedStringResolver,
) : AppViewModel() {
    val selectedPosition = MutableStateFlow(0)

    /**
     * The order of these options fixes the order of the fragment cards built in init.
     */
    private val tabModels = ThemeStyleOption.options

    /**
     * Holds the top-level fragment cards; listBuilder returns this same instance, not a copy.
     */
    internal val listController = ItemListController()
    internal val listBuilder get() = listController

    /**
     * A MutableSharedFlow built with no arguments has no replay and no buffer, so values emitted
     * while nothing collects are dropped.
     */
    val navigationRequests = MutableSharedFlow<BrisaVelViewEvent>()

    val clickEvents = MutableSharedFlow<CommonEvent>()

    private val solutionTagClickEvents = MutableSharedFlow<CommonIconTagCell>()
    private val selectedSolutionTagKey = MutableStateFlow("")
    val selectedTagKey get() = selectedSolutionTagKey
    /**
     * -1 means no tag is selected yet; the same LiveData is handed to every CommonIconTagCell as
     * selectedIds, so one write updates the highlight of all cells.
     */
    internal val selectedSolutionTagId = MutableLiveData(-1L)
    /**
     * Cache keyed by solution tag id. onClickSolutionTag stores only successful loads, so a failed
     * tag is fetched again on the next click; refreshSolutionTags stores whatever loadLibraries
     * returned, including an empty fallback.
     */
    internal val treatmentLibraries = HashMap<Long, List<RecommendationsUiModel>>()

    private val _isLoading = MutableStateFlow(false)

    init {
        // The when has no else branch, so it compiles only if these two cases cover every
        // ThemeStyleOption; the recommend card made for LightThemeStyle is the one later looked up
        // by type to receive recommendations.
        listController.items.addAll(
            tabModels.map {
                when (it) {
                    is DarkThemeStyle -> AnalysesDetailResultFragmentCardModel()
                    is LightThemeStyle -> AnalysesRecommendTreatmentFragmentCardModel()
                }
            },
        )
        // Publishes the added cards; without it the list would stay empty until some other
        // refresh.
        listController.refresh()
    }

    // Falls back to an empty list when loading fails.
    internal suspend fun loadLibraries(solutionTagIds: List<Long>): List<RecommendationsUiModel> {
        // Every failure collapses to an empty list, so callers cannot tell an error from a tag
        // with no libraries.
        return getTreatmentLibrariesBySolutionTagsUseCase.buildRecommendations(solutionTagIds).getOrElse { emptyList() }
    }

    /**
     * Makes one fetch per recommendation, one after another: three recommendations mean three
     * calls. A failed fetch empties the events of that model only, and entries that are not
     * EventContentModel are dropped.
     */
    private suspend fun loadSalesEvents(recommendations: List<RecommendationsUiModel>): List<RecommendationsUiModel> {
        return recommendations.map { model ->
            val events = getFaceAnalysesSalesEventsByTreatmentsUseCase.fetchSalesEvents(model.treatmentId)
                .getOrElse { emptyList() }
            model.copy(eventModels = events.filterIsInstance<EventContentModel>())
        }
    }

    /**
     * Selects [item]'s tag and shows its recommendations, loading and caching the tag's libraries
     * on first use.
     */
    fun onClickSolutionTag(item: TextIconTemplate) {
        // Set before the coroutine starts so the tag highlight changes at once, even while
        // libraries are still loading.
        selectedSolutionTagId.value = item.id
        viewModelScope.launch {
            // A cache hit skips the network; a miss that fails shows an empty recommendation
            // section and caches nothing.
            val libraries = treatmentLibraries[item.id]
                ?: getTreatmentLibrariesBySolutionTagsUseCase.buildRecommendations(listOf(item.id))
                    .onSuccess { treatmentLibraries[item.id] = it }
                    .getOrElse { emptyList() }
            updateRecommendations(libraries)
        }
    }

    // Replaces the recommendation cards between the first and the last existing one.
    private fun updateRecommendations(recommendations: List<RecommendationsUiModel>) {
        // Returns without change when there is no recommend card or its submittable is null.
        val diffList = listController.items.filterIsInstance<AnalysesRecommendTreatmentFragmentCardModel>()
            .firstOrNull()?.submittable ?: return
        val currentList = diffList.currentList()
        // With no recommendation cards yet, new ones go before the last two items. Example:
        // [header, tags, padding, actions] gives start 2 and end 2, so cards land between tags and
        // padding; [header, tags, rec, rec, padding, actions] gives start 2 and end 4, replacing
        // both old cards and anything lying between them.
        val startIndex = currentList.indexOfFirst { it is AnalysesRecommendTreatmentCardModel }
            .takeIf { it >= 0 } ?: (currentList.size - 2)
        val endIndex = currentList.indexOfLast { it is AnalysesRecommendTreatmentCardModel }
            .takeIf { it >= 0 }?.plus(1) ?: startIndex
        val cards = buildRecommendations(recommendations)
        val updateList = buildList<BindableItem> {
            addAll(currentList.take(startIndex) as List<BindableItem>)
            addAll(cards)
            addAll(currentList.drop(endIndex) as List<BindableItem>)
        }
        // Passes the whole rebuilt list; the diff list works out which rows changed.
        diffList.submitList(updateList, null)
    }

    /** Logs the treatment-name click, then opens keyword search with the name (TreatmentNameTracker). */
    private fun onClickTreatment(treatmentName: String) {
        viewModelScope.launch {
            // Only the fourth argument of CommonEventProperty is set, carrying the treatment name;
            // every other property is null.
            logAttributionEvent(
                AttributionKeys.LAP_TreatmentNameButtonClick,
                CommonEventProperty(null, null, null, treatmentName, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null),
                null, false, false,
            )
            AppNavigator.openKeywordSearch(treatmentName, "EVENT", null)
        }
    }

    /** Logs the event click and opens the event detail page. */
    private fun onClickEvent(event: EventContentModel) = TreatmentEventCoroutine(this, event)

    /**
     * Three ResultActionDispatcher instances tagged 0, 1 and 2 share this view model as owner; the
     * login flag is read once, when the card is built.
     */
    internal fun createActions(): AnalysesCommonBottomCardModel {
        return AnalysesCommonBottomCardModel(
            userManager.userInfo.hasAccessToken,
            ResultActionDispatcher(this, 0),
            ResultActionDispatcher(this, 1),
            ResultActionDispatcher(this, 2),
        )
    }

    internal fun buildRecommendations(
        recommendations: List<RecommendationsUiModel>,
    ): List<AnalysesRecommendTreatmentCardModel> {
        // One container card per model, each with its own ItemListAdapter. Example: two models,
        // the second with three events, give two container cards; the first holds one info card,
        // the second holds an info card and an events card listing three cells.
        return recommendations.map { model ->
            val cards = if (model.eventModels.isEmpty()) {
                listOf<BindableItem>(RecommendTreatmentInfoCard(model, ::onClickTreatment))
            } else {
                val infoCard = RecommendTreatmentInfoCard(model, ::onClickTreatment)
                val eventsTitle = resourceManager.getString(2132017271)
                val eventCells = model.eventModels.map { eventModel ->
                    EventAnalysesRecommendCell(
                        eventModel,
                        userManager.userInfo.hasAccessToken,
                        { isScrap: Boolean -> viewModelScope.launch { scrapEvent(eventModel, isScrap) } },
                        ::onClickEvent,
                    )
                }
                // The event cells get a separate diff list inside the events card, apart from the
                // container's own adapter.
                val eventList = createDiffListManager(ItemDiffCallback(), eventCells, null)
                listOf<BindableItem>(
                    infoCard,
                    AnalysesRecommendTreatmentEventsCardModel(model, eventsTitle, eventList, ClickActionDispatcher(this, 12)),
                )
            }
            val diffList = ItemListAdapter(ItemDiffCallback())
            diffList.submitList(cards, null)
            AnalysesRecommendTreatmentCardModel(diffList)
        }
    }

    /** Login state of the current user (AppViewModel.userInfo). */
    private val currentUser get() = userInfo

    /** Holder of the login state read by the cards ([userInfo]). */
    private val userManager: AppViewModel get() = this

    private fun logAttribution(key: AttributionKeys) = logAttributionEvent(key)

    /** Short notice shown after saving. */
    private fun showToast(message: String) = showSnackbarMessage(message)

    /**
     * Wraps showOneButtonDialog; the dialog has only a confirm action.
     */
    private fun showAlertDialog(title: String, message: String, positiveText: String, onPositiveClick: () -> kotlin.Unit) =
        showOneButtonDialog(title = title, message = message, confirm = positiveText, onConfirm = onPositiveClick)

    /** Saves [data] with [saveData], as [requestSaveReport] does. */
    fun saveAnalysis(data: AnalysisScreenUiModel, saveData: FaceAnalyses.SaveRQ?) = requestSaveReport(data, saveData)

    /**
     * isNeedSave and rq are checked at once, while the access token is checked inside the
     * coroutine; failing any of the three ends the call silently, with no message.
     */
    fun requestSaveReport(analysesUiModel: AnalysisScreenUiModel, rq: FaceAnalyses.SaveRQ?) {
        if (!analysesUiModel.common.isNeedSave) return
        if (rq == null) return
        viewModelScope.launch {
            if (!currentUser.hasAccessToken) return@launch
            requestSaveReportUseCase.saveReports(
                analysesUiModel.common.analysesId,
                analysesUiModel.common.token,
                rq,
            ).onSuccess {
                // Success is logged before the toast is shown.
                logAttribution(AttributionKeys.LAP_SkinAnalysisResultSaved)
                showToast(resourceManager.getString(2132019240))
            }.onFailure {
                // Confirming calls requestSaveReport again with the same arguments, so all three
                // checks run again, and another failure shows a new dialog.
                showAlertDialog(
                    title = resourceManager.getString(2132017221),
                    message = resourceManager.getString(2132017222),
                    positiveText = resourceManager.getString(2132017547),
                    onPositiveClick = { requestSaveReport(analysesUiModel, rq) },
                )
            }
        }
    }

    /** Confirm of the report-load error dialog (ResultActionDispatcher kind 4): leaves the screen. */
    fun onErrorConfirm() = navigateBack()

    /** Logs [key] once per click (TabSelectListener: the recommend-event tab). */
    fun sendEvent(key: AttributionKeys) = trackAttributionAction(key)

    /**
     * Static suspend forms that take the view model as an explicit owner and delegate to its
     * members; the second is exposed under a different name from loadSalesEvents.
     */
    companion object {
        /** Java-callable form of [loadLibraries] for its continuation (LoadRecommendationsContinuation). */
        @JvmStatic
        suspend fun loadLibraries(owner: BrisaVelViewModel, solutionTagIds: List<Long>) = owner.loadLibraries(solutionTagIds)

        /** Java-callable form of [loadSalesEvents] for its continuation (RecommendationsContinuation, which names it loadEventModels). */
        @JvmStatic
        suspend fun loadEventModels(owner: BrisaVelViewModel, recommendations: List<RecommendationsUiModel>) =
            owner.loadSalesEvents(recommendations)
    }
}
