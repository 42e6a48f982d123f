/*
 * Mirrors the view model's loading flag onto MainActivity's loading indicator; true shows it,
 * while false or null hides it.
 */
package app.ui

import jalvitro.mobile.ui.MainActivity

fun observeLoadingStatus(fragment: BaseFragment) {
    val a = fragment.viewModel().loadingStatus.status
    val owner = fragment.viewLifecycleOwner

    // Tied to the view lifecycle owner, so the observer is dropped with the view.
    a.observe(owner) { newIsLoading ->
        when (newIsLoading) {
            true -> {
                (fragment.baseInterface as MainActivity).setLoadingVisible(true)
            }

            else -> {
                (fragment.baseInterface as MainActivity).setLoadingVisible(false)
            }
        }
    }
}
