/*
 * Holds the state for a card information screen: the view type from the saved navigation
 * arguments, a title bar with a close button, and observable live data that starts with an empty
 * CardModel. Back clicks call navigateBack, and openWebview posts a navigation action on EventBus
 * whose bundle carries the URL and title.
 */
package app.card.ui

import androidx.lifecycle.SavedStateHandle
import app.common.LocalizedStringResolver
import app.core.BundleFactory
import app.dialog.EventBus
import app.dialog.MoveAction as NavigationAction
import app.input.ObservableLiveData
import app.ui.AppViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.model.component.CardModel
import jalvitro.mobile.model.component.TitleBarModel
import javax.inject.Inject

/**
 * 카드 정보 화면의 ViewModel
 */
@HiltViewModel
class CardInfoViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val resManager: LocalizedStringResolver,
    val webviewUrlConfiguration: WebviewUrlConfiguration,
) : AppViewModel() {

    /**
     * Falls back to CREATE when the saved state has no "cardViewType" entry.
     */
    val cardViewType = savedStateHandle.get<CardViewType>("cardViewType") ?: CardViewType.CREATE

    val titleBarModel = TitleBarModel().apply {
        init(showClose = true, titleText = resManager.getString(2132017803))
    }

    val cardListModel = ObservableLiveData<CardModel>().apply {
        update(CardModel())
    }

    // events
    val onBackClick = { navigateBack() }

    /**
     * The URL and title travel under the "extra_url" and "extra_title" keys, so the destination
     * must read those exact names.
     */
    fun openWebview(url: String, title: String) {
        EventBus.post(
            NavigationAction(
                actionId = R.id.viewCardFragment,
                bundle = BundleFactory.bundle("extra_url" to url, "extra_title" to title)
            )
        )
    }
}
