package app.signup

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.ViewDataBinding
import app.ui.binding.CardFormBinding

/**
 * The names PhoneNumFragmentCollector gives the views of the phone step's binding (InputPhoneNumFragment's
 * binding, CardFormBinding per DataBinderMapperImpl for fragment_sign_up_input_phone_num): the first
 * field is the phone number, the second the SMS code (as SignUpScreenViews' etPhoneNum/etCode).
 */
internal val ViewDataBinding.phoneNumberInput: AppCompatEditText
    get() = (this as CardFormBinding).nameInput

internal val ViewDataBinding.authCodeInput: AppCompatEditText
    get() = (this as CardFormBinding).emailInput

/** The layout has no ScrollView: the form's root is what scrolls (no evidence beyond PhoneNumFragmentCollector). */
internal val ViewDataBinding.scrollView: View
    get() = root
