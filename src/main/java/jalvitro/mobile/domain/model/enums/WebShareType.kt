package jalvitro.mobile.domain.model.enums

/**
 * Share action a web page asks for: share the given url.
 */
enum class WebShareType {
    URL,
}
