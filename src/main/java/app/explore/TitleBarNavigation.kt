package app.explore

/**
 * Back handling of the stateful screens' title bar: the back button runs [onBack] in place of the
 * default action.
 */
fun TitleBarViewModel.setOnBackClick(onBack: () -> Unit) {
    titleBarModel.setOnBackEvent(onBack)
}

/** Leaves the current screen, as the back navigation of the view model does. */
fun TitleBarViewModel.popBackStack() {
    navigateBack()
}
