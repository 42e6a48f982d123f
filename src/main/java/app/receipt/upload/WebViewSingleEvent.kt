/*
 * Pairs an event type with an untyped, possibly null value.
 */
package app.receipt.upload

data class WebViewSingleEvent(
    val type: CollectionSizes,
    val value: Any?,
)
