package app.keys

import kotlin.reflect.KClass

/**
 * The class a parameter is looked up by in ParameterHolder (its only user): a value matches when
 * it is an instance of this class.
 */
typealias ViewModelKeyHolder = KClass<*>

/** True when [value] is an instance of this class; null never matches. */
fun ViewModelKeyHolder.matches(value: Any?): Boolean = isInstance(value)
