package app.holder

/** Three callbacks of a home card, in the order the card reads them. */
class CardCallbacks<A, B, C>(
    val first: A,
    val second: B,
    val third: C
)
