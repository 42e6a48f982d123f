package app.ui

/**
 * The screen's own view model (the navigator unless the screen keeps another one), for callers
 * that read it as getViewModel(); no evidence beyond collectLoginEvents.
 */
fun BaseFragment.getViewModel(): AppViewModel = viewModel()
