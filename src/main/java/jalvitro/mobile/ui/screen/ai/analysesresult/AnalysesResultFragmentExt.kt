package jalvitro.mobile.ui.screen.ai.analysesresult

import androidx.activity.OnBackPressedCallback
import app.analyses.AnalysesDetailResultFragmentCard
import app.brisavel.BrisaVelViewModel
import app.list.DiffListManager
import app.ui.binding.HomeTabBinding
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.network.brisavel.FaceAnalyses
import jalvitro.mobile.domain.model.ui.brisavel.AnalysisScreenUiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/*
 * Members AnalysesResultFragment reads under names its classes keep otherwise.
 */

/** The analysis the activity's view model holds (its uiState). */
internal val BrisaVelViewModel.analysisState: MutableStateFlow<AnalysisScreenUiModel> get() = uiState

/** The save request of the loaded report; the report loader hands it over as pendingFile. */
internal val BrisaVelViewModel.analysisInput: AnalysisInput get() = AnalysisInput(pendingFile)

internal class AnalysisInput(private val source: StateFlow<Any?>) {
    val value: FaceAnalyses.SaveRQ get() = source.value as FaceAnalyses.SaveRQ
}

/** The analysis view model of the binding (its tab view model). */
internal var HomeTabBinding.analysesState: BrisaVelViewModel?
    get() = tabViewModel
    set(value) = setTabViewModel(value)

/** The result page's list. */
internal val AnalysesDetailResultFragmentCard.adapter: DiffListManager get() = submittable

/** Settings.Global.ANIMATOR_DURATION_SCALE's default (the fragment reads it with 1F as default). */
internal val Constants.DEVICE_DEFAULT_ANIMATOR_SCALE: Float get() = 1F

/** A back callback running [onBack]. */
internal fun onBackPressed(onBack: () -> Unit): OnBackPressedCallback =
    object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = onBack()
    }

/**
 * No evidence beyond AnalysesResultFragment.onViewCreated (clearHomeBadge(false)): clears the
 * main badge text unless [keep] is true.
 */
internal fun AnalysesResultFragment.clearHomeBadge(keep: Boolean) {
    if (!keep) mainViewModel.updateBadgeText(null)
}
