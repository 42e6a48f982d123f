package app.imagepicker

import jalvitro.mobile.photoeditor.PhotoEditViewModel

/**
 * The member MediaPicker's `lazyValue` names by reference (`PhotoEditViewModel::clearPaymentMethods`).
 * no evidence beyond MediaPicker: the lazy is never read, and the editor's view model holds no
 * payment methods, so there is nothing for it to clear.
 */
internal fun PhotoEditViewModel.clearPaymentMethods() = Unit
