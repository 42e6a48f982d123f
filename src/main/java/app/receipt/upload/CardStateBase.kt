package app.receipt.upload

/**
 * What the web page asked the app to pick, paired with the allowed count in WebViewModel's pair
 * state: DEFAULT for the photo picker (PICKER), RECEIPT for a single receipt capture.
 */
enum class CardStateBase {
    DEFAULT,
    RECEIPT,
}
