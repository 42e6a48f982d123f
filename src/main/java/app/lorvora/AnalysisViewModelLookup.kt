package app.lorvora

import androidx.fragment.app.activityViewModels
import jalvitro.mobile.ui.screen.ai.timeline.TimelineListFragment

/**
 * The activity's analysis view model, as a lazy handle (AnalysesDetailCollector reads `.value`);
 * the same view model TimelineListFragment's AnalysesDetailSideEffectHandler updates.
 */
internal val TimelineListFragment.analysisViewModel: Lazy<app.brisavel.BrisaVelViewModel>
    get() = activityViewModels<app.brisavel.BrisaVelViewModel>()
