package colors

/** The typography screen's name for [ColorResolver]: a colour resource's colour for a context. */
typealias ContextColors = ColorResolver
