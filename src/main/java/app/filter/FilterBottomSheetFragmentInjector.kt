package app.filter

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/**
 * Entry point of the fragment component for [FilterBottomSheetFragment]: the fragment checks that its
 * generated component implements this interface when it is first attached.
 */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface FilterBottomSheetFragmentInjector {
    fun injectFilterBottomSheetFragment(fragment: FilterBottomSheetFragment)
}
