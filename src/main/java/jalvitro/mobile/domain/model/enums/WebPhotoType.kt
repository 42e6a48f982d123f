package jalvitro.mobile.domain.model.enums

/**
 * Photo action a web page asks for: show one photo or a list of urls.
 */
enum class WebPhotoType {
    VIEW,
    URLS,
}
