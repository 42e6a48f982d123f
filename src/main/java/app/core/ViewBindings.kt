/*
 * Two Kotlin helpers: one attaches an InputView text listener once, and one obtains an ML Kit
 * face-mesh detector for the given options.
 */
package app.core

import com.google.mlkit.vision.facemesh.FaceMeshDetection
import com.google.mlkit.vision.facemesh.FaceMeshDetector as i6_2
import jalvitro.mobile.custom.InputView
import com.google.mlkit.vision.facemesh.FaceMeshDetectorOptions as c_2

fun InputView.bindTextListener(value: String?, listener: ((Any?, Any?) -> Unit)?) {
    // Text is set only on the first attach, trimmed, with null read as empty.
    if (onTextChangedListener == null && listener != null) {
        onTextChangedListener = listener
        setText(value.orEmpty().trim())
    }
}

fun createFaceMeshDetector(options: c_2): i6_2 {
    return FaceMeshDetection.getClient(options)
}
