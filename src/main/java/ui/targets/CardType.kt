package ui.targets

/** Kind of card a tag cell sits in; value is the name sent with attribution events. */
enum class CardType(val value: String) {
    Default("Default"),
    Consultation("Consultation"),
}
