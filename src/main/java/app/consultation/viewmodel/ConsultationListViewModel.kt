/*
 * Backs the consultation list screen by turning ConsultationUiModel items into review cells, or
 * into one empty card, and filling each cell with point texts, the messenger label and a formatted
 * date. Point texts are read from pointModelFlow.value, which stays null until the point use case
 * first emits, so cells built before then use fixed default point strings. Review-button clicks
 * are handed to emitConsultationClick, and refresh hands a forced flag to refreshIfNeeded; both
 * run in viewModelScope coroutines. isRefreshNeeded takes the newest updateAt among the loaded
 * cells and passes it to the domain use case.
 */
package app.consultation.viewmodel
import kotlinx.coroutines.flow.SharingStarted

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.AppViewModel
import app.common.LocalizedStringResolver
import app.adapter.createDiffListManager
import app.home.cards.ItemDiffCallback
import app.logging.Logger2 as Logger
import usecase.GetPointModelUseCase
import app.review.listener.ConsultationReviewCell
import app.usecase.DomainUpdatedUseCase
import app.usecase.ConsultationFetcher as FetchConsultationsMoreUseCase
import app.usecase.FetchConsultationsUseCase
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.template.DomainType
import jalvitro.mobile.domain.model.ui.my.ConsultationUiModel
import jalvitro.mobile.domain.model.ui.point.PointModel
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.common.EmptyContentCard
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ConsultationListViewModel(
    private val appContext: Context,
    private val resourceManager: LocalizedStringResolver,
    internal val consultationsUseCase: FetchConsultationsUseCase,
    val consultationsMoreUseCase: FetchConsultationsMoreUseCase,
    val webviewUrlConfiguration: WebviewUrlConfiguration,
    private val isContentRefreshNeededDomainUseCase: DomainUpdatedUseCase,
    getPointModelUseCase: GetPointModelUseCase,
) : AppViewModel() {

    /**
     * The title is resolved once, at construction; the back event calls navigateBack.
     */
    val titleBarModel = TitleBarModel().apply {
        init(
            title = resourceManager.getString(R.string.title_consultation_list),
        )
        onBackEvent = { navigateBack() }
    }
    var pendingTitle: String? = null

    /**
     * Holds the cells the adapter diffs with ItemDiffCallback; it starts empty, and
     * isRefreshNeeded scans its current list.
     */
    val consultationsFlow = createDiffListManager(ItemDiffCallback(), emptyList(), null)

    /**
     * Only this class can emit page requests; outside code gets the read-only shared view.
     */
    private val pageRequests = MutableSharedFlow<ReviewPageRequest>()
    val pageRequestFlow = pageRequests.asSharedFlow()

    private val _pointsState = MutableStateFlow(false)
    val pointsFlow = _pointsState.asStateFlow()
    /**
     * Gives the module the mutable state, while pointsFlow stays read-only.
     */
    internal val pointsState get() = _pointsState

    private val _refreshFlow = MutableLiveData(false)
    val refreshFlow = _refreshFlow

    /** True while a next page is loading (SwipeListBinding's paging listener; a pull to refresh clears it). */
    @JvmField
    val pagingFlag = MutableLiveData(false)

    /**
     * Started eagerly so collection begins at once; the value is null until the use case first
     * emits.
     */
    val pointModelFlow: StateFlow<PointModel?> = getPointModelUseCase()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * A missing model or a null photoReview falls back to the localized slogan filled with
     * "2,000"; until the map first runs, the value is an empty string.
     */
    val photoReviewTextFlow: StateFlow<String> = pointModelFlow
        .map { model ->
            val value = model?.photoReview
                ?: resourceManager.getString(R.string.message_photo_slogan, "2,000")
            value
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /** Review-button clicks of the consultation cells; the screen collects them. */
    val clickEvents = MutableSharedFlow<ConsultationUiModel>()

    fun onClickReview(model: ConsultationUiModel?) {
        // A null model is dropped without launching anything.
        model ?: return
        viewModelScope.launch { emitConsultationClick(this@ConsultationListViewModel, model) }
    }

    /** Forced reload (pull to refresh). */
    fun refresh() {
        viewModelScope.launch { refreshIfNeeded(this@ConsultationListViewModel, true) }
    }

    fun buildConsultationItems(
        items: List<ConsultationUiModel>,
        showEmpty: Boolean,
    ): List<Any> {
        // The empty card appears only when the list is empty and showEmpty is true; an empty list
        // with showEmpty false maps to an empty list.
        return if (items.isEmpty() && showEmpty) {
            listOf(
                EmptyContentCard(
                    title = resourceManager.getString(R.string.text_no_consultation),
                ),
            )
        } else {
            items.map { model ->
                val firstReview = model.review.isFirst
                // Example: with pointModelFlow.value still null, a first review gets "5,000 P" and
                // any later review gets "2,000 P".
                val defaultPoint = if (firstReview) "5,000 P" else "2,000 P"
                val slogan = if (firstReview) {
                    pointModelFlow.value?.firstPhotoReview ?: defaultPoint
                } else {
                    pointModelFlow.value?.photoReview ?: defaultPoint
                }
                // The messenger is shown as the localized type name followed by the id in
                // parentheses, and createAt is replaced by its DateTimes.formatDate result, using
                // the title_consultation_info string as the pattern.
                val consultation = model.consultation.copy(
                    displayMessenger = resourceManager.getString(model.consultation.messengerType.stringResId) +
                        " (" + model.consultation.messengerId + ")",
                    createAt = app.util.DateTimes.formatDate(
                        resourceManager.getString(R.string.title_consultation_info),
                        model.consultation.createAt,
                    ),
                )
                // The slogan fills both the completion label and point, and receiptPoint falls
                // back to "2,000 P" when there is no model.
                val review = model.review.copy(
                    displayPointValue = resourceManager.getString(R.string.label_consultation_complete, slogan),
                    point = slogan,
                    receiptPoint = pointModelFlow.value?.receiptPhotoReview ?: "2,000 P",
                )
                // Each cell gets a handler bound to this view model, and onClickReview as its
                // review callback.
                ConsultationReviewCell(
                    uiModel = model.copy(consultation = consultation, review = review),
                    onClickEvent = ConsultationEventClickHandler(this),
                    onClickReview = ::onClickReview,
                )
            }
        }
    }

    companion object {
        // Asks whether consultations changed after the newest loaded one; a failed check counts as changed.
        suspend fun ConsultationListViewModel.isRefreshNeeded(): Boolean {
            // Cells are compared by their parsed updateAt, so list order does not matter; with no
            // cells the result is null, and null is passed on unchanged.
            val latestUpdatedAt = consultationsFlow.currentList()
                .filterIsInstance<ConsultationReviewCell>()
                .maxByOrNull { app.util.DateTimes.parseOffsetDateTime(it.uiModel.consultation.updateAt) }
                ?.uiModel
                ?.consultation
                ?.updateAt
            val refreshResult = isContentRefreshNeededDomainUseCase.isDomainUpdatedSince(
                DomainType.SALES_EVENT_CONSULTATION,
                latestUpdatedAt,
            )
            // On success the use case's own answer is returned after a debug log call.
            return refreshResult.fold(
                onSuccess = { updated ->
                    Logger.d()
                    updated
                },
                onFailure = { true },
            )
        }
    }

    /** The string resolver, under the name OperatorCollector kind 9 reads (point text). */
    val resources: LocalizedStringResolver get() = resourceManager
}
