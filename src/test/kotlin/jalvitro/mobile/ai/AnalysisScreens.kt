package jalvitro.mobile.ai

import android.graphics.Bitmap
import android.graphics.Matrix
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import jalvitro.stub.server.BackendStandIn
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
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
    /** A call to the stand-in's API as the app makes it for the member with [accessToken]: the answer's payload. */
    private fun apiCall(server: BackendStandIn, accessToken: String, method: String, path: String, body: ByteArray?, type: String?): JsonObject {
        val http = URL(server.baseUrl + path).openConnection() as HttpURLConnection
        http.requestMethod = method
        http.setRequestProperty("Authorization", "Bearer $accessToken")
        if (body != null) {
            http.doOutput = true
            http.setRequestProperty("Content-Type", type)
            http.outputStream.use { it.write(body) }
        }
        return JsonParser.parseString(http.inputStream.reader().readText()).asJsonObject.getAsJsonObject("payload")
    }

    /**
     * An analysis the member with [accessToken] had made and saved on an earlier run, through the
     * stand-in's API as the app calls it (upload, analysis, report saved): returns its id.
     */
    fun savedAnalysis(server: BackendStandIn, accessToken: String, memberAge: Int): Long {
        fun call(method: String, path: String, body: ByteArray?, type: String?) = apiCall(server, accessToken, method, path, body, type)
        val picture = ByteArrayOutputStream().also { camera.CameraPreviewManager.picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        val multipart = "--b\r\nContent-Disposition: form-data; name=\"file\"; filename=\"face.jpg\"\r\n\r\n".toByteArray() + picture + "\r\n--b--\r\n".toByteArray()
        val image = call("POST", "media/images/FACE_ANALYSIS", multipart, "multipart/form-data; boundary=b").get("image").asString
        server.state.analysisMillis = 0
        val analysis = call("POST", "face-analyses/analyze", """{"images":["$image"],"memberAge":$memberAge}""".toByteArray(), "application/json")
        val id = analysis.get("id").asLong
        call("POST", "face-analyses/analyze/$id/reports?token=${analysis.get("token").asString}", "{}".toByteArray(), "application/json")
        return id
    }

    /** The member with [accessToken] linked the hospital's skin-log account on an earlier run, with the [code] the hospital gave. */
    fun linkedSkinLog(server: BackendStandIn, accessToken: String, code: String) {
        apiCall(server, accessToken, "POST", "third-parties/fray/accounts", """{"verificationCode":"$code"}""".toByteArray(), "application/json")
    }

    fun root(activity: FragmentActivity): MainRootFragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as MainRootFragment

    /** The screen the main root's menu host shows. */
    fun screen(activity: FragmentActivity): Fragment? =
        root(activity).navHostFragment.value.childFragmentManager.primaryNavigationFragment

    fun texts(activity: FragmentActivity): List<String> = StartApp.visibleTexts(activity.window.decorView)

    /** The texts of the dialog shown last, if one is showing. */
    fun dialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { StartApp.visibleTexts(it) } ?: emptyList()

    /** The shown view under [root] that shows [text]. */
    fun findText(root: View, text: String): View? = when {
        !root.isShown -> null
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findText(root.getChildAt(it), text) }
        else -> null
    }

    /** Taps the shown view that shows [text] as a finger does: the text's nearest view that takes the click (itself included). */
    fun clickText(root: View, text: String) {
        var view: View = findText(root, text) ?: throw AssertionError("no \"$text\" shown")
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        jalvitro.mobile.testing.Finger.tap(view)
    }

    /** Fails unless [views] are shown with a size and no two of them overlap on the screen (texts that read apart). */
    fun assertApart(vararg views: View) {
        val rects = views.map { v ->
            if (!(v.isShown && v.width > 0 && v.height > 0)) throw AssertionError("$v is not shown with a size")
            val at = IntArray(2).also { v.getLocationOnScreen(it) }
            Rect(at[0], at[1], at[0] + v.width, at[1] + v.height)
        }
        for (i in rects.indices) for (j in i + 1 until rects.size)
            if (Rect.intersects(rects[i], rects[j])) throw AssertionError("${describe(views[i])} lies on ${describe(views[j])}")
    }

    private fun describe(view: View) = "$view" + ((view as? TextView)?.let { " (\"${it.text}\")" } ?: "")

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
