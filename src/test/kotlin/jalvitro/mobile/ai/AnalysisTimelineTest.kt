package jalvitro.mobile.ai

import androidx.core.os.bundleOf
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
 * Job 2, the timeline: a member who saved a face analysis on an earlier run opens the list of
 * past analyses (as the skin log's LIST_ANALYSIS link does); the analyses tab shows the saved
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
            EventBus.post(MoveAction(R.id.action_to_capture, bundleOf("EXTRA_SELECT_TAB" to 0)))
            StartApp.settle(4000)
            assertTrue(AnalysisScreens.screen(activity) is TimelineListFragment)
            val age = server.state.analyses.getValue(id).report!!.getAsJsonObject("reports").get("age").asInt
            val texts = AnalysisScreens.texts(activity)
            assertTrue(texts.toString(), texts.contains(activity.getString(R.string.analysis_age, age.toString())))
            assertTrue(texts.toString(), texts.contains("31세"))
        } finally {
            server.stop()
        }
    }
}
