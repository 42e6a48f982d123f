/*
 * Binds a point card to a row of text views: title, point-type label, point text, date and an
 * optional expiry line. setVariable stores the card and sets bit 0x1, and invalidateAll sets 0x2.
 * executeBindings clears both bits under the lock and, if either was set, recomputes every view
 * from the current card. Whether the points were earned selects the colours of the point text and
 * label and the label's background. Three of the views are passed to the base class, which exposes
 * them as primaryView, secondaryView and tertiaryView.
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.binding.adapters.setVisibleOrGone
import app.core.setText
import app.core.setDateText
import app.core.setFormattedResourceText
import app.my.card.MyPointCard
import app.support.StringUtils
import app.support.concat
import app.util.format
import jalvitro.mobile.R
import androidx.appcompat.content.res.AppCompatResources
import app.util.DateTimes
import jalvitro.mobile.domain.model.enums.PointType
import jalvitro.mobile.domain.model.template.PointTemplate
import jalvitro.mobile.domain.model.ui.resources.FormatResources

class PointItemBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>,
) : ReviewHeaderBindingBase<MyPointCard, TextView, TextView, TextView>(component, view,
        bindings[2] as TextView?,
        bindings[1] as TextView?,
        bindings[3] as TextView?) {
    /**
     * 0x1 marks a new card and 0x2 a full invalidation, and any nonzero value counts as pending.
     * The all-bits start is replaced by 0x2 when the init block runs invalidateAll.
     */
    var dirtyFlags: Long = -1
    val mboundView4: TextView
    val mboundView5: TextView

    constructor(component: DataBindingComponent?, view: View) : this(component, view, bindings(component, view))

    /**
     * Only variable id 53 is accepted. Any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var returnVal = true
        if (53 == variableId) {
            data = variable as MyPointCard?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            notifyPropertyChanged(53)
            super.requestRebind()
            returnVal = true
        } else {
            returnVal = false
        }
        return returnVal
    }

    override fun executeBindings() {
        var flags: Long
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0x0L
        }
        val data = this.data
        val changedFlags = flags and 0x3L
        var point: PointTemplate? = null
        var secondaryViewResId: FormatResources? = null
        var viewTextColor1 = 0
        var secondaryViewBackground: Drawable? = null
        var viewTextColor = 0
        var dataPointText: String? = null
        var v2Title: String? = null
        var dataPointDate: String? = null
        // With no card bound, isEarned stays false and point, date and text stay null. The views
        // then get the not-earned colours and background, a null title and no expiry line.
        if (changedFlags != 0L) {
            var isEarned = false
            if (data != null) {
                isEarned = data.isEarned
                point = data.pointTemplate
                dataPointDate = data.pointDate
                dataPointText = data.pointText
                // The label text comes from the point type's string resource and is formatted
                // later by setFormattedResourceText.
                secondaryViewResId = FormatResources(point.type.stringResId)
            }
            if (changedFlags != 0L) {
                flags = if (isEarned) {
                    flags or 0xA8L
                } else {
                    flags or 0x54L
                }
            }
            // The earned flag picks one of two colour resources for the point text. Below, it
            // likewise picks the label's background and text colour.
            viewTextColor1 = if (isEarned) ViewDataBinding.getColorFromResource(tertiaryView, 2131100687) else ViewDataBinding.getColorFromResource(tertiaryView, 2131100684)
            secondaryViewBackground = if (isEarned) AppCompatResources.getDrawable(secondaryView!!.context, 2131231937)
                else AppCompatResources.getDrawable(secondaryView!!.context, 2131231938)
            viewTextColor = if (isEarned) ViewDataBinding.getColorFromResource(secondaryView, 2131100687) else ViewDataBinding.getColorFromResource(secondaryView, 2131100684)
            if (point != null) {
                v2Title = point.title
            }
        }
        // This is always true when changedFlags was nonzero, so each pass rewrites every view.
        if ((flags and 0x3L) != 0L) {
            setDateText(mboundView4, dataPointDate)
            val expiredView = mboundView5
            var expiredText = ""
            // Only reward points show their expiry, as "<label> ~ <date>"
            when (point?.type) {
                PointType.REWARD -> {
                    val expiredAt = point?.expiredAt
                    if (expiredAt != null) {
                        val label = expiredView.context.getString(2132017846)
                        val pattern = expiredView.context.getString(2132018408)
                        val text = StringUtils.concat(label, " ~ ", DateTimes.format(pattern, expiredAt))
                        // If concat yields null, the text stays empty.
                        if (text != null) {
                            expiredText = text
                        }
                    }
                }
                else -> {}
            }
            // An empty text hides the line and removes its space. This happens for any type other
            // than REWARD, and for a reward with no expiry date.
            expiredView.setVisibleOrGone(expiredText.length > 0)
            expiredView.text = expiredText
            primaryView.setText(v2Title)
            secondaryView!!.background = secondaryViewBackground
            // When no card is bound, this receives a null resource.
            setFormattedResourceText(secondaryView, secondaryViewResId)
            secondaryView!!.setTextColor(viewTextColor)
            tertiaryView.setText(dataPointText)
            tertiaryView!!.setTextColor(viewTextColor1)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        super.requestRebind()
    }

    /**
     * No observable fields are registered, so field changes never trigger a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        val sViewsWithIds = SparseIntArray()
        @Suppress("UNCHECKED_CAST")
        private fun bindings(
            bindingComponent: DataBindingComponent?,
            root: View,
        ): Array<Any?> {
            // Seven slots: the tagged views fill 0 to 5, and top_layout, registered below, fills
            // 6.
            val bindings: Array<Any?> = ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds)
            return bindings
        }

        init {
            sViewsWithIds.put(R.id.top_layout, 6)
        }
    }

    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        mboundView4 = bindings[4] as TextView
        mboundView4.setTag(null)
        mboundView5 = bindings[5] as TextView
        mboundView5.setTag(null)
        primaryView!!.setTag(null)
        secondaryView!!.setTag(null)
        tertiaryView!!.setTag(null)
        setRootTag(view)
        // Sets 0x2 so the first pass binds every view.
        invalidateAll()
    }
}
