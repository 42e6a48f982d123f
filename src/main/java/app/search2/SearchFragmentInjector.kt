package app.search2

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import jalvitro.mobile.ui.screen.search.SearchFragment

/**
 * Entry point of the fragment component for [SearchFragment]: the fragment's Hilt base
 * ([HiltFragmentBase]) casts its generated component to this interface when it is first attached.
 */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface SearchFragmentInjector {
    fun injectSearchFragment(fragment: SearchFragment)
}
