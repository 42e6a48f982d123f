package app.dialog

/**
 * Key of a dialog event: DialogManager keeps at most one open dialog per key, and the key picks
 * which dialog layout an event is shown with.
 */
enum class ActionType {
    DEFAULT,
    ONE_BUTTON,
    TWO_BUTTON,
    TITLE_CONTENTS,
    LOGIN,
    PERMISSION,
    UPDATE,
    HOME_COUNTRY_SETTING,
    ANALYSES_TIME_OUT
}
