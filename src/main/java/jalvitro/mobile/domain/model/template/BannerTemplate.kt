/*
 * Holds one banner's server fields and derives display and navigation values from them: a quick
 * menu title, a text color with a white fallback, a trimmed link and a link check chosen by link
 * type. The companion object builds a fallback invite banner and narrows a nullable list to
 * benefit banners.
 */
package jalvitro.mobile.domain.model.template

import android.graphics.Color
import android.webkit.URLUtil
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.CommonBannerProperty
import jalvitro.mobile.domain.model.enums.BannerCodeType
import jalvitro.mobile.domain.model.enums.BannerLocationType
import jalvitro.mobile.domain.model.enums.BannerPosition
import jalvitro.mobile.domain.model.enums.BannerType
import jalvitro.mobile.domain.model.enums.LinkType

data class BannerTemplate(
    val id: Long,
    val code: String,
    val name: String,
    val content: String,
    val subContent: String,
    val contentColorCode: String,
    val image: ImageTemplate,
    val type: BannerType,
    val location: BannerLocationType,
    val device: String = "",
    val linkUrl: UrlTemplate,
    val position: BannerPosition,
    val linkType: LinkType
) {
    /**
     * These are body properties, so they are left out of the generated equals, toString and copy,
     * and a copy resets them to null and false.
     */
    var attributionKeys: AttributionKeys? = null
    var bannerPosition = false
    fun convertAttributeProperty(): CommonBannerProperty {
        return CommonBannerProperty(
            this.name,
            this.content,
            this.position.name,
        )
    }

    /**
     * Color.parseColor throws on an empty or malformed code such as "", and runCatching then
     * returns opaque white.
     */
    fun getContentColor(): Int {
        return runCatching {
            Color.parseColor(this.contentColorCode)
        }.getOrDefault(Color.parseColor("#FFFFFF"))
    }

    /**
     * Content "" with name "Coupons" gives "Coupons".
     */
    fun getQuickMenuTitle() = if (content.isNotEmpty()) content else name
    fun getTrimmedUrl() = linkUrl.url.trim()

    /**
     * WEB needs a URL that URLUtil accepts, DEEP_LINK needs a case-sensitive prefix, and NONE
     * always passes; both checks use the trimmed URL.
     */
    fun isLinkValid(): Boolean = when (linkType) {
        LinkType.WEB -> {
            URLUtil.isValidUrl(getTrimmedUrl())
        }
        LinkType.DEEP_LINK -> {
            getTrimmedUrl().startsWith("exampleapp", false)
        }
        LinkType.NONE -> {
            true
        }
    }

    // Only id, code and name take part in the hash.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    companion object {
        fun defaultInviteBanner(defaultUrl: String): BannerTemplate {
            return BannerTemplate(
                id = -1,
                code = BannerCodeType.MY_INVITE.value,
                name = "MY_INVITE",
                content = "",
                subContent = "",
                contentColorCode = "",
                image = ImageTemplate(-1, "", true),
                type = BannerType.IMAGE,
                location = BannerLocationType.MY_PAGE,
                device = "",
                linkUrl = UrlTemplate(-1, "", "", defaultUrl),
                position = BannerPosition.BOTTOM_FRIEND,
                linkType = LinkType.WEB
            ).also {
                // Set after construction because bannerPosition is not a constructor parameter.
                it.bannerPosition = true
            }
        }

        /**
         * Null yields an empty list; otherwise it keeps MY_BENEFIT_ALWAYS and MY_BENEFIT_ONCE
         * banners, ordered by the value BannerCodeType.from returns.
         */
        fun benefitBanners(banners: List<BannerTemplate>?): List<BannerTemplate> {
            return banners?.filter {
                BannerCodeType.from(it.code) == BannerCodeType.MY_BENEFIT_ALWAYS || BannerCodeType.from(
                    it.code
                ) == BannerCodeType.MY_BENEFIT_ONCE
            }?.sortedBy {
                BannerCodeType.from(it.code)
            } ?: emptyList()
        }
    }
}
