package app.ui.actions

/**
 * The review tab list's view model under the name the review actions of this package use: they
 * read its tab containers (adapterItems) and hide its like tooltip per tab, which is
 * [ReviewViewModel].
 */
typealias ReviewListViewModel = ReviewViewModel
