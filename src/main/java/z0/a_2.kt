package z0

import C9.x5_2

/**
 * Draw blocks for a layer: 0 draws nothing, any other value fills the whole draw area.
 */
class a_2(@JvmField val g: Int) : (y0.d_2) -> Unit {

    /**
     * The filled extent is the scope size minus a zero offset, starting at 0L.
     */
    override fun invoke(scope: y0.d_2) {
       when(g) {
           0 -> {
           }
           else -> {
               val size = scope.w()
               scope.n(
                   w0.j_2.e,
                   0L,
                   x5_2.a(v0.e_2.b(size) - v0.b_2.b(0L), v0.e_2.a(size) - v0.b_2.c(0L)),
                   1.0f,
                   y0.f_2.a,
                   3
               )
           }
       }
    }

    /**
     * h is the shared no-op block and i the shared fill. b_2 starts with d set to h.
     */
    companion object {
        @JvmField
        val h: a_2 = a_2(0)

        @JvmField
        val i: a_2 = a_2(1)
    }
}
