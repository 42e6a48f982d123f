package app.ui.hospital

import jalvitro.mobile.domain.model.ui.hospital.HospitalContent
import jalvitro.mobile.ui.component.explore.LocationCardType
import jalvitro.mobile.ui.component.hospitalmap.HospitalContentCard

/**
 * Maps hospital search results to hospital cards (one card per item, in input order).
 */
object HospitalCardMapper {

    fun toCells(
        list: List<HospitalContent>,
        hasAccessToken: Boolean,
        onScrapClick: (HospitalContent) -> Unit,
        onItemClick: (HospitalContent) -> Unit
    ): List<HospitalContentCard> =
        toHospitalCards(list, hasAccessToken, null, null, onScrapClick, onItemClick)

    /**
     * A null [lottieAnim] keeps the card's default scrap animation; a null [overrideLayoutId] keeps
     * its default layout. Only the last card is marked as the last item.
     */
    fun toHospitalCards(
        list: List<HospitalContent>,
        hasAccessToken: Boolean,
        lottieAnim: Boolean?,
        overrideLayoutId: Int?,
        onScrapClick: (HospitalContent) -> Unit,
        onItemClick: (HospitalContent) -> Unit
    ): List<HospitalContentCard> = list.mapIndexed { index, item ->
        HospitalContentCard(
            locationCardType = LocationCardType.EXPLORE,
            template = item,
            hospitalStat = item.hospitalStat,
            lottieAnim = lottieAnim ?: true,
            loginState = hasAccessToken,
            onClickScrap = { onScrapClick(item) },
            onClick = onItemClick,
            overrideLayoutId = overrideLayoutId,
            isLastItem = index == list.lastIndex
        )
    }
}
