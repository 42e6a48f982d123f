/*
 * Returns, by kind, the host activity's ViewModelStore, creation extras or factory, or otherwise
 * the fragment itself.
 */
package app.analysis

import jalvitro.mobile.ui.screen.ai.analysesresult.AnalysesResultFragment

class FragmentStoreProvider(
    private val fragment: AnalysesResultFragment,
    private val kind: Int
) : () -> Any {
    /**
     * requireActivity throws if the fragment is not attached, so invoke only while it is attached.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                fragment.requireActivity().viewModelStore
            }
            1 -> {
                fragment.requireActivity().defaultViewModelCreationExtras
            }
            2 -> {
                fragment.requireActivity().defaultViewModelProviderFactory
            }
            else -> {
                fragment
            }
        }
    }
}
