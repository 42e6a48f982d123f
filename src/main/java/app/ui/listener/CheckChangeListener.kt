package app.ui.listener

import android.widget.RadioGroup

/** Forwards a radio group's checked id to [callback]; [sourceId] is the id the binding made it with. */
class CheckChangeListener(private val callback: CheckedChangeCallback, val sourceId: Int) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        callback.onSexToggle(checkedId)
    }
}
