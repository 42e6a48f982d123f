package yf

import app.core2.t_2
import wf.f_2

class a_2(@JvmField val a: Int) : b_2, d_2 {

    override fun b(classDescriptor: f_2): Collection<Nothing> = emptyList()
    /**
     * Mode 1 accepts every function. Modes 0 and 2 reject functions annotated with e_2.a.
     */
    override fun d(classDescriptor: f_2, functionDescriptor: t_2): Boolean {
        return when (a) {
            1 -> true
            else -> !functionDescriptor.annotations.O(e_2.a)
        }
    }
    override fun e(name: Uf.f_2, classDescriptor: f_2): Collection<Nothing> = emptyList()
    override fun a(classDescriptor: f_2): Collection<Nothing> = emptyList()
    override fun c(classDescriptor: f_2): Collection<Nothing> = emptyList()

    /**
     * b, c and d are shared instances for modes 0, 1 and 2.
     */
    companion object {
        @JvmField
        val b = a_2(0)

        @JvmField
        val c = a_2(1)

        @JvmField
        val d = a_2(2)
    }
}
