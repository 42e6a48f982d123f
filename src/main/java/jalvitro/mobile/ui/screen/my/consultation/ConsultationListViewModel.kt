/*
 * Prepares the state for a consultation list screen: a title bar, a list adapter, refresh flags
 * and point text taken from a point model. The point model flow is collected eagerly into a
 * StateFlow that starts at null, and pointText is derived from it. checkRefreshNeeded finds the
 * newest updateAt among the ConsultationItems shown and asks a use case whether the content must
 * be reloaded. toUiModels fills in dates, the messenger title and the point labels on each model
 * and wraps each one in a ConsultationItem.
 */
package jalvitro.mobile.ui.screen.my.consultation

import app.diff.DiffListAdapter
import android.content.Context
import androidx.appcompat.app.I_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.home.cards.ItemDiffCallback
import entry.ConsultationItem
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.template.DomainType
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.ui.my.ConsultationUiModel
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.common.EmptyContentCard
import jalvitro.mobile.ui.screen.base.BaseViewModel
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import resource.ResourceManager
import usecase.ConsultationsMoreUseCase
import usecase.ConsultationsUseCase
import usecase.GetPointModelUseCase
import usecase.IsContentRefreshNeededDomainUseCase
import util.formatDateTime

class ConsultationListViewModel(
    private val context: Context,
    private val resourceManager: ResourceManager,
    private val consultationsUseCase: ConsultationsUseCase,
    private val consultationsMoreUseCase: ConsultationsMoreUseCase,
    private val webviewUrlConfiguration: WebviewUrlConfiguration,
    private val isContentRefreshNeededDomainUseCase: IsContentRefreshNeededDomainUseCase,
    getPointModelUseCase: GetPointModelUseCase
) : BaseViewModel() {

    private lateinit var reviewCursor: String

    val titleBarModel = TitleBarModel().apply {
        init(
            title = resourceManager.getString(R.string.my_title_consultation_list)
        )
        setOnBackEvent(::navigateBack)
    }

    val consultationAdapter = DiffListAdapter(ItemDiffCallback()).apply {
        submitList(emptyList(), null)
    }

    private val _reviewCount = MutableSharedFlow<Int>()
    val reviewCount = _reviewCount.asSharedFlow()

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing = _isRefreshing.asStateFlow()

    val isRefreshNeededLiveData = MutableLiveData(false)
    /**
     * Both names refer to the same LiveData object, so a value set through either one is seen
     * through the other.
     */
    val refreshRequest = isRefreshNeededLiveData

    /**
     * Collection starts when the view model is created, but value stays null until the first
     * emission, which is why toUiModels has fallback point strings.
     */
    private val pointModel =
        getPointModelUseCase().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val pointText = pointModel.map { point ->
        if (point == null) return@map ""
        // Only the "[P]" marker is removed, e.g. "3,000[P]" becomes "3,000"; a null model gives
        // "".
        point.text.replace("[P]", "")
    }.stateIn(viewModelScope, SharingStarted.Eagerly, "")

    private suspend fun checkRefreshNeeded(): Boolean {
        // updateAt is compared as a parsed date-time, not as a string; with no ConsultationItem in
        // the list, maxItem is null and the use case receives null.
        val maxItem = consultationAdapter.currentList()
            .filterIsInstance<ConsultationItem>()
            .maxByOrNull {
                LocalDateTime.parse(it.model.consultation.updateAt, DateTimeFormatter.ISO_DATE_TIME)
            }

        val result = isContentRefreshNeededDomainUseCase(
            DomainType.SALES_EVENT_CONSULTATION,
            maxItem?.model?.consultation?.updateAt
        )
        // a failed check counts as a needed refresh
        val refreshNeeded = result.getOrNull()
        if (refreshNeeded != null) {
            I_2.m()
            return refreshNeeded
        }
        return true
    }

    private fun onClickEvent(event: ConsultationUiModel.Event) {
    }

    private fun onClickReview(model: ConsultationUiModel) {
    }

    private fun toUiModels(
        list: List<ConsultationUiModel>,
        isEnd: Boolean
    ) = if (list.isEmpty() && isEnd) {
        listOf(
            EmptyContentCard(
                text = resourceManager.getString(R.string.my_consultation_no_content)
            )
        )
    } else {
        list.map {
            // A first review uses the first-photo-review points and any later one uses the
            // photo-review points, with fixed fallback strings while pointModel.value is still
            // null.
            val pointText = if (it.review.isFirst) {
                pointModel.value?.firstPhotoReview ?: "5,000 P"
            } else {
                pointModel.value?.photoReview ?: "2,000 P"
            }
            it.copy(
                consultation = it.consultation.copy(
                    consultationCreatedAt = formatDateTime(
                        resourceManager.getString(2132018239),
                        it.consultation.createAt
                    ),
                    messengerTitle = "${resourceManager.getString(it.consultation.messengerType.stringResId)} (${it.consultation.messengerId})",
                ),
                review = it.review.copy(
                    text = resourceManager.getString(
                        R.string.event_consultation_entry_text,
                        pointText
                    ),
                    photoReviewPointText = pointText,
                    lanleVexPointText = pointModel.value?.receiptPhotoReview ?: "2,000 P"
                )
            )
        }.map {
            // The second map only wraps each decorated model in a ConsultationItem, with its event
            // and review click handlers.
            ConsultationItem(
                it,
                ::onClickEvent,
                ::onClickReview
            )
        }
    }

}
