package app.imagepicker

import app.receipt.upload.WebFragmentCallback

/** Hands a picker result (permission granted, picture taken) to the web screen's callback of its kind. */
fun WebFragmentCallback.onWebFragmentCallback(result: Any?) = invoke(result)
