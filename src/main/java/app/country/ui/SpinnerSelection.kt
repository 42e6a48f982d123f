package app.country.ui

import android.graphics.drawable.Drawable
import com.skydoves.powerspinner.PowerSpinnerView

/**
 * The background of the spinner's selected row. The served PowerSpinner (1.2.5) has no such
 * attribute, so no row gets one.
 */
val PowerSpinnerView.spinnerSelectedItemBackground: Drawable?
    get() = null

/** The check shown on the selected spinner row: the row binding's image view. */
val app.ui.binding.ImageTextBinding.ivSelected get() = imageView
