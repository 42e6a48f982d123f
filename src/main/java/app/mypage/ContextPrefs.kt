package app.mypage

import android.content.Context
import android.content.SharedPreferences
import jalvitro.mobile.domain.constants.Constants

/**
 * The app's main preferences (where "use_app_push" is kept, as UserSession.prefs), as
 * SetAppPushCoroutine reads them from a context.
 */
internal val Context.pref: SharedPreferences
    get() = getSharedPreferences(Constants.Preference.PREFERENCE_YEOSHIN, Context.MODE_PRIVATE)
