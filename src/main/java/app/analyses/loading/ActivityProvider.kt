/*
 * Returns, by mode, the hosting activity's ViewModelStore (0), its default creation extras (1) or
 * its default factory (2), and returns the fragment itself for any other mode.
 */
package app.analyses.loading

import jalvitro.mobile.ui.screen.ai.analysesloading.AnalysesLoadingFragment

class ActivityProvider(val fragment: AnalysesLoadingFragment, val mode: Int) : () -> Any {

    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                // requireActivity throws if the fragment is detached.
                fragment.requireActivity().viewModelStore
            }

            1 -> {
                fragment.requireActivity().defaultViewModelCreationExtras
            }

            2 -> {
                fragment.requireActivity().defaultViewModelProviderFactory
            }

            else -> fragment
        }
    }
}
