package app.ixvinix.async

/** Click handler of a fray/analyses card: the card's binding calls invoke() when the view is tapped. */
typealias ClickCallback = () -> Unit

/** Opens the analysis detail from a card row; the binding calls invoke() with no arguments. */
typealias AnalysesDetailClick = () -> Unit
