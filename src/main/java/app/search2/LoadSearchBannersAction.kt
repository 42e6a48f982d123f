package app.search2

import app.home.cards.BottomBannerCard
import com.google.gson.Gson
import jalvitro.mobile.domain.model.enums.BannerCodeType
import jalvitro.mobile.domain.model.enums.BannerLocationType
import jalvitro.mobile.domain.model.network.banner.Banners

suspend fun SearchViewModel.loadSearchBannersAction() {
  val response = bannersUseCase.repository.api.banners(BannerLocationType.SEARCH)
  // Error bodies are parsed as BannerRS as well; any failure yields null
  val bannerRS: Banners.BannerRS? = try {
    if (response.code() == 200) {
      response.body()
    } else {
      response.errorBody()?.string()?.let { Gson().fromJson(it, Banners.BannerRS::class.java) }
    }
  } catch (e: Exception) {
    null
  }
  // A failed call, an unparsable error body or a null payload leaves the section list untouched.
  bannerRS?.payload?.let { payload ->
    // Keep only the banners that belong to the bottom section of the Search page
    val filterBottomBanner = payload.banners.filter { BannerCodeType.from(it.code) == BannerCodeType.SEARCH_BOTTOM }
    // Without bottom banners, return before submitting, so the section list keeps its current
    // content.
    if (filterBottomBanner.isEmpty()) return
    // All matching banners go into a single card that replaces the whole section list.
    sectionListState.submitList(listOf(
      BottomBannerCard(
        bannerList = filterBottomBanner,
        onBannerClick = ::onBannerClick,
        onPageChanged = ::onPageChanged
      )
    ), null)
  }
}
