package analysesresult

import androidx.databinding.ObservableField
import app.analyses.AnalysesDetailResultFragmentCard
import app.analyses.AnalysesOpinionCell
import app.list.ItemListController
import app.ui.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.network.brisavel.FaceAnalyses
import jalvitro.mobile.domain.model.template.TextIconTemplate
import jalvitro.mobile.domain.model.ui.brisavel.AnalysisScreenUiModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

/**
 * State of the analyses result screen (AnalysesResultFragment): the category pages of its pager,
 * the selected tab, the age count-up and the screen's one-shot events. The analysis itself lives in
 * the activity's app.brisavel.BrisaVelViewModel; this model only holds what the screen shows
 * around it.
 */
@HiltViewModel
class AnalysesResultViewModel @Inject constructor() : AppViewModel() {

    /** The tab the pager opens on. */
    val analysisTabIndex = MutableStateFlow(DEFAULT_TAB_INDEX)

    /** Vertical offset of the collapsing app bar, as the screen reports it. */
    val appBarOffset = MutableStateFlow(0)

    /**
     * The pager's category pages. The result cells go to the last consultation page
     * (AnalysesDetailResultFragmentCard, the result page holding a list).
     */
    val analysisCategories = ItemListController().apply { items.add(AnalysesDetailResultFragmentCard()) }

    /** Emitted when the doctor chat needs the member's access; the screen shows the access dialog. */
    val accessDialogEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Emitted when the screen should refresh. */
    val refreshState = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Emitted when the header's share icon is tapped; the screen shows the share sheet (ShareDialogCollector). */
    val shareEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Emitted when the screen should close (back to the analysis start). */
    val closeEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** The doctor's descriptions joined by lines, shown in the footer. */
    val authenticityDateText = ObservableField<String>()

    /** Doctor name and solution tags of the consultation the result offers. */
    val consultation = MutableStateFlow<Pair<String, List<TextIconTemplate>>?>(null)

    /** True once the age count-up has finished. */
    val ageDisplayed = MutableStateFlow(false)

    fun onAppBarOffsetChanged(verticalOffset: Int) {
        appBarOffset.value = verticalOffset
    }

    fun sendOpenLog(key: AttributionKeys) = trackAttributionAction(key)

    fun openDoctorChat() {
        // No evidence beyond AnalysesResultFragment: the doctor cell's click goes through the
        // access dialog the screen shows for accessDialogEvent.
        accessDialogEvent.tryEmit(Unit)
    }

    /** The last cell of the result list: the doctor's descriptions (authenticityDateText). */
    fun buildFooterCell(): Any = AnalysesOpinionCell(null, authenticityDateText.get())

    suspend fun bindConsultation(doctorName: String, solutionTags: List<TextIconTemplate>) {
        consultation.value = doctorName to solutionTags
    }

    fun sendAnalysisFacechatLog(analysis: AnalysisScreenUiModel, analysisInput: FaceAnalyses.SaveRQ) {
        // No evidence beyond AnalysesResultFragment.bindAnalysis of a separate key: the result
        // view itself is logged by sendOpenLog.
    }

    suspend fun onAgeDisplayed() {
        ageDisplayed.value = true
    }

    suspend fun refreshNotificationCount() {
        // No evidence beyond AnalysesResultFragment.refresh: the screen holds no count to refresh.
    }

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }
}
