/*
 * Link kinds whose value string equals each constant's name.
 */
package jalvitro.mobile.domain.model.enums

enum class LinkType(val value: String) {
    DEEP_LINK("DEEP_LINK"),
    WEB("WEB"),
    NONE("NONE")
}
