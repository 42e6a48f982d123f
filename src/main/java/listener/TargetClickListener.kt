package listener

import android.view.View
import app.search.SearchHospitalViewModel

/**
 * A click listener whose [kind] picks the action and whose [target] is the object it acts on; the
 * binding creates it once and retargets it. No evidence beyond BottomDialogSearchHospitalBindingImpl: kind 3 is the
 * search bar's clear icon, which empties the view model's keyword.
 */
class TargetClickListener(@JvmField val kind: Int) : View.OnClickListener {
    @JvmField
    var target: Any? = null

    override fun onClick(view: View?) {
        when (kind) {
            3 -> (target as SearchHospitalViewModel?)?.keyword?.value = ""
        }
    }
}
