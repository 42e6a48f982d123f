package jalvitro.mobile.ai

import androidx.fragment.app.FragmentActivity
import app.dialog.EventBus
import app.navigation.DialogHelper
import app.ui.binding.CameraOverlayBinding
import jalvitro.mobile.R
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.testing.AppTestRunner
import jalvitro.mobile.ui.screen.ai.analysesloading.AnalysesLoadingFragment
import jalvitro.mobile.ui.screen.ai.analysesresult.AnalysesResultFragment
import jalvitro.mobile.ui.screen.ai.detector.FaceDetectorFragment
import jalvitro.stub.server.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.dialog.MoveAction
import app.analyses.SkinConditionConfig
import jalvitro.mobile.ui.screen.ai.timeline.TimelineListFragment
import jalvitro.mobile.ui.screen.developer.scorebar.ScoreSeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analyses.RecommendTreatmentInfoCard
import app.adapter.BindableItemsAdapter
import com.google.android.material.chip.Chip
import jalvitro.mobile.domain.model.template.TagTemplate
import jalvitro.mobile.domain.model.template.TextTemplate
import jalvitro.mobile.domain.model.ui.brisavel.RecommendationsUiModel
import java.time.Duration

/**
 * The photo the face detector takes is uploaded and analysed on the backend stand-in while
 * the loading screen polls it; the result screen then shows the report the stand-in computed from
 * that photo, and saves it for the member (the timeline lists it). If the analysis takes more than a
 * minute, the loading screen offers to try again.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "ko-rKR")
class FaceAnalysisResultTest {

    /** A member with a birth date opens the face detector (as the activity's check does once the terms are agreed) and takes a photo. */
    private fun capture(server: BackendStandIn): FragmentActivity {
        StartApp.pointApiAt(server.baseUrl)
        StartApp.signedInMember(server)
        val activity = StartApp.launch(8000) as FragmentActivity
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.CAMERA)
        DialogHelper.navigate(R.id.action_terms_ui_naver_terms, null, EventBus)
        StartApp.settle(2000)
        val detector = AnalysisScreens.screen(activity) as FaceDetectorFragment
        AnalysisScreens.placeFace(detector)
        StartApp.settle(1000)
        // The capture button shows with a size a finger can tap.
        jalvitro.mobile.testing.Finger.tap((detector.binding as CameraOverlayBinding).actionButton)
        StartApp.settle(500)
        assertTrue(AnalysisScreens.screen(activity) is AnalysesLoadingFragment)
        return activity
    }

    /** The score bars shown under [view]. */
    private fun bars(view: View): List<ScoreSeekBar> = when {
        !view.isShown -> emptyList()
        view is ScoreSeekBar -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { bars(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun capturedPhotoIsAnalysedAndTheResultShowsTheStandInReport() {
        val server = BackendStandIn.start()
        try {
            val activity = capture(server)
            StartApp.settle(5000)
            assertTrue(AnalysisScreens.screen(activity) is AnalysesResultFragment)
            val analysis = server.state.analyses.values.single()
            assertEquals(36, analysis.memberAge)
            val report = analysis.report!!.getAsJsonObject("reports")
            val age = report.get("age").asInt
            val texts = AnalysisScreens.texts(activity)
            assertTrue(texts.containsAll(listOf((age / 10).toString(), (age % 10).toString())))
            assertTrue(texts.contains(report.getAsJsonObject("skinConditions").getAsJsonObject("comprehensiveAnalysis").get("explanation").asString))
            // The opinion is titled with the AI doctor's name (once, and never "null").
            val doctor = analysis.report!!.getAsJsonObject("doctor").get("name").asString
            assertTrue(texts.toString(), texts.contains(activity.getString(R.string.ai_doctor_format_text, doctor)) && texts.none { "null" in it })
            // The header's texts (the age's digits, its change, the comment, the doctor's title, the date) read apart.
            val result = AnalysisScreens.screen(activity)!!.requireView()
            AnalysisScreens.assertApart(*shownTexts(result.findViewById<View>(R.id.appBarLayout)!!).toTypedArray())
            // Collapsed, the pinned toolbar (the date, the share and ask icons) hides the header texts that scroll under it.
            val appBar = result.findViewById<com.google.android.material.appbar.AppBarLayout>(R.id.appBarLayout)!!
            appBar.setExpanded(false, false)
            StartApp.settle(500)
            val toolbar = allViews(appBar).filterIsInstance<androidx.appcompat.widget.Toolbar>().single()
            val bar = IntArray(2).also { toolbar.getLocationOnScreen(it) }.let { android.graphics.Rect(it[0], it[1], it[0] + toolbar.width, it[1] + toolbar.height) }
            val under = shownTexts(appBar).filter { t -> !allViews(toolbar).contains(t) &&
                IntArray(2).also { t.getLocationOnScreen(it) }.let { bar.contains(it[0] + t.width / 2, it[1] + t.height / 2) } }
            assertTrue(under.isNotEmpty() && under.all { jalvitro.mobile.testing.Finger.coverOf(it) != null })
            appBar.setExpanded(true, false)
            StartApp.settle(500)
            // Scrolled down, the condition bars show the stand-in's scores on the app's 0..10 scale, each with its band's
            // word; each condition's name, band word, bar and explanation read apart.
            val page = allViews(result.findViewById<View>(R.id.viewPager)!!).filterIsInstance<RecyclerView>().drop(1).first { it.isShown }
            page.scrollBy(0, 400)
            StartApp.settle(500)
            val scores = report.getAsJsonObject("skinConditions").entrySet().map { it.value.asJsonObject.get("score").asInt }
            val bars = bars(activity.window.decorView)
            assertTrue(bars.isNotEmpty() && bars.all { it.progress in scores })
            assertTrue(AnalysisScreens.texts(activity).containsAll(bars.map { activity.getString(SkinConditionConfig.fromScore(it.progress).titleRes) }))
            for (bar in bars) {
                var row: View = bar
                while ((row.parent as View) !is RecyclerView) row = row.parent as View
                AnalysisScreens.assertApart(bar, *shownTexts(row).toTypedArray())
            }
            // The list ends with the doctor's descriptions as a note: no title with a missing name.
            page.scrollToPosition(page.adapter!!.itemCount - 1)
            StartApp.settle(500)
            val last = StartApp.visibleTexts(page.layoutManager!!.findViewByPosition(page.adapter!!.itemCount - 1)!!)
            val descriptions = analysis.report!!.getAsJsonObject("doctor").getAsJsonArray("descriptions").joinToString("\n") { it.asString }
            assertEquals(listOf(descriptions), last)
            // The header's doctor-chat icon shows with a size; tapped, it first shows the member the caution.
            val chat = androidx.databinding.DataBindingUtil.findBinding<app.ui.binding.BrisaVelBinding>(AnalysisScreens.screen(activity)!!.requireView())!!.thirdIcon
            assertTrue(chat.drawable != null)
            jalvitro.mobile.testing.Finger.tap(chat)
            StartApp.settle(1000)
            assertTrue(AnalysisScreens.dialogTexts().contains(activity.getString(R.string.change_passmember_caution)))
            org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss()

            // The result was saved for the member when it loaded: the timeline of past analyses lists it.
            EventBus.post(MoveAction(R.id.action_to_capture, bundleOf("EXTRA_SELECT_TAB" to 0)))
            StartApp.settle(4000)
            assertTrue(AnalysisScreens.screen(activity) is TimelineListFragment)
            assertTrue(AnalysisScreens.texts(activity).contains(activity.getString(R.string.analysis_age, age.toString())))

            // The skin log main (the my page's skin log menu) shows the saved analysis's card: its "more" button has its
            // word and a size a finger can tap, and the header's location row, with no address found, says what it does.
            DialogHelper.navigate(R.id.action_deeplink_else_2, null, EventBus)
            StartApp.settle(3000)
            val main = AnalysisScreens.screen(activity)!!.requireView()
            // The weather's three readings each read under their word (fine dust, UV, humidity).
            val readings = listOf(R.string.skin_log_fine_dust, R.string.skin_log_uv, R.string.skin_log_humidity).map { word ->
                val label = AnalysisScreens.findText(main, activity.getString(word))!!
                val value = (label.parent as ViewGroup).getChildAt(1) as android.widget.TextView
                assertTrue(value.text.isNotEmpty())
                listOf(label, value)
            }
            AnalysisScreens.assertApart(*readings.flatten().toTypedArray())
            val location = allViews(main).filterIsInstance<android.widget.TextView>().single { it.hint?.toString() == activity.getString(R.string.skin_log_location_hint) }
            assertTrue(location.text.isEmpty())
            jalvitro.mobile.testing.Finger.check(location)
            val more = AnalysisScreens.findText(main, activity.getString(R.string.analyses_more))!!
            jalvitro.mobile.testing.Finger.scrollIntoSight(more, 500)
            jalvitro.mobile.testing.Finger.check(more)
        } finally {
            server.stop()
        }
    }

    @Test
    fun analysisLongerThanAMinuteOffersToTryAgain() {
        val server = BackendStandIn.start()
        try {
            server.state.analysisMillis = 10 * 60_000L
            val activity = capture(server)
            StartApp.settle(2000)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
            StartApp.settle(500)
            assertTrue(AnalysisScreens.screen(activity) is AnalysesLoadingFragment)
            assertTrue(AnalysisScreens.dialogTexts().contains(activity.getString(R.string.retry)))
        } finally {
            server.stop()
        }
    }

    /**
     * The stand-in no longer has the analysis when the result screen saves it: the save fails, and a dialog on a panel
     * asks to try again, with 확인 and 취소.
     */
    @Test
    fun failedSaveAsksToTryAgainOrCancel() {
        val server = BackendStandIn.start()
        try {
            val activity = capture(server)
            // The stand-in is held while the app runs, so the report can't reach the app before the analysis is gone from the
            // stand-in (as if it had expired): the result shows, and the stand-in refuses to save it.
            var served = false
            while (!served) {
                synchronized(server.state) {
                    served = server.state.analyses.values.single().report != null
                    if (served) server.state.analyses.clear() else shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                }
                Thread.sleep(50)
            }
            StartApp.settle(3000)
            assertTrue(AnalysisScreens.screen(activity) is AnalysesResultFragment)
            val words = listOf(R.string.brisa_vel_title, R.string.brisa_vel_message, R.string.cancel, R.string.positive_text_5).map { activity.getString(it) }
            // 확인 tries again and, refused again, asks again; 취소 leaves the dialog for the result.
            for (tap in listOf(words[3], words[2])) {
                val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView
                assertEquals(words, AnalysisScreens.dialogTexts())
                // The words stand on the dialog's opaque panel, not over the result screen.
                val panel = AnalysisScreens.findText(dialog, words[1])!!.parent as View
                assertEquals(255, ((panel.background as? android.graphics.drawable.ColorDrawable)?.alpha ?: 0))
                // Each button is a finger's height (48dp), as dialog_text_two_btn's are.
                words.drop(2).forEach { assertTrue(AnalysisScreens.findText(dialog, it)!!.height >= 48 * activity.resources.displayMetrics.density) }
                AnalysisScreens.clickText(dialog, tap)
                StartApp.settle(2000)
            }
            assertEquals(emptyList<String>(), AnalysisScreens.dialogTexts())
            assertTrue(AnalysisScreens.screen(activity) is AnalysesResultFragment)
        } finally {
            server.stop()
        }
    }

    /**
     * A treatment recommendation card (RecommendTreatmentInfoCard, as the analysis view model lists it) shows one chip
     * a tag ("<label> <value>") and its suggestion targets, in the app's rows adapter (BindableItemsAdapter). No
     * component builds that view model (app.analysis.BrisaVelViewModel), so the card is listed here directly.
     */
    @Test
    fun recommendationCardShowsItsTagChips() {
        val server = BackendStandIn.start()
        try {
            StartApp.pointApiAt(server.baseUrl)
            val activity = StartApp.launch(8000) as FragmentActivity
            val model = RecommendationsUiModel(title = "울쎄라", tagSummaries = listOf(R.string.item_title_anesthesia to TagTemplate(1, "수면 마취", "")),
                suggestionTargets = listOf(TextTemplate(2, "탄력", "처진 피부")))
            val list = RecyclerView(activity).apply {
                layoutManager = LinearLayoutManager(activity)
                adapter = BindableItemsAdapter().apply { setItems(listOf(RecommendTreatmentInfoCard(model) {})) }
            }
            activity.addContentView(list, ViewGroup.LayoutParams(-1, -1))
            StartApp.settle(500)
            val chip = allViews(list).filterIsInstance<Chip>().single()
            assertEquals(activity.getString(R.string.item_title_anesthesia) + " 수면 마취", chip.text.toString())
            assertTrue(chip.isShown && chip.width > 0)
            assertTrue(StartApp.visibleTexts(list).containsAll(listOf("울쎄라", "처진 피부")))
        } finally {
            server.stop()
        }
    }

    /** The shown text views under [view] that show a text. */
    private fun shownTexts(view: View): List<android.widget.TextView> =
        allViews(view).filterIsInstance<android.widget.TextView>().filter { it.isShown && it.text.isNotEmpty() }

    private fun allViews(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()
}
