package com.braze.enums

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument lambda that builds a message saying no gender matches the given value.
 */
class c_2(
    val value: String
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = "No gender with value $value."
}
