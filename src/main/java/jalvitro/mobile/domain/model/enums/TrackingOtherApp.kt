/*
 * Pairs each tracked app's Android package name with the label used when reporting it.
 */
package jalvitro.mobile.domain.model.enums

enum class TrackingOtherApp(val packageName: String, val trackingName: String) {
    BABITALK("com.sleet.beautyplastic", "BABITALK"),
    GANGNAM_UNNI("com.gangnam.sister", "GANGNAMUNNI")
}
