/*
 * Connects a score screen to a SkinScoreViewModel. The radar chart, six ScoreSeekBars, two
 * TextSwitchers and a TextView go to the superclass, and this class keeps only a DesignButton.
 * Nothing is observed, so executeBindings only attaches the click listener on a full rebind. Each
 * button click rewrites the view model's conditions with random scores.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import jalvitro.mobile.designsystem.button.DesignButton
import jalvitro.mobile.ui.screen.developer.radarchart.RadarChartView
import jalvitro.mobile.ui.screen.developer.scorebar.ScoreSeekBar
import app.explore.MainRootViewModel
import app.main.MainViewModel
import app.skin.SkinScoreViewModel
import callback.ClickHandler
import callback.ClickListener

class SkinScoreBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : RadarScoreBinding(component, view, os[6] as RadarChartView, os[7] as ScoreSeekBar, os[8] as ScoreSeekBar, os[9] as ScoreSeekBar, os[10] as ScoreSeekBar, os[11] as ScoreSeekBar, os[12] as ScoreSeekBar, os[3] as TextSwitcher, os[4] as TextSwitcher, os[5] as TextView), ClickHandler {
    /**
     * 0x1 marks a new view model and 0x8 a full rebind; executeBindings reads only 0x8.
     */
    var dirtyFlags: Long = -1L
    val button: DesignButton
    val clickListener: ClickListener
    /**
     * mapBindings fills 13 slots with no includes: slots 0 and 1 are the root and the button, and
     * slots 2 to 12 come from viewsWithIds.
     */
    constructor(component: DataBindingComponent?, view: View): this(component, view, ViewDataBinding.mapBindings(component, view, 13, null, viewsWithIds))
    init {
        // Slot 2 is only type-checked and kept nowhere.
        os[2] as ConstraintLayout
        (os[0] as ConstraintLayout).setTag(null)
        button = os[1] as DesignButton
        button.setTag(null)
        setRootTag(view)
        clickListener = ClickListener(this, 1)
        invalidateAll()
    }
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L
        }
        requestRebind()
    }
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }
    /**
     * Ids 49 and 67 are accepted but not stored, though their casts still throw ClassCastException
     * for a value of another type. Only id 53 keeps its value and requests a rebind.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (53 == variableId) {
            viewModel = variable as SkinScoreViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            notifyPropertyChanged(53)
            requestRebind()
        } else if (49 == variableId) {
            variable as MainViewModel?
        } else if (67 == variableId) {
            variable as MainRootViewModel?
        } else {
            variableSet = false
        }
        return variableSet
    }
    /**
     * No observables are registered, so no change needs a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
    /**
     * Ignores sourceId, since the only listener uses id 1; with a null view model the click does
     * nothing.
     */
    override fun handleClick(sourceId: Int, view: View?) {
        val viewModel = this.viewModel
        if (viewModel != null) {
            val conditions = viewModel.conditions
            val value = conditions.value
            // Every condition gets a new random score from 0 to 10
            val list = value.map { model -> model.copy(model.component1(), (0..10).random()) }
            // Replaces the whole list, with each model keeping its first component and its
            // position; because 0..10 includes both ends, each score is one of 11 values.
            conditions.value = list
        }
    }
    override fun executeBindings() {
        var localDirtyFlags: Long
        synchronized(this) {
            localDirtyFlags = dirtyFlags
            dirtyFlags = 0L
        }
        // Setting a view model alone changes no view.
        if ((localDirtyFlags and 8L) != 0L) {
            button.setOnClickListener(clickListener)
        }
    }
    companion object {
        private val viewsWithIds = SparseIntArray()
        init {
            // These slots must line up with the slots the constructor passes to the superclass.
            viewsWithIds.put(2131362330, 2)
            viewsWithIds.put(2131363633, 3)
            viewsWithIds.put(2131363634, 4)
            viewsWithIds.put(2131363644, 5)
            viewsWithIds.put(2131363291, 6)
            viewsWithIds.put(2131363444, 7)
            viewsWithIds.put(2131363445, 8)
            viewsWithIds.put(2131363446, 9)
            viewsWithIds.put(2131363447, 10)
            viewsWithIds.put(2131363448, 11)
            viewsWithIds.put(2131363449, 12)
        }
    }
}
