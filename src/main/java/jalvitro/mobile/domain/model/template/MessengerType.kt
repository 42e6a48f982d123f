/*
 * Lists the messenger choices offered at sign-up, each bound to a string resource through the
 * LocalizableEnum stringResId so callers can show a localized label, with NONE meaning none
 * chosen.
 */
package jalvitro.mobile.domain.model.template

import androidx.annotation.StringRes
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.enums.LocalizableEnum

/**
 * 회원가입 메신저 종류 타입
 */
enum class MessengerType : LocalizableEnum {
    NONE {
        @StringRes
        override val stringResId = R.string.title_none
    },
    WECHAT {
        @StringRes
        override val stringResId = R.string.title_wechat
    },
    WHATSAPP {
        @StringRes
        override val stringResId = R.string.title_whatsapp
    },
    LINE {
        @StringRes
        override val stringResId = R.string.title_line
    }
}
