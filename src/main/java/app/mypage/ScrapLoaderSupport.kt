package app.mypage

import app.list.DiffListManager
import app.remoteconfig.ApplicationStateManager
import app.remoteconfig.UserSession
import app.ui.hospital.HospitalCardMapper
import jalvitro.mobile.domain.model.MetasMap
import jalvitro.mobile.domain.model.review.ReviewContent
import jalvitro.mobile.domain.model.template.HospitalTemplate
import jalvitro.mobile.domain.model.template.PageableTemplate
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent
import jalvitro.mobile.domain.model.ui.location.LocationModel
import jalvitro.mobile.domain.model.ui.tv.TvContent
import jalvitro.mobile.ui.component.hospitalmap.HospitalContentCard
import kotlinx.coroutines.flow.update

/*
 * What ScrapListLoader / NextPageLoader read from MyScrapViewModel and the objects around it,
 * handed on to the members that do the job.
 */

/** The items a scrap tab's list shows now (DiffListManager.currentList()). */
val DiffListManager.currentList: List<Any> get() = currentList()

/** Stores the paging info of the tab at [position] (MyScrapViewModel.updateTemplateAt). */
fun MyScrapViewModel.updateTemplateAt(position: Int, template: PageableTemplate?) =
    scrapState.update { tabs -> tabs.mapIndexed { index, tab -> if (index == position) tab.copy(template = template) else tab } }

fun MyScrapViewModel.buildEventItems(items: List<EventContentModel>) = MyScrapViewModel.buildEventItems(this, items)

fun MyScrapViewModel.buildReviewItems(items: List<ReviewContent>) = MyScrapViewModel.buildReviewItems(this, items)

fun MyScrapViewModel.buildTvItems(items: List<TvContent>) = MyScrapViewModel.buildTvItems(this, items)

/** The signed-in state the hospital cards show their scrap state by. */
fun MyScrapViewModel.getMemberInfo() = createLoginRequiredState()

fun MyScrapViewModel.getUserInfo() = createLoginRequiredState()

/** The server metas the mapper reads (ApplicationStateManager.metasMap). */
val ApplicationStateManager.mappingContext: MetasMap? get() = metasMap

val ApplicationStateManager.settings: MetasMap? get() = metasMap

/** The location hospital distances are measured from (the saved one). */
fun UserSession.getLocation(): LocationModel = getSavedLocation()

fun UserSession.load(): LocationModel = getSavedLocation()

/** A copy whose paid (premium) placement flag is [isAd]: scrapped hospitals are not shown as ads. */
fun HospitalTemplate.copy(isAd: Boolean): HospitalTemplate = copy(premium = isAd)

/** Hospital cards of a scrap list (ScrapListLoader): scrap taps run [actions], card taps [listener]. */
fun HospitalCardMapper.create(
    items: List<HospitalContent>,
    hasAccessToken: Boolean,
    isLoading: Boolean,
    actions: (HospitalContent) -> Any?,
    listener: (HospitalContent) -> Unit,
): List<HospitalContentCard> = toHospitalCards(items, hasAccessToken, isLoading, null, { actions(it) }, listener)

/** The same, in the positional form NextPageLoader writes (the last argument is a default mask). */
@Suppress("UNUSED_PARAMETER")
fun HospitalCardMapper.create(
    items: List<HospitalContent>,
    hasAccessToken: Boolean,
    lottieAnim: Boolean?,
    overrideLayoutId: Int?,
    actions: (HospitalContent) -> Any?,
    listener: (HospitalContent) -> Unit,
    mask: Int,
): List<HospitalContentCard> = toHospitalCards(items, hasAccessToken, lottieAnim, overrideLayoutId, { actions(it) }, listener)
