package app.listsheet

import app.ui.binding.FragmentCreateCardBinding
import com.google.android.material.textfield.TextInputEditText
import jalvitro.mobile.custom.InputView

/**
 * The card form's birth-date edit text (ActionCallback kind 14 writes the picked date into it).
 * CardViewModel declares its five inputs in the order card number, expiry, password, personal id
 * (birthDateInput) and business number; the form's five InputViews are first..fifthInput, so the
 * birth date is the fourth one's edit text.
 */
val FragmentCreateCardBinding.birthDateEditText: TextInputEditText
    get() = InputView.findEditText(fourthInput)
