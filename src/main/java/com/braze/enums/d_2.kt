package com.braze.enums

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument lambda that builds a message saying the given month lies outside 0 to 11.
 */
class d_2(
    val month: Int
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = "No month with value $month, value must be in (0,11)"
}
