package jalvitro.mobile.ai

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.dialog.EventBus
import app.dialog.MoveAction
import jalvitro.mobile.R
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.testing.AppTestRunner
import jalvitro.mobile.ui.screen.ai.timeline.TimelineListFragment
import jalvitro.mobile.ui.screen.ixvinix.detail.IxviNixDetailFragment
import jalvitro.stub.server.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Job 3, the skin log: a member who linked a hospital's skin-log account (the stand-in keeps the
 * link) opens the timeline's skin-log tab, which lists that account's photos by date and hospital;
 * a tapped log opens its detail with the sales events the stand-in recommends for its hospital.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "ko-rKR")
class SkinLogTimelineTest {
    @Test
    fun linkedSkinLogIsListedAndOpensItsDetail() {
        val server = BackendStandIn.start()
        try {
            StartApp.pointApiAt(server.baseUrl)
            val token = StartApp.signedInMember(server)
            AnalysisScreens.linkedSkinLog(server, token.get("accessToken").asString, "482913")
            val activity = StartApp.launch(8000) as FragmentActivity
            EventBus.post(MoveAction(R.id.action_to_capture, bundleOf("EXTRA_SELECT_TAB" to 1)))
            StartApp.settle(5000)
            assertTrue(AnalysisScreens.screen(activity) is TimelineListFragment)
            val texts = AnalysisScreens.texts(activity)
            assertTrue(texts.toString(), texts.contains("Clearwater Skin Clinic"))

            fun find(v: View): View? = when {
                !v.isShown -> null
                v is TextView && v.text.toString() == "Clearwater Skin Clinic" -> v
                v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
                else -> null
            }
            var row: View = find(activity.window.decorView)!!
            while (!row.hasOnClickListeners()) row = row.parent as View
            row.performClick()
            StartApp.settle(3000)
            val detail = AnalysisScreens.screen(activity) as IxviNixDetailFragment
            // The sales events recommended for the log's hospital: two of the stand-in's five events.
            assertEquals(2, detail.viewModel.listBuilder.currentList().size)
        } finally {
            server.stop()
        }
    }
}
