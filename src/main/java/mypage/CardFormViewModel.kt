package mypage

import jalvitro.mobile.R
import jalvitro.mobile.ui.screen.my.RecentlyFragment

/** Hilt base of the recently viewed screen (layout fragment_recently). */
abstract class CardFormViewModel : MyPageHiltFragment(R.layout.fragment_recently) {
    override fun injectInto(component: Any) =
        (component as RecentlyFragment_GeneratedInjector).injectRecentlyFragment(this as RecentlyFragment)
}
