package mypage

import jalvitro.mobile.R
import jalvitro.mobile.ui.screen.my.MyScrapFragment

/** Hilt base of the scrap screen (layout fragment_my_scrap). */
abstract class BaseMyScrapFragment : MyPageHiltFragment(R.layout.fragment_my_scrap) {
    override fun injectInto(component: Any) =
        (component as MyScrapFragment_GeneratedInjector).injectMyScrapFragment(this as MyScrapFragment)
}
