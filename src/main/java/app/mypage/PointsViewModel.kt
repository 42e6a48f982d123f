package app.mypage

import android.content.Context
import app.common.LocalizedStringResolver
import app.list.ItemListController
import app.ui.AppViewModel
import app.usecase.ExpiringPointsUseCase
import app.usecase.FetchMemberSummaryUseCase
import app.usecase.MemberTokenUseCase
import app.usecase.PointHistoryPageUseCase
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.network.my.Point
import jalvitro.mobile.model.component.TitleBarModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import jalvitro.mobile.domain.attribution.AttributionKeys

/**
 * Holds the points screen state; the title and subtitle flows start as empty strings.
 */
class PointsViewModel(
    val appContext: Context,
    val getSummaryUseCase: FetchMemberSummaryUseCase,
    val pointsUseCase: MemberTokenUseCase,
    val pointsMoreUseCase: PointHistoryPageUseCase,
    val getExtinctionPoint: ExpiringPointsUseCase,
    val resourceManager: LocalizedStringResolver,
    val webviewUrlConfiguration: WebviewUrlConfiguration,
) : AppViewModel() {

  /**
   * The title is resolved once, when the view model is built.
   */
  val titleBarModel: TitleBarModel =
      TitleBarModel().apply { init(title = resourceManager.getString(R.string.fragment_title_points)) }
  val listContainer: ItemListController = ItemListController()
  val titleFlow: MutableStateFlow<String> = MutableStateFlow("")
  val subtitleFlow: MutableStateFlow<String> = MutableStateFlow("")
  /**
   * With no replay or buffer, an event sent while nothing is collecting is dropped.
   */
  val eventFlow: MutableSharedFlow<Any?> = MutableSharedFlow()
  /**
   * Starts with a null argument; the field is a var so it can be replaced later.
   */
  var pointRequest = Point.RQ(null)

  /** The point list the screen binds to its recycler (MyPointFragment). */
  val pagedAdapter: ItemListController get() = listContainer

  /** The title bar, as the point screen names it. */
  val toolbar: TitleBarModel get() = titleBarModel

  /**
   * Error texts for the screen's toast; no evidence beyond MyPointFragment of who sends them.
   */
  val errorMessage: MutableSharedFlow<String> = MutableSharedFlow()

  /** Loads the points that expire soon into the subtitle. */
  suspend fun loadPoint() = ExtinctionPointUpdater(this).execute()

  fun logAttribution(key: AttributionKeys, once: Boolean) = logAttributionEvent(key, isUnique = once)
}
