// Stand-in for ML Kit (face mesh detection is not served here): a point in 3D space.
package com.google.mlkit.vision.common

data class PointF3D(val x: Float, val y: Float, val z: Float) {
    companion object {
        @JvmStatic
        fun from(x: Float, y: Float, z: Float): PointF3D = PointF3D(x, y, z)
    }
}
