package ageinput

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import jalvitro.mobile.ui.screen.ai.inputage.AnalysesInputAgeFragment

/**
 * Entry point of the fragment component for [AnalysesInputAgeFragment]: the fragment checks that
 * its generated component implements this interface when it is first attached.
 */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface AnalysesInputAgeFragmentInjector {
    fun injectAnalysesInputAgeFragment(fragment: AnalysesInputAgeFragment)
}
