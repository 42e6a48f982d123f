package app.signup

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.ViewDataBinding
import app.ui.binding.CardFormBinding

/**
 * The names PhoneNumFragmentCollector gives the views of the phone step's binding (InputPhoneNumFragment's
 * binding, PhoneInputBinding per DataBinderMapperImpl for fragment_sign_up_input_phone_num): its second
 * field is the phone number (its phoneNumberInput), the first the SMS code (as SignUpScreenViews' etPhoneNum/etCode).
 */
internal val ViewDataBinding.phoneNumberInput: AppCompatEditText
    get() = (this as CardFormBinding).emailInput

internal val ViewDataBinding.authCodeInput: AppCompatEditText
    get() = (this as CardFormBinding).nameInput

/** The layout has no ScrollView: the form's root is what scrolls (no evidence beyond PhoneNumFragmentCollector). */
internal val ViewDataBinding.scrollView: View
    get() = root
