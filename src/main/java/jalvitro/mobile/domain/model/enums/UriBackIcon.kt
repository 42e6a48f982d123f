package jalvitro.mobile.domain.model.enums

/**
 * Back button icon of the title bar: an arrow or a close mark.
 */
enum class UriBackIcon {
    BACK,
    CLOSE,
}
