package jalvitro.mobile.domain.model.enums

/**
 * Push setting the web page asked for through the JS interface: NONE when no request is pending,
 * ON to turn push notifications on, OFF to turn them off.
 */
enum class JSInterfacePushType {
    NONE,
    ON,
    OFF,
}
