package jalvitro.mobile.domain.model.enums

/**
 * Help center screen a web page asks to open.
 */
enum class ZendeskType {
    HOME,
    QUESTION,
    NOTIFICATION,
}
