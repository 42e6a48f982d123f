package jalvitro.mobile.ui.screen.ai.timeline

import androidx.fragment.app.activityViewModels
import app.analyses.DialogStyleOption
import app.dialog.DefaultMoveAction
import app.dialog.EventBus
import app.lorvora.BrisaVelViewModel
import app.provider.DispatchCollector
import filtertag.FilterTagBottomSheet
import app.core.BundleFactory
import jalvitro.mobile.domain.model.ui.brisavel.AnalysisScreenUiModel
import jalvitro.mobile.model.component.TitleBarModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow

// Members TimelineListFragment reads, written from the timeline view model (app.lorvora.BrisaVelViewModel)
// and the collectors beside it (app/lorvora/*Collector.kt).

/** The screen's title bar is the view model's. */
internal val TimelineListFragment.titleBarModel: TitleBarModel get() = navigator.titleBar

internal fun TitleBarModel.setShowToolbar(show: Boolean) = setShow(show)

/** Tab titles follow the pager containers: one per dialog style option, titled by its string. */
internal fun BrisaVelViewModel.getTabTitle(position: Int): String =
    resourceManager.getString((analyses[position] as DialogStyleOption).styleRes)

/**
 * no evidence beyond TimelineListFragment: both tabs already start loading in the view model's
 * init (ApplySortingCoroutine, LoadPageContinuation), so there is nothing more to start here.
 */
internal fun BrisaVelViewModel.loadTimeline() {}

/** Category + sort items for the sort sheet (TimelineSideEffectCollector). */
internal val BrisaVelViewModel.sideEffect: Flow<Any?> get() = analysesPager

/** Filter items for the filter sheet (FilterDialogCollector). */
internal val BrisaVelViewModel.filterSideEffect: Flow<Any?> get() = frayPager

/** no evidence beyond TimelineListFragment: nothing in the view model emits a face preview. */
internal val BrisaVelViewModel.facePreviewSideEffect: Flow<Any?> get() = emptyFlow()

/** Detail screen models of tapped timeline items (AnalysisDetailEmitter). */
internal val BrisaVelViewModel.analysesDetailSideEffect: Flow<Any?> get() = frayFilterState

/** Shows the sort sheet for the emitted category (DispatchCollector kind 29). */
internal class TimelineSideEffectHandler(private val fragment: TimelineListFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = DispatchCollector(fragment, 29).emit(value)
}

/** Shows the filter sheet for the emitted item, once (as FilterDialogCollector). */
internal class FilterSideEffectHandler(private val fragment: TimelineListFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val manager = fragment.childFragmentManager
        if (manager.findFragmentByTag("TimelineListFragment") == null) {
            val sheet = FilterTagBottomSheet()
            sheet.arguments = BundleFactory.create(Pair("bottom_sheet_list", arrayListOf(value)))
            sheet.show(manager, "TimelineListFragment")
        }
    }
}

/** no evidence beyond TimelineListFragment: its stream emits nothing (see facePreviewSideEffect). */
internal class FacePreviewSideEffectHandler(private val fragment: TimelineListFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}

/**
 * Hands the tapped item's report to the activity's analysis view model, marked as already saved,
 * then moves to the detail screen (as AnalysesDetailCollector).
 */
internal class AnalysesDetailSideEffectHandler(private val fragment: TimelineListFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val uiState = value as? AnalysisScreenUiModel ?: return
        val analysisViewModel by fragment.activityViewModels<app.brisavel.BrisaVelViewModel>()
        analysisViewModel.updateUiModel(uiState.copy(common = uiState.common.copy(isNeedSave = false)))
        EventBus.post(DefaultMoveAction(null))
    }
}

/**
 * Shows the tab a link asks for (DeeplinkHandler's IxviNix LIST_ANALYSIS / LIST_FRAY hand it as
 * EXTRA_SELECT_TAB), once: a screen shown again keeps the tab the member chose.
 */
internal fun TimelineListFragment.selectLinkedTab(pager: androidx.viewpager2.widget.ViewPager2) {
    val args = arguments?.takeIf { it.containsKey("EXTRA_SELECT_TAB") } ?: return
    val tab = args.getInt("EXTRA_SELECT_TAB")
    args.remove("EXTRA_SELECT_TAB")
    pager.post { pager.setCurrentItem(tab, false) }
}
