package jalvitro.mobile.ai

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.navigation.DialogHelper
import app.ui.binding.AnalysisCardBinding
import jalvitro.mobile.testing.Finger
import jalvitro.mobile.ui.screen.ixvinix.skinlogmain.IxviNixMainFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.dialog.EventBus
import app.dialog.MoveAction
import jalvitro.mobile.R
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.testing.AppTestRunner
import jalvitro.mobile.ui.screen.ai.timeline.TimelineListFragment
import jalvitro.stub.server.BackendStandIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The timeline: a member who saved a face analysis on an earlier run opens the list of
 * past analyses from the skin log main's analyses card ("more"); the analyses tab shows the saved
 * report's analysed age and the age the member gave, from the backend stand-in.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "ko-rKR")
class AnalysisTimelineTest {
    @Test
    fun timelineListsTheMembersSavedAnalysis() {
        val server = BackendStandIn.start()
        try {
            StartApp.pointApiAt(server.baseUrl)
            val token = StartApp.signedInMember(server)
            val id = AnalysisScreens.savedAnalysis(server, token.get("accessToken").asString, 31)
            val activity = StartApp.launch(8000) as FragmentActivity
            // The skin log main (as the my page's skin log menu opens it) shows the saved analysis's card; its "more"
            // opens the member's analyses, the timeline on its analyses tab.
            DialogHelper.navigate(R.id.action_deeplink_else_2, null, EventBus)
            StartApp.settle(3000)
            assertTrue(AnalysisScreens.screen(activity) is IxviNixMainFragment)
            val card = allViews(activity.window.decorView).firstNotNullOf { DataBindingUtil.getBinding<ViewDataBinding>(it) as? AnalysisCardBinding }
            Finger.tap(card.reportButton)
            StartApp.settle(4000)
            assertTrue(AnalysisScreens.screen(activity) is TimelineListFragment)
            val age = server.state.analyses.getValue(id).report!!.getAsJsonObject("reports").get("age").asInt
            val texts = AnalysisScreens.texts(activity)
            assertTrue(texts.toString(), texts.contains(activity.getString(R.string.analysis_age, age.toString())))
            assertTrue(texts.toString(), texts.contains("31세"))
            // The tabs read what they hold: the member's analyses, then the hospital skin logs.
            val tabs = allViews(activity.window.decorView).filterIsInstance<com.google.android.material.tabs.TabLayout>().single { it.isShown }
            assertTrue(listOf("AI 피부 분석", "병원 스킨로그") == (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
            assertTrue(tabs.getTabAt(0)!!.isSelected)
        } finally {
            server.stop()
        }
    }

    /**
     * A member with no analysis yet opens the timeline's analyses tab (as the LIST_ANALYSIS link does): its empty
     * card's "피부 분석하러 가기" starts a face analysis, whose check shows the face analysis terms sheet.
     */
    @Test
    fun timelinesEmptyCardStartsAnAnalysis() {
        val server = BackendStandIn.start()
        try {
            StartApp.pointApiAt(server.baseUrl)
            StartApp.signedInMember(server)
            val activity = StartApp.launch(8000) as FragmentActivity
            EventBus.post(MoveAction(R.id.action_to_capture, bundleOf("EXTRA_SELECT_TAB" to 0)))
            StartApp.settle(4000)
            assertTrue(AnalysisScreens.screen(activity) is TimelineListFragment)
            assertTrue(AnalysisScreens.texts(activity).toString(), AnalysisScreens.texts(activity).contains(activity.getString(R.string.non_face_analysis_history)))
            AnalysisScreens.clickText(activity.window.decorView, "피부 분석하러 가기")
            StartApp.settle(3000)
            val sheet = activity.supportFragmentManager.findFragmentByTag("TermsDialogFragment") as DialogFragment
            assertTrue(StartApp.visibleTexts(sheet.requireDialog().window!!.decorView).contains("동의하고 계속하기"))
        } finally {
            server.stop()
        }
    }

    private fun allViews(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()
}
