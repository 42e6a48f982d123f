package app.photoeditor

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import jalvitro.mobile.photoeditor.PhotoEditFragment

/**
 * Entry point of the fragment component for [PhotoEditFragment]: the fragment checks that its
 * generated component implements this interface when it is first attached.
 */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface FragmentInjector {
    fun injectPhotoEditFragment(fragment: PhotoEditFragment)
}
