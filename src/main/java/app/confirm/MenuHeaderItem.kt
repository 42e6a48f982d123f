package app.confirm

/**
 * Base of the events of the phone verification screen (country picked, number and code typed,
 * confirm state).
 */
abstract class MenuHeaderItem
