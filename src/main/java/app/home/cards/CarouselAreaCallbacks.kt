package app.home.cards

/** The callback slots of a carousel area: the area holds its event and scrap taps itself. */
val CarouselArea.callbacks: CarouselArea get() = this
