package jalvitro.mobile.ai

import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.mlkit.vision.common.PointF3D
import com.google.mlkit.vision.facemesh.FaceMesh
import com.google.mlkit.vision.facemesh.FaceMeshPoint
import com.google.mlkit.vision.facemesh.StandInFaces
import jalvitro.mobile.R
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.ui.root.MainRootFragment
import jalvitro.mobile.ui.screen.ai.detector.FaceDetectorFragment
import jalvitro.mobile.ui.screen.ai.detector.core.GraphicOverlay
import org.robolectric.shadows.ShadowDialog

/** Test-side helpers of the analysis screens: the screen shown in the main root, clicks, and faces for the camera's picture. */
object AnalysisScreens {
    fun root(activity: FragmentActivity): MainRootFragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as MainRootFragment

    /** The screen the main root's menu host shows. */
    fun screen(activity: FragmentActivity): Fragment? =
        root(activity).navHostFragment.value.childFragmentManager.primaryNavigationFragment

    fun texts(activity: FragmentActivity): List<String> = StartApp.visibleTexts(activity.window.decorView)

    /** The texts of the dialog shown last, if one is showing. */
    fun dialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { StartApp.visibleTexts(it) } ?: emptyList()

    /** Clicks the shown view that shows [text]. */
    fun clickText(root: View, text: String) {
        fun find(v: View): View? = when {
            !v.isShown -> null
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        find(root)!!.performClick()
    }

    /**
     * Places a face on the camera stand-in's picture, as the detector stand-in will report it: the face
     * fills [share] of the face detector's guide line (in the picture's coordinates), looks [yaw]
     * degrees aside (0: straight ahead) and has its eyes open.
     */
    fun placeFace(detector: FaceDetectorFragment, share: Float = 0.9f, yaw: Float = 0f) {
        val overlay = detector.requireView().findViewById<GraphicOverlay>(R.id.camera_overlay_graphic_overlay_9)!!
        val guide = detector.requireView().findViewById<View>(R.id.camera_overlay_app_compat_image_view_6)!!
        overlay.translatePoint(0f, 0f)
        val inset = (1 - share) / 2
        val box = RectF(guide.left + guide.width * inset, guide.top + guide.height * inset, guide.right - guide.width * inset, guide.bottom - guide.height * inset)
        Matrix().also { overlay.transformMatrix.invert(it) }.mapRect(box)
        StandInFaces.place(camera.CameraPreviewManager.picture, face(box, yaw))
    }

    private fun face(box: RectF, yaw: Float): FaceMesh {
        val points = MutableList(468) { FaceMeshPoint(it, PointF3D(box.centerX(), box.centerY(), 0f)) }
        fun at(i: Int, x: Float, y: Float) { points[i] = FaceMeshPoint(i, PointF3D(x, y, 0f)) }
        val w = box.width(); val h = box.height()
        val eyeY = box.top + h * 0.4f
        // Each eye: outer and inner corner, two points above and two below (eye aspect ratio 0.4).
        fun eye(outer: Int, up1: Int, up2: Int, inner: Int, down1: Int, down2: Int, x0: Float, x1: Float) {
            val open = Math.abs(x1 - x0) * 0.2f
            at(outer, x0, eyeY); at(inner, x1, eyeY)
            at(up1, x0 + (x1 - x0) / 3, eyeY - open); at(up2, x0 + 2 * (x1 - x0) / 3, eyeY - open)
            at(down2, x0 + (x1 - x0) / 3, eyeY + open); at(down1, x0 + 2 * (x1 - x0) / 3, eyeY + open)
        }
        val left = box.left + w * 0.2f; val right = box.right - w * 0.2f
        eye(33, 160, 158, 133, 153, 144, left, left + w * 0.15f)
        eye(263, 387, 385, 362, 380, 373, right, right - w * 0.15f)
        // The nose tip sits below the eyes (pitch -15) and [yaw] / 40 of the eye distance aside.
        at(13, box.centerX(), box.top + h * 0.72f)
        at(1, box.centerX() + (right - left) * yaw / 40f, eyeY + h * 0.32f * 0.375f)
        return FaceMesh(Rect(box.left.toInt(), box.top.toInt(), box.right.toInt(), box.bottom.toInt()), points)
    }
}
