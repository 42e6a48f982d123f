/*
 * Enum of app-to-app targets, holding the single constant NAVERMAP.
 */
package jalvitro.mobile.domain.model.enums

enum class AppToAppType {
    NAVERMAP
}
