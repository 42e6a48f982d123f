package app.review.listener

/**
 * What a review image cell holds for its taps. The cell reads the card that owns the image from
 * the concrete callback (adapter.ReviewCardImageCallback) and reports the tapped position to it.
 */
interface ImageClickCallback
