package mypage

import jalvitro.mobile.R
import jalvitro.mobile.ui.screen.my.MySettingFragment

/** Hilt base of the settings screen (layout fragment_my_setting). */
abstract class AbstractSettings : MyPageHiltFragment(R.layout.fragment_my_setting) {
    override fun injectInto(component: Any) =
        (component as MySettingFragment_GeneratedInjector).injectMySettingFragment(this as MySettingFragment)
}
