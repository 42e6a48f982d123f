// Stand-in for ML Kit face mesh detection (not served here: the on-device ML engine is missing).
// Keeps ML Kit's data types (a face mesh: its bounding box and its numbered 3D points) and a
// detector client that finds no face, so screens built on it run and simply never detect one.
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

    /** Detects faces in [image] (an InputImage in ML Kit): always an empty list here. */
    fun process(image: Any): Task<List<FaceMesh>> =
        if (closed) Tasks.forException(IllegalStateException("detector is closed"))
        else Tasks.forResult(emptyList())

    override fun close() { closed = true }
}

object FaceMeshDetection {
    @JvmStatic
    fun getClient(): FaceMeshDetector = FaceMeshDetector(FaceMeshDetectorOptions.DEFAULT_OPTIONS)

    @JvmStatic
    fun getClient(options: FaceMeshDetectorOptions): FaceMeshDetector = FaceMeshDetector(options)
}
