/*
 * Backs the notification list screen. It sets the title bar and two list adapters, one for
 * notification items and one that already holds a single empty-state card. It also keeps a loading
 * state and starts loading the first page as soon as the view model is created.
 */
package jalvitro.mobile.ui.screen.my

import Aa.PreferenceStore
import app.usecase.NotificationsNextUseCase
import app.usecase.NotificationsReadUseCase
import app.usecase.NotificationsUseCase
import Rc.IxviNixRouter
import app.diff.DiffListAdapter
import android.content.Context
import android.support.v4.media.session.a_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.template.PageableTemplate
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.enums.ListLoadingType
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.common.EmptyContentCard
import jalvitro.mobile.ui.screen.base.BaseViewModel
import kotlinx.coroutines.launch
import resource.ResourceManager

class MyNotiViewModel(
    appContext: Context,
    notificationsUseCase: NotificationsUseCase,
    notificationsNextUseCase: NotificationsNextUseCase,
    notificationsReadUseCase: NotificationsReadUseCase,
    pref: PreferenceStore,
    resourceManager: ResourceManager,
    webviewUrlConfiguration: WebviewUrlConfiguration,
    ixviNixRouter: IxviNixRouter,
) : BaseViewModel() {
    private val notificationsUseCase = notificationsUseCase
    private val notificationsNextUseCase = notificationsNextUseCase
    private val notificationsReadUseCase = notificationsReadUseCase
    val pref = pref

    /**
     * Must be assigned before it is read. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pageTemplate: PageableTemplate

    private val webviewUrlConfiguration = webviewUrlConfiguration

    private val ixviNixRouter = ixviNixRouter

    val titleBarModel = TitleBarModel().apply {
        init(title = resourceManager.getString(R.string.common_notification))
    }

    /**
     * Items are typed as Any, so one adapter can hold rows of more than one kind. Diffing uses
     * HashDiffItemCallback.
     */
    val notiListAdapter: DiffListAdapter<Any> = DiffListAdapter(HashDiffItemCallback())
    /**
     * The empty-state card is submitted once, at construction. The adapter always holds exactly
     * this one card, and its image height comes from a_2.s(appContext, 0.7f).
     */
    val emptyListAdapter: DiffListAdapter<EmptyContentCard> =
        DiffListAdapter<EmptyContentCard>(HashDiffItemCallback()).apply {
            val list = ArrayList<EmptyContentCard>()
            list.add(
                EmptyContentCard(
                    subTitle = resourceManager.getString(R.string.my_noti_empty_m1),
                    imgHeight = a_2.s(appContext, 0.7f)
                )
            )
            submitList(list, null)
        }
    /**
     * Starts as INITIALIZED before any page has loaded.
     */
    val loadingState: MutableLiveData<ListLoadingType> = MutableLiveData(ListLoadingType.INITIALIZED)

    /**
     * Kotlin runs property initializers and init blocks in the order they are declared. Both
     * adapters and loadingState therefore exist by the time loadFirstPage starts.
     */
    init {
        viewModelScope.launch {
            loadFirstPage()
        }
    }
}
