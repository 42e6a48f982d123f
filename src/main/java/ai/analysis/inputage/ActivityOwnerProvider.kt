package ai.analysis.inputage

import jalvitro.mobile.ui.screen.ai.inputage.AnalysesInputAgeFragment

/**
 * ActivityOwnerProvider
 *
 * 상위 액티비티 소유 설정 제공자
 *  - 상위 액티비티 ViewModelStore 제공
 *  - 상위 액티비티 CreationExtras 제공
 *  - 상위 액티비티 Factory 제공
 */
internal class ActivityOwnerProvider(private val fragment: AnalysesInputAgeFragment, val selector: Int) : () -> Any {

    /**
     * Selectors 0, 1 and 2 give the activity's store, extras and factory, so the view model
     * outlives this fragment. Any other selector returns the fragment.
     */
    override fun invoke(): Any = when (selector) {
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
