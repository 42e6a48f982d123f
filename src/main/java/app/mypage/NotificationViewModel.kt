/*
 * Holds the state of the notifications screen: a title bar model, the list adapter, a second
 * adapter preloaded with a single empty-result card, the pageable template and a loading state.
 * Construction launches LoadNotificationsCoroutine in the view model scope at once. Clicks go
 * through onNotificationClick to NotificationReadLambda, which reaches the use cases and adapters
 * exposed here as public properties.
 */
package app.mypage
import jalvitro.mobile.ui.component.my.MyNotificationCard
import app.common2.getAvailableHeight

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.camera.CameraSurfaceResolver
import app.common.LocalizedStringResolver
import app.common2.CommonUtils
import app.list.DiffListManager
import app.remoteconfig.RemoteConfigReaderKt
import app.remoteconfig.UserSession
import app.ui.AppViewModel
import app.usecase.NotificationsNextUseCase
import app.usecase.NotificationsReadUseCase
import app.usecase.NotificationsUseCase
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.enums.ListLoadingType
import jalvitro.mobile.domain.model.template.PageableTemplate
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.common.EmptyContentCard
import kotlinx.coroutines.launch

class NotificationViewModel(
    appContext: Context,
    val notificationsUseCase: NotificationsUseCase,
    val notificationsNextUseCase: NotificationsNextUseCase,
    val notificationsReadUseCase: NotificationsReadUseCase,
    val pref: UserSession,
    resourceManager: LocalizedStringResolver,
    val webviewUrlConfiguration: WebviewUrlConfiguration,
    val remoteConfigsManager: RemoteConfigReaderKt,
    val ixviNixRouter: CameraSurfaceResolver,
) : AppViewModel() {

    val titleBarModel = TitleBarModel().apply {
        init(
            title = resourceManager.getString(R.string.home_menu_mypage),
        )
    }

    /**
     * Starts null and is not set anywhere in this class.
     */
    var pageableTemplate: PageableTemplate? = null

    val listAdapter = DiffListManager(HashDiffItemCallback())
    /**
     * Filled with one EmptyContentCard sized to 70% of the available height, so it is ready before
     * any load finishes.
     */
    val emptyAdapter = DiffListManager(HashDiffItemCallback()).apply {
        submitList(
            listOf(
                EmptyContentCard(
                    title = resourceManager.getString(R.string.group_coin_empty_result),
                    height = appContext.getAvailableHeight(0.7f),
                ),
            ),
            null,
        )
    }

    /**
     * Starts as INITIALIZED before the first load runs.
     */
    val loadingState = MutableLiveData(ListLoadingType.INITIALIZED)

    /**
     * Loading begins during construction, so the first request is already launched before any
     * screen observes this model.
     */
    init {
        viewModelScope.launch {
            LoadNotificationsCoroutine(viewModel = this@NotificationViewModel)
        }
    }

    /**
     * Marks [card] read on the server; the list refresh and the attribution event follow.
     */
    fun onNotificationClick(card: MyNotificationCard) {
        // Because it runs in viewModelScope, the read is cancelled if the view model is cleared.
        viewModelScope.launch { NotificationReadLambda(this@NotificationViewModel, card) }
    }
}
