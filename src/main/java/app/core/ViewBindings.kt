package app.core

import C9.h6_2
import C9.i6_2
import O3.d_2
import jalvitro.mobile.custom.InputView
import y9.c_2

fun InputView.bindTextListener(value: String?, listener: ((Any?, Any?) -> Unit)?) {
    // This runs only once. After a listener is attached, later calls change neither the listener
    // nor the text. Null text becomes empty.
    if (onTextChangedListener == null && listener != null) {
        onTextChangedListener = listener
        setText(value.orEmpty().trim())
    }
}

fun createFaceMeshDetector(options: c_2): i6_2 {
    val builder = d_2(5, false)
    builder.b = h6_2.FACE_MESH
    return i6_2(builder)
}
