package jalvitro.mobile.domain.model.enums

import com.google.android.recaptcha.RecaptchaAction

/** The screens that ask for a reCAPTCHA token, each with the action it reports to reCAPTCHA. */
enum class RecaptchaActionType(val action: RecaptchaAction) {
    ACTION_SIGNUP(RecaptchaAction.SIGNUP),
    ACTION_FIND(RecaptchaAction.custom("find")),
    ACTION_MODIFY_PROFILE(RecaptchaAction.custom("modify_profile")),
    ACTION_WITHDRAW(RecaptchaAction.custom("withdraw")),
}
