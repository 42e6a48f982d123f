package app.ui.binding

/**
 * The member info screen's binding base (fragment_my_info): CardGridBinding holds its views, the
 * eight included layout_my_info rows and the screen's view model.
 */
typealias MyInfoBindingBase = CardGridBinding

/** An included layout_my_info row (title and value); the mapper binds that layout with LayoutMyInfoBindingImpl. */
typealias IncludedLayout = LayoutMyInfoBindingImpl
