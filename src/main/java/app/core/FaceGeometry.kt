/*
 * Stateless helpers for ML Kit face-mesh results. One builds an eye-openness ratio from 3D
 * distances between six mesh landmarks, and one maps the mesh bounding box into overlay
 * coordinates. Two more give set equality and a set hash for a Guava ImmutableSet.
 */
package app.core

import com.google.common.collect.ImmutableSet as l
import android.graphics.Rect
import android.graphics.RectF
import jalvitro.mobile.ui.screen.ai.detector.core.GraphicOverlay
import com.google.mlkit.vision.common.PointF3D as c_2
import com.google.mlkit.vision.facemesh.FaceMesh as a_2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

object FaceGeometry {

    @JvmStatic
    fun eyeAspectRatio(faceMesh: a_2, eyeIndices: List<Int>): Double {
        // At least six indices are needed, each valid in allPoints, or an index exception is
        // thrown; only the first six are used, and each landmark's position must be non-null.
        val points = eyeIndices.map { faceMesh.allPoints[it] }
        val a = points[0].position
        val b = points[1].position
        val c = points[2].position
        val d = points[3].position
        val e = points[4].position
        val f = points[5].position

        // Two vertical distances are averaged and divided by the horizontal one; for example,
        // verticals 2 and 4 with a horizontal 10 give (2+4)/(2*10) = 0.3, and a zero horizontal
        // gives an infinite or NaN Double.
        val verticalA = distance3d(b!!, f!!)
        val verticalB = distance3d(c!!, e!!)
        val horizontal = distance3d(a!!, d!!)
        return (verticalA + verticalB) / (2.0 * horizontal)
    }

    @JvmStatic
    fun distance3d(a: c_2, b: c_2): Double {
        // Euclidean distance from squared axis differences; for example, (0,0,0) to (3,4,0) gives
        // sqrt(9+16) = 5.
        val dx = (a.x - b.x).toDouble().pow(2.0)
        val dy = (a.y - b.y).toDouble().pow(2.0)
        val dz = (a.z - b.z).toDouble().pow(2.0)
        return sqrt(dx + dy + dz)
    }

    /** Set equality: same size and every element of [other] is contained in [set]. */
    @JvmStatic
    fun setEquals(set: l<*>, other: Any?): Boolean {
        // Identical references are equal without walking the elements.
        if (set === other) {
            return true
        }
        if (other is Set<*>) {
            val elements: Collection<Any?> = set
            return try {
                // If containsAll throws because a collection rejects a null or an element of
                // another type, the sets are reported unequal.
                set.size == other.size && elements.containsAll(other)
            } catch (e: NullPointerException) {
                false
            } catch (e: ClassCastException) {
                false
            }
        }
        return false
    }

    @JvmStatic
    fun toOverlayBounds(faceMesh: a_2, graphicOverlay: GraphicOverlay): RectF {
        val bounds: Rect = faceMesh.boundingBox
        // Both corners go through the overlay's translation, and min/max then reorders them so
        // left<=right and top<=bottom even if the translation flips an axis.
        val topLeft = graphicOverlay.translatePoint(bounds.left.toFloat(), bounds.top.toFloat())
        val bottomRight =
            graphicOverlay.translatePoint(bounds.right.toFloat(), bounds.bottom.toFloat())
        return RectF(
            min(topLeft.x, bottomRight.x),
            min(topLeft.y, bottomRight.y),
            max(topLeft.x, bottomRight.x),
            max(topLeft.y, bottomRight.y),
        )
    }

    /** Set hash code: the sum of the element hash codes, null counting as 0. */
    @JvmStatic
    fun setHashCode(set: l<*>): Int {
        // For example, elements hashing to 3 and 5 plus a null sum to 8, and an empty set gives 0.
        var hash = 0
        for (element in set) {
            hash = (hash + (element?.hashCode() ?: 0)).inv().inv()
        }
        return hash
    }
}
