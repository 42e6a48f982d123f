/*
 * Gathers an optional member summary, review and reply flags, a recent image and three banner
 * groups into one screen model; the companion builds a variant that sets only the banners.
 */
package jalvitro.mobile.domain.model.ui.my

import jalvitro.mobile.domain.model.network.members.Summary
import jalvitro.mobile.domain.model.template.BannerTemplate
import jalvitro.mobile.domain.model.template.ImageTemplate

data class MyPageModel constructor(
    val member: Summary.RS.Payload?,
    val existReview: Boolean,
    val lastQuestionReply: Boolean,
    val recently: ImageTemplate?,
    val inviteBanner: BannerTemplate?,
    val benefitBanners: List<BannerTemplate>?,
    val bottomBanners: List<BannerTemplate>?,
) {
    companion object {
        /**
         * Sets member and recently to null and both booleans to false, and passes the three banner
         * arguments through unchanged.
         */
        fun defaultMyPageModel(
            inviteBanner: BannerTemplate?,
            benefitBanners: List<BannerTemplate>?,
            bottomBanners: List<BannerTemplate>?,
        ): MyPageModel = MyPageModel(
            member = null,
            existReview = false,
            lastQuestionReply = false,
            recently = null,
            inviteBanner = inviteBanner,
            benefitBanners = benefitBanners,
            bottomBanners = bottomBanners,
        )
    }
}
