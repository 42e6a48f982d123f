/*
 * Fetches the My Page banners, builds the default MyPageModel from them and applies it through the
 * view model. A successful response supplies the invite banner, the benefit banners and the
 * floating bottom banners. An unsuccessful one still gives a model with a default invite banner
 * and empty lists. A thrown exception or a missing payload ends the load without changing any
 * state.
 */
package app.ui.actions

import app.auth.isSuccess
import app.sorting.SortComparator
import com.google.gson.Gson
import jalvitro.mobile.domain.model.enums.BannerCodeType
import jalvitro.mobile.domain.model.enums.BannerLocationType
import jalvitro.mobile.domain.model.network.banner.Banners
import jalvitro.mobile.domain.model.template.BannerTemplate
import jalvitro.mobile.domain.model.ui.my.MyPageModel

class MyPageBannerLoader(private val viewModel: MyPageViewModel) {
    suspend fun load() {
        val response = viewModel.bannerUseCase.repository.api
            .banners(BannerLocationType.MY_PAGE)

        // On a 200 the body is used. Any other code parses the error body as BannerRS JSON, and an
        // exception or a null result returns early.
        val payload = try {
            if (response.code() == 200) {
                response.body()
            } else {
                val errorBody = response.errorBody()?.string()
                if (errorBody != null) Gson().fromJson(
                    errorBody,
                    Banners.BannerRS::class.java
                ) else null
            }
        } catch (_: Exception) {
            null
        } ?: return

        // isSuccess drives every choice below. For example, banners coded MY_INVITE, MY_BOTTOM and
        // MY_BOTTOM give that invite banner and both bottom banners.
        val hasSuccess = payload.isSuccess()
        val defaultModel = viewModel.liveEvent
        // On success with no MY_INVITE banner the invite banner is null, because the default is
        // built only on failure.
        val fallbackBanner = if (hasSuccess) payload.payload.banners
            .firstOrNull { BannerCodeType.from(it.code) == BannerCodeType.MY_INVITE }
        else BannerTemplate.defaultInviteBanner(
            viewModel.webviewUrlConfiguration.webFrontUrl.inviteFriends()
        )

        // Benefit banners are sorted with SortComparator(2) before being stored.
        val benefitList = (
            if (hasSuccess) BannerTemplate.benefitBanners(payload.payload.banners) else emptyList()
            ).sortedWith(SortComparator(2))
        val floatingBanners = if (hasSuccess) payload.payload.banners
            .filter { BannerCodeType.from(it.code) == BannerCodeType.MY_BOTTOM } else emptyList()

        defaultModel.value =
            MyPageModel.defaultMyPageModel(fallbackBanner, benefitList, floatingBanners)

        // Reads liveEvent back and applies it only when it is non-null.
        viewModel.liveEvent.value?.let {
            viewModel.applyMyPage(it)
        }
    }
}
