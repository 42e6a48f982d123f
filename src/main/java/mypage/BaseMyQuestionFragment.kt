package mypage

import jalvitro.mobile.R
import jalvitro.mobile.ui.screen.my.MyQuestionFragment

/** Hilt base of the my-question screen (layout fragment_my_questions). */
abstract class BaseMyQuestionFragment : MyPageHiltFragment(R.layout.fragment_my_questions) {
    override fun injectInto(component: Any) =
        (component as MyQuestionFragment_GeneratedInjector).injectMyQuestionFragment(this as MyQuestionFragment)

    /** Closes the screen (the title bar's back event). */
    fun goBack() = navigator.navigateBack()
}
