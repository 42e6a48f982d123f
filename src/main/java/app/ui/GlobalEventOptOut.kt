package app.ui

/**
 * Marks a BaseFragment that does not collect the app-wide font-scale events.
 */
interface GlobalEventOptOut
