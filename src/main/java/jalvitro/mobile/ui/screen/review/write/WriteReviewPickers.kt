package jalvitro.mobile.ui.screen.review.write

import app.imagepicker.ImagePickerLauncher
import app.imagepicker.MediaPicker
import app.receipt.upload.WebFragmentCallback
import app.receipt.upload.WebFragmentTask
import java.io.File

/** The shared media picker (app.core's lazily made instance). */
fun MediaPicker.Companion.getInstance(): MediaPicker = app.core.getInstance()

private val sharedImagePicker = lazy { ImagePickerLauncher() }

/** The shared camera/gallery image picker, made on first use. */
fun ImagePickerLauncher.Companion.getInstance(): ImagePickerLauncher = sharedImagePicker.value

/**
 * Told the picked photo(s): the single-photo result (primaryListener) and the multi-select one
 * (secondaryListener). MediaPicker's multi-select field takes only the web screen's callbacks (asked
 * the owner of app.imagepicker to widen it to a function type); until then another listener is
 * stored for the single photo only.
 */
var MediaPicker.onSelectListener: ((Any?) -> Unit)?
    get() = primaryListener
    set(value) {
        primaryListener = value
        secondaryListener = value as? WebFragmentCallback
    }

/** Told when picking ends without a photo (resultListener); like the multi-select field, it takes only the web screen's callback. */
var MediaPicker.onCancelListener: (() -> Any)?
    get() = resultListener
    set(value) {
        resultListener = value as? WebFragmentTask
    }

/** Told the photo the image picker produced (its callback). */
var ImagePickerLauncher.onSelectListener: ((File) -> Unit)?
    get() = callback
    set(value) {
        callback = value
    }
