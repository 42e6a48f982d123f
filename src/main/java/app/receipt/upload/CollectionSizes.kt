package app.receipt.upload

/**
 * Kind of a [WebViewSingleEvent] the web view model sends to its fragment.
 */
enum class CollectionSizes {
    /** Load the URL in the event value. */
    LOADURL,
    /** Call the test scheme in the event value. */
    TEST_CALL_SCHEME,
    /** The page's URI pattern (event value) is known. */
    URI_PATTERN,
    /** Change the app bar to the params in the event value. */
    CHANGE_APPBAR,
    /** An image upload finished successfully. */
    IMAGE_UPLOAD_SUCCESS,
    /** An image upload failed. */
    IMAGE_UPLOAD_FAIL,
    /** Load the page the parsed load-url params in the event value name (WebFragment.loadUrlWithParams). */
    LOAD_URL_WITH_PARAMS,
    /** Reload the web view (and the member summary the page changed). */
    REFRESH_WEBVIEW,
}
