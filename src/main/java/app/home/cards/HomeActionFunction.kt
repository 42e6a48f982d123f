package app.home.cards

/**
 * Click action of the home location tab card and its cells; the bound layout passes the clicked
 * view.
 */
interface HomeActionFunction : (Any?) -> Unit
