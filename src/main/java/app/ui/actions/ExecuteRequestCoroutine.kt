package app.ui.actions

import ui.targets.RecyclerViewStateModel

/**
 * 요청을 [HomeViewModel]의 대상 처리기에 전달
 */
internal suspend fun HomeViewModel.executeRequest(
    request: RecyclerViewStateModel,
) {
    // This only forwards the request; any suspension or failure comes from trackTargets.
    targetTracker.trackTargets(request)
}
