package app.explore.ui

import app.remoteconfig.ApplicationStateManager
import app.ui.cell.EventLargeVerticalCell
import jalvitro.mobile.domain.model.MetasMap
import jalvitro.mobile.domain.model.network.home.Home
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import jalvitro.mobile.domain.repository.HomeRepository
import retrofit2.Response

/**
 * The repository the theme detail screen asks for each treatment's recommended events
 * (DetailViewModel.exploreRepositoryHolder, read by ThemeSectionBuilder).
 */
class TreatmentRecommendsHolder(val repository: HomeRepository)

/**
 * The recommended events of one treatment: HomeRepository serves them by treatment id
 * (loadHomeEventById, the treatment-focus sales events), as the home screen's treatment sections read them.
 */
@Suppress("UNCHECKED_CAST")
suspend fun HomeRepository.fetchRecommendEvents(treatmentId: Long): Response<Home.RecommendsEvent> =
    loadHomeEventById(treatmentId) as Response<Home.RecommendsEvent>

/** The metas map the event mapper takes, under the name the section builder reads. */
val ApplicationStateManager.options: MetasMap? get() = metasMap

/**
 * The theme section's event cell call `EventLargeVerticalCell(index, model, isLast, onClick, null,
 * hasAccessToken, onClickScrap, 80)`: the mask 80 leaves lottieAnim and attributionKeys at their
 * defaults.
 */
@Suppress("UNUSED_PARAMETER")
fun EventLargeVerticalCell(
    parentsIndex: Int,
    item: EventContentModel,
    isLastItem: Boolean,
    onClick: (EventContentModel) -> Unit,
    lottieAnim: Boolean?,
    hasAccessToken: Boolean,
    onClickScrap: () -> Unit,
    defaultsMask: Int,
): EventLargeVerticalCell = EventLargeVerticalCell(
    parentsIndex = parentsIndex,
    item = item,
    isLastItem = isLastItem,
    onClick = onClick,
    hasAccessToken = hasAccessToken,
    onClickScrap = onClickScrap,
)

/** The failure check ThemeSectionBuilder calls as a function (BaseModel.isFailed). */
fun Home.RecommendsEvent.isFailed(): Boolean = isFailed
