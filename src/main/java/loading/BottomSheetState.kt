package loading

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import jalvitro.mobile.ui.screen.ai.analysesloading.AnalysesLoadingFragment

/**
 * Entry point of the fragment component for [AnalysesLoadingFragment]: the fragment checks that its
 * generated component implements this interface when it is first attached.
 */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface BottomSheetState {
    fun injectAnalysesLoadingFragment(fragment: AnalysesLoadingFragment)
}
