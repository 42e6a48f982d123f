package app.filter

/** Receives the tags of a filter sheet when it closes after a tag click. */
fun interface FilterResultListener {
    fun onResult(tags: List<*>)
}
