/*
 * Names the eight domain categories that an image request built in Images.RQ can be tagged with.
 */
package jalvitro.mobile.domain.model.media

enum class MediaDomainType {
    MEMBER_PROFILE,
    HOSPITAL,
    TREATMENT_REVIEW,
    PRODUCT,
    BANNER,
    SPLASH,
    POPUP,
    TREATMENT,
}
