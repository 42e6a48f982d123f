/*
 * Holds the state for a card payment agreement screen: a title bar with a clear button and no
 * reload button, a holder seeded with an empty CardModel, and an event handler that receives this
 * ViewModel. The card view type comes from the saved navigation arguments. The companion function
 * opens the webview destination with a URL and a title.
 */
package jalvitro.mobile.ui.screen.card

import app.card.ui.CardViewType
import jalvitro.mobile.ui.screen.card.AgreementCardEventHandler as EventHandler
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.model.component.CardModel
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.screen.base.BaseViewModel
import navigation.NavigationController
import navigation.NavigationRequest
import na.InputFieldHolder
import resource.ResourceManager

class AgreementCardViewModel(
    savedStateHandle: SavedStateHandle,
    private val resourceManager: ResourceManager,
    private val webviewUrlConfiguration: WebviewUrlConfiguration,
) : BaseViewModel() {

    /**
     * Falls back to CREATE when the navigation arguments carry no "cardViewType" entry.
     */
    val cardViewType: CardViewType =
        savedStateHandle["cardViewType"] ?: CardViewType.CREATE

    val titleBarModel: TitleBarModel = TitleBarModel().apply {
        init(
            isReloadVisible = false,
            isClearVisible = true,
            title = resourceManager.getString(R.string.payment_agree)
        )
    }

    val cardModels = InputFieldHolder<CardModel>().apply {
        initValue(CardModel())
    }

    val eventHandler = EventHandler(12, this)

    companion object{
        // @JvmStatic makes this callable as a static method from Java, and the URL and title
        // travel in the bundle under "extra_url" and "extra_title".
        @JvmStatic
        fun navigateToWebview(url: String, title: String) {
            NavigationController.instance.navigate(
                NavigationRequest(
                    R.id.card_to_webview,
                    bundleOf("extra_url" to url, "extra_title" to title),
                )
            )
        }
    }

}
