package analysesresult

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.analyses.AnalysesDetailResultFragmentCard
import app.list.ItemListController
import app.coroutine2.BrisaVelReportSaver
import app.ui.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.network.brisavel.FaceAnalyses
import jalvitro.mobile.domain.model.template.TextIconTemplate
import jalvitro.mobile.domain.model.ui.brisavel.AnalysisScreenUiModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * State of the analyses result screen (AnalysesResultFragment): the category pages of its pager,
 * the selected tab, the age count-up and the screen's one-shot events. The analysis itself lives in
 * the activity's app.brisavel.BrisaVelViewModel; this model only holds what the screen shows
 * around it, and saves a just-taken analysis when it loads.
 */
@HiltViewModel
class AnalysesResultViewModel @Inject constructor(
    private val saveReportUseCase: BrisaVelReportSaver,
) : AppViewModel() {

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

    /**
     * The last cell of the result list: the doctor's descriptions (authenticityDateText) as a plain note; the doctor
     * card above already titles them with the doctor's name.
     */
    fun buildFooterCell(): Any = app.ui.cells.InfoDescriptionStringCell(authenticityDateText.get().orEmpty())

    suspend fun bindConsultation(doctorName: String, solutionTags: List<TextIconTemplate>) {
        consultation.value = doctorName to solutionTags
    }

    /** The analysis this screen saved, so binding the same result again does not save it twice. */
    private var savedAnalysisId: Long? = null

    /**
     * bindAnalysis hands each loaded result here with its save request: a result marked to be saved
     * (isNeedSave: an analysis just taken, not one reopened from the timeline) is saved for a
     * logged-in member (the save button only asks a logged-out member to log in: ResultActions);
     * a failed save offers to try again.
     */
    fun sendAnalysisFacechatLog(analysis: AnalysisScreenUiModel, analysisInput: FaceAnalyses.SaveRQ) {
        val id = analysis.common.analysesId
        if (!analysis.common.isNeedSave || !userInfo.hasAccessToken || savedAnalysisId == id) return
        savedAnalysisId = id
        viewModelScope.launch {
            saveReportUseCase.saveReports(id, analysis.common.token, analysisInput).onSuccess {
                trackAttributionAction(AttributionKeys.LAP_SkinAnalysisResultSaved)
                showSnackbarResource(R.string.brisa_vel_text)
            }.onFailure {
                savedAnalysisId = null
                showResourceDialog(R.string.brisa_vel_title, R.string.brisa_vel_message, R.string.positive_text_5, R.string.cancel) {
                    sendAnalysisFacechatLog(analysis, analysisInput)
                }
            }
        }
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
