package app.search2

import app.home.cards.BottomBannerCard
import jalvitro.mobile.domain.model.template.BannerTemplate

/**
 * The bottom banner card in the form the search screen builds it (loadSearchBannersAction):
 * [bannerList] are the banners, [onPageChanged] gets each page the banner pager settles on.
 */
fun BottomBannerCard(
    bannerList: List<BannerTemplate>,
    onBannerClick: (BannerTemplate) -> Unit,
    onPageChanged: (Int) -> Unit,
): BottomBannerCard = BottomBannerCard(bannerTemplate = bannerList, onBannerClick = onBannerClick, onBannerChanged = onPageChanged)
