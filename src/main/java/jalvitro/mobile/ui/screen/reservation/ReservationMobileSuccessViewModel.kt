/*
 * Holds the state for the mobile reservation success screen. It sets up a visible title bar with
 * the success title text, an event helper, loading and content state flows that both start as
 * null, and a diff-based adapter. getSummaryUseCase is kept as a private property, and nothing in
 * this class starts a load.
 */
package jalvitro.mobile.ui.screen.reservation

import app.remoteconfig.ApplicationStateManager as AppState
import app.usecase.FetchMemberSummaryUseCase as GetSummaryUseCase
import Hc.CalendarSelectionHelper
import flow.StateFlowFactory
import app.diff.DiffListAdapter
import jalvitro.mobile.R
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.screen.base.BaseViewModel
import resource.ResourceManager

class ReservationMobileSuccessViewModel(
    private val getSummaryUseCase: GetSummaryUseCase,
    appState: AppState,
    resourceManager: ResourceManager,
) : BaseViewModel() {

    /**
     * isShow = true makes the bar visible. The title string is resolved once, when the view model
     * is built.
     */
    val titleBarModel = TitleBarModel().apply {
        init(
            isShow = true,
            title = resourceManager.getString(R.string.reservation_mobile_success_titlebar_text),
        )
    }
    private val _events = CalendarSelectionHelper()
    val events = _events

    /**
     * Both flows start as null, so observers must treat null as having no value yet.
     */
    val loadingState = StateFlowFactory.create(null)
    val stateFlow = StateFlowFactory.create(null)
    val adapter = DiffListAdapter(HashDiffItemCallback<Any>())
}
