package facedetector

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import jalvitro.mobile.ui.screen.ai.detector.FaceDetectorFragment

/**
 * Entry point of the fragment component for [FaceDetectorFragment]: the fragment checks that its
 * generated component implements this interface when it is first attached.
 */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface FaceDetectorFragmentInjector {
    fun injectFaceDetectorFragment(fragment: FaceDetectorFragment)
}
