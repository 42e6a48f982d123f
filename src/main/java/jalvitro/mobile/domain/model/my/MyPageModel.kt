/*
 * Combines member summary data, review and reply flags, a recent image and three banner groups
 * into one nullable-field model for the my page.
 */
package jalvitro.mobile.domain.model.my

import jalvitro.mobile.domain.model.template.BannerTemplate
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.members.Summary

data class MyPageModel(
    val member: Summary.RS.Payload?,
    val existReview: Boolean,
    val lastQuestionReply: Boolean,
    val recently: ImageTemplate?,

    val inviteBanner: BannerTemplate?,
    val benefitBanners: List<BannerTemplate>?,
    val bottomBanners: List<BannerTemplate>?
) {
    companion object {
        // Model with no member data, only the given banners
        fun defaultMyPageModel(inviteBanner: BannerTemplate?, benefitBanners: List<BannerTemplate>?, bottomBanners: List<BannerTemplate>?): MyPageModel {
            // Arguments follow constructor order, so member and recently become null and
            // existReview and lastQuestionReply become false.
            return MyPageModel(null, false, false, null, inviteBanner, benefitBanners, bottomBanners)
        }
    }
}
