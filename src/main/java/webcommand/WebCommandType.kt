package webcommand

/** What a [WebCommand] asks the web view to do. */
enum class WebCommandType {
    /** Rebuild the appbar from the given appbar params. */
    CHANGE_APPBAR,
    /** Apply the matched uri pattern to the screen. */
    URI_PATTERN,
    /** Run the given test scheme url as if the page had called it. */
    TEST_CALL_SCHEME,
    /** Load the given url. */
    LOADURL
}
