package app.confirm

/**
 * The events of the phone verification screen; [MenuHeaderItem] is their base class.
 */
typealias VerifyEvent = MenuHeaderItem
