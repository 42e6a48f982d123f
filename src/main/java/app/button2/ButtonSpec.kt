package app.button2

import jalvitro.mobile.R
import jalvitro.mobile.domain.constants.Constants

/**
 * The look of each social-login button: fill, label colour, border, logo and label. The id is the
 * value of the styledButtonSpec attribute; [provider] is the login provider the button starts.
 * [border] is the stroke width in pixels, 0 for none.
 */
enum class ButtonSpec(
    val id: Int,
    val provider: Constants.Provider,
    val backgroundColorRes: Int,
    val textColorRes: Int,
    val border: Int,
    val startIconRes: Int,
    val titleRes: Int,
    val text: String,
) {
    KAKAO_TALK(0, Constants.Provider.KAKAO, R.color.social_kakao, R.color.social_kakao_label, 0, R.drawable.logo_kakao, R.string.social_login_kakao_talk, "카카오톡"),
    KAKAO_ACCOUNT(1, Constants.Provider.KAKAO, R.color.social_kakao, R.color.social_kakao_label, 0, R.drawable.logo_kakao, R.string.social_login_kakao_account, "카카오계정"),
    NAVER(2, Constants.Provider.NAVER, R.color.social_naver, R.color.white, 0, R.drawable.logo_naver, R.string.social_login_naver, "네이버"),
    GOOGLE(3, Constants.Provider.GOOGLE, R.color.white, R.color.social_google_label, 2, R.drawable.logo_google, R.string.social_login_google, "Google"),
    FACEBOOK(4, Constants.Provider.FACEBOOK, R.color.social_facebook, R.color.white, 0, R.drawable.logo_facebook, R.string.social_login_facebook, "Facebook"),
    APPLE(5, Constants.Provider.APPLE, R.color.social_apple, R.color.white, 0, R.drawable.logo_apple, R.string.social_login_apple, "Apple"),
    SYSTEM(6, Constants.Provider.SYSTEM, R.color.white, R.color.text_list, 2, 0, R.string.social_login_system, "");

    /** The round button shows the same logo as the start icon. */
    val roundIconRes: Int get() = startIconRes
    val iconRes: Int get() = startIconRes
    val imageRes: Int get() = startIconRes
    val titleColor: Int get() = textColorRes
    val messageRes: Int get() = titleRes
    /** Card stroke for the card-style buttons, the same as [border]. */
    val strokeWidth: Int get() = border
}
