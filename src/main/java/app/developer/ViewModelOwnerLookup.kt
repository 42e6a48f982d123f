package app.developer

import jalvitro.mobile.ui.screen.developer.DeveloperModeFragment

/**
 * Supplies the activity's view model store, creation extras or factory, or the fragment itself, chosen by [index].
 */
class ViewModelOwnerLookup(
    private val fragment: DeveloperModeFragment,
    private val index: Int
) : () -> Any {
    /**
     * Indices 0 to 2 call requireActivity, which throws if the fragment is detached. Any other
     * index returns the fragment.
     */
    override operator fun invoke() = when (index) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
