package app.ui.listener

/** Receives the checked id of a radio group through a [CheckChangeListener]. */
interface CheckedChangeCallback {
    fun onSexToggle(checkedId: Int)
}
