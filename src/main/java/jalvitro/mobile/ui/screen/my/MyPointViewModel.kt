/*
 * Holds the state of the points screen: the title bar, a tooltip holder, the summary and expiry
 * texts, the balloon's visibility and the current balloon, and the points request. Both text flows
 * start empty, the visibility flag starts false, and pointRequest starts with a null argument.
 * When the view model is cleared, it dismisses any balloon it still holds.
 */
package jalvitro.mobile.ui.screen.my

import app.usecase.GetExtinctionPointUseCase
import app.usecase.FetchMemberSummaryUseCase as GetSummaryUseCase
import app.usecase.PointsMoreUseCase
import app.usecase.ExpiringPointsUseCase as PointsUseCase
import Vc.BalloonHolder
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.skydoves.balloon.Balloon
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.my.Point
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.screen.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import resource.ResourceManager

class MyPointViewModel(
    appContext: Context,
    getSummaryUseCase: GetSummaryUseCase,
    pointsUseCase: PointsUseCase,
    pointsMoreUseCase: PointsMoreUseCase,
    getExtinctionPoint: GetExtinctionPointUseCase,
    resourceManager: ResourceManager,
    webviewUrlConfiguration: WebviewUrlConfiguration
) : BaseViewModel() {

    val context = appContext

    private val getSummaryUseCase = getSummaryUseCase
    private val pointsUseCase = pointsUseCase
    private val pointsMoreUseCase = pointsMoreUseCase
    private val getExtinctionPointUseCase = getExtinctionPoint
    private val resourceManager = resourceManager

    private val webviewUrlConfiguration = webviewUrlConfiguration

    val titleBarModel = TitleBarModel().apply {
        init(title = resourceManager.getString(R.string.my_point_m1))
    }

    // Tooltip
    val tooltipHolder = BalloonHolder()
    /**
     * Both text flows start as empty strings until something writes to them.
     */
    val summaryText = MutableStateFlow("")
    val expiryText = MutableStateFlow("")
    val isBalloonShown = MutableLiveData(false)
    val balloonState = MutableLiveData<Balloon>()
    /**
     * A var, so a new Point.RQ can replace this initial request, which was built with null.
     */
    var pointRequest = Point.RQ(null)

    /**
     * Dismisses the held balloon before the base class cleanup runs. If no balloon was ever set,
     * the value is null and nothing is dismissed.
     */
    override fun onCleared() {
        balloonState.value?.dismiss()
        super.onCleared()
    }
}
