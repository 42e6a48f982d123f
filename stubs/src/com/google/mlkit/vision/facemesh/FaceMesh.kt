// Stand-in for ML Kit face mesh detection (not served here: the on-device ML engine is missing).
// Keeps ML Kit's data types (a face mesh: its bounding box and its numbered 3D points) and a
// detector client that finds no face on its own, so screens built on it run and never detect one;
// only a test's own call (StandInFaces.place) gives it the face it then reports for a picture.
package com.google.mlkit.vision.facemesh

import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.PointF3D
import java.io.Closeable

/** One point of a face mesh: its index (0..467) and its position. */
class FaceMeshPoint(val index: Int, val position: PointF3D)

/** A detected face: its bounding box and all its mesh points, in index order. */
class FaceMesh(val boundingBox: Rect, val allPoints: List<FaceMeshPoint>)

/** Detector options: the use case (FACE_MESH = full 468-point mesh, BOUNDING_BOX_ONLY). */
class FaceMeshDetectorOptions private constructor(val useCase: Int) {
    class Builder {
        private var useCase = FACE_MESH
        fun setUseCase(useCase: Int): Builder = apply { this.useCase = useCase }
        fun build(): FaceMeshDetectorOptions = FaceMeshDetectorOptions(useCase)
    }

    companion object {
        const val BOUNDING_BOX_ONLY = 0
        const val FACE_MESH = 1
        @JvmField val DEFAULT_OPTIONS: FaceMeshDetectorOptions = Builder().build()
    }
}

/** A face mesh detector. Without the ML engine it finds no face in any image. */
class FaceMeshDetector internal constructor(val options: FaceMeshDetectorOptions) : Closeable {
    @Volatile private var closed = false

    /**
     * Detects faces in [image] (an InputImage in ML Kit; here the camera's frame or its bitmap): the
     * face a test placed on that picture, else none.
     */
    fun process(image: Any): Task<List<FaceMesh>> =
        if (closed) Tasks.forException(IllegalStateException("detector is closed"))
        else Tasks.forResult(StandInFaces.on(if (image is androidx.camera.core.ImageProxy) image.toBitmap() else image))

    override fun close() { closed = true }
}

object FaceMeshDetection {
    @JvmStatic
    fun getClient(): FaceMeshDetector = FaceMeshDetector(FaceMeshDetectorOptions.DEFAULT_OPTIONS)

    @JvmStatic
    fun getClient(options: FaceMeshDetectorOptions): FaceMeshDetector = FaceMeshDetector(options)
}

/** The faces the stand-in detector reports, by picture: none unless a test's own call places one. */
object StandInFaces {
    private val faces = java.util.WeakHashMap<Any, FaceMesh>()

    /** Makes the detector find [face] on [picture] (null: no face again). */
    @JvmStatic
    fun place(picture: Any, face: FaceMesh?) = synchronized(faces) { if (face == null) faces.remove(picture) else faces[picture] = face }

    internal fun on(picture: Any): List<FaceMesh> = synchronized(faces) { listOfNotNull(faces[picture]) }
}
