package app.ui

fun observeLoadingStatus(fragment: BaseFragment) {
    val a = fragment.getViewModel().loadingStatus.status
    val owner = fragment.viewLifecycleOwner

    // Tied to the view lifecycle, so updates stop when the view is destroyed; false or null hides
    // loading.
    a.observe(owner) { newIsLoading ->
        when (newIsLoading) {
            true -> {
                fragment.showLoading()
            }

            else -> {
                fragment.hideLoading()
            }
        }
    }
}
