package app.home.cards

/**
 * Names ClickActionLambda (kinds 4 and 7) gives the carousel area whose callbacks.onEventClick it
 * calls with the tapped event: the same shape as CarouselArea (kinds 6 and 11), so one class.
 */
typealias CarouselAreaHolder = CarouselArea

/** See [CarouselAreaHolder]: kind 4 reads the same callbacks.onEventClick slot. */
typealias ListItemController = CarouselArea
