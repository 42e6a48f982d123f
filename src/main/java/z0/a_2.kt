/*
 * Gives a draw callback over DrawScope whose behaviour depends on the integer g. The class b_2 in
 * this package uses the h instance as its initial draw block, so a new layer draws nothing until
 * it is given another block.
 */
package z0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill

/**
 * Draw blocks for a layer: 0 draws nothing, any other value fills the whole draw area.
 */
class a_2(@JvmField val g: Int) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
       when(g) {
           0 -> {
           }
           else -> {
               val size = scope.size
               // Fills with Color.Transparent at alpha 1 using SrcOver, which leaves the pixels
               // unchanged. The size minus Offset.Zero equals the scope size.
               scope.drawRect(
                   Color.Transparent,
                   Offset.Zero,
                   Size(size.width - Offset.Zero.x, size.height - Offset.Zero.y),
                   1.0f,
                   Fill,
                   null,
                   BlendMode.SrcOver
               )
           }
       }
    }

    /**
     * h is mode 0, which draws nothing; i is mode 1, which does the transparent fill.
     */
    companion object {
        @JvmField
        val h: a_2 = a_2(0)

        @JvmField
        val i: a_2 = a_2(1)
    }
}
