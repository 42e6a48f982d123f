package app.main

import android.app.Activity

/**
 * The cancel action of the update dialog (DialogManager.showConfirmCancelDialog): a forced
 * update cannot be declined, so cancelling it finishes the activity; an optional one is simply
 * declined (the dialog listener dismisses the dialog).
 */
class FinishOrToggleAction(private val activity: Activity, private val isForceUpdate: Boolean) : () -> Unit {

    override fun invoke() {
        if (isForceUpdate) {
            activity.finish()
        }
    }
}
