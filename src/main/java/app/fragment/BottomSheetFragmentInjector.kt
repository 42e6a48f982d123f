package app.fragment

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/**
 * Entry point of the fragment component for [BottomSheetFragment]: the fragment checks that its
 * generated component implements this interface when it is first attached.
 */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface BottomSheetFragmentInjector {
    fun injectBottomSheetFragment(fragment: BottomSheetFragment)
}
