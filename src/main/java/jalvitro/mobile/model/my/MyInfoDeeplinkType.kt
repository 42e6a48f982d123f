/*
 * Deep-link targets for MyInfo; WITHDRAW is the only one.
 */
package jalvitro.mobile.model.my

enum class MyInfoDeeplinkType {
    WITHDRAW,
}
