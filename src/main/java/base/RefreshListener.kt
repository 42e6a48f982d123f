package base

/**
 * A screen that can reload its content on request, e.g. when another screen reports a change or
 * the user asks for fresh data.
 */
interface RefreshListener {
    fun refresh()
}
