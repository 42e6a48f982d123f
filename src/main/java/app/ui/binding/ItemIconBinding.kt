/*
 * Binds four variables, checked state, bottom margin, visibility and text, onto a root
 * ConstraintLayout with an icon and a label. Each setter stores its value, sets its own DIRTY_0
 * bit, notifies listeners and requests a rebind. executeBindings applies only the views whose bit
 * is set, and the 32 bit from invalidateAll forces all of them. There are no observed fields, so
 * onFieldChange always returns false.
 */
package app.ui.binding

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.binding.adapters.setVisibleOrGone
import app.logging.Logger2 as Logger
import app.core.setText

class ItemIconBinding
private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ViewDataBinding(bindingComponent, root, 0) {
    
    // These backing fields are read only in executeBindings, which copies them to locals at the
    // start of a pass.
    private var text: String? = null
    
    private var visible: Boolean? = null
    
    private var checked: Boolean? = null
    
    private var `bottomMargin`: Float? = null
    
    private val icon: ImageView
    
    // Bit 1 means checked changed, 2 means bottomMargin, 4 means visible, 8 means text, and 32
    // means a full invalidation.
    private var DIRTY_0: Long = 0L
    
    private val root: ConstraintLayout
    
    private val label: TextView
    
    // Maps three slots: 0 is the root, 1 is the label and 2 is the icon, with no included layouts
    // and no id-only views.
    public constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, 
            ViewDataBinding.mapBindings(bindingComponent, root, 3,  null, null)) {
    }
    
    init {
        // Starting at -1 is replaced by 32 when init calls invalidateAll.
        this.DIRTY_0 = -1
        this.icon = bindings[2] as ImageView
        this.icon.setTag(null)
        this.root = bindings[0] as ConstraintLayout
        this.root.setTag(null)
        this.label = bindings[1] as TextView
        this.label.setTag(null)
        setRootTag(root)
        invalidateAll()
    }
    
    override fun onFieldChange(localFieldId: Int, `object`: Any?, 
            fieldId: Int): Boolean = false
    
    // Ids 17, 50, 79 and 74 go to their setters; 51 returns true without storing anything, and any
    // other id returns false.
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (17 == variableId) {
            setChecked(variable as Boolean?)
        }
        else if (50 == variableId) {
            setBottomMargin(variable as Float?)
        }
        else if (79 == variableId) {
            setVisible(variable as Boolean?)
        }
        else if (74 == variableId) {
            setText(variable as String?)
        }
        else if (51 == variableId) {
            // Accepted but not bound to any view
            variable as Float?
        }
        else {
            variableSet = false
        }
        return variableSet
    }
    
    public fun setChecked(Checked: Boolean?) {
        this.checked = Checked
        synchronized(this) {
                this.DIRTY_0 = this.DIRTY_0 or 1
        }
        notifyPropertyChanged(17)
        requestRebind()
    }
    public fun setBottomMargin(BottomMargin: Float?) {
        this.bottomMargin = BottomMargin
        synchronized(this) {
                this.DIRTY_0 = this.DIRTY_0 or 2
        }
        notifyPropertyChanged(50)
        requestRebind()
    }
    public fun setText(Text: String?) {
        this.text = Text
        synchronized(this) {
                this.DIRTY_0 = this.DIRTY_0 or 8
        }
        notifyPropertyChanged(74)
        requestRebind()
    }
    public fun setVisible(Visible: Boolean?) {
        this.visible = Visible
        synchronized(this) {
                this.DIRTY_0 = this.DIRTY_0 or 4
        }
        notifyPropertyChanged(79)
        requestRebind()
    }

    protected override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.DIRTY_0
            this.DIRTY_0 = 0
        }
        var iconCoreGetDrawableItemIconBindingCallback0gDrawable1Drawable1: Drawable? = null
        val checked = this.checked
        var boolean1 = false
        var bottomMarginJavaLangObjectNull: Boolean = false // bottomMargin != null
        var bottomMarginValue: Float? = null
        val visible = this.visible
        val text = this.text
        val bottomMargin = this.bottomMargin
        // 33 is 32|1. A null checked value unboxes to false and selects the second of the two
        // drawables, which is loaded with the icon's own context.
        if ((dirtyFlags and 33) != 0L) {
            boolean1 = ViewDataBinding.safeUnbox(checked)
            if ((dirtyFlags and 33) != 0L) {
                if (boolean1) {
                    dirtyFlags = dirtyFlags or 128
                }
                else {
                     dirtyFlags = dirtyFlags or 64
                }
            }
            val context: Context
            val drawableId: Int
            if (boolean1) {
                context = this.icon.context
                drawableId = 2131231449
            }
            else {
                context = this.icon.context
                drawableId = 2131231440
            }
            iconCoreGetDrawableItemIconBindingCallback0gDrawable1Drawable1 = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableId)
        }
        // 34 is 32|2; the margin is resolved only when it changed or everything was invalidated.
        if ((dirtyFlags and 34) != 0L) {
            bottomMarginJavaLangObjectNull = bottomMargin != null
            if ((dirtyFlags and 34) != 0L) {
                if (bottomMarginJavaLangObjectNull) {
                    dirtyFlags = dirtyFlags or 512
                }
                else {
                     dirtyFlags = dirtyFlags or 256
                }
            }
        }
        if ((dirtyFlags and 34) != 0L) {
            // A null margin falls back to a dimension read from the root's resources; getDimension
            // gives the value in pixels as a Float.
            bottomMarginValue = if (bottomMarginJavaLangObjectNull) bottomMargin else this.root.resources.getDimension(2131165447)
        }
        if ((dirtyFlags and 36) != 0L) {
            this.icon.setVisibleOrGone(visible)
        }
        if ((dirtyFlags and 33) != 0L) {
            this.icon.setImageDrawable(iconCoreGetDrawableItemIconBindingCallback0gDrawable1Drawable1)
        }
        if ((dirtyFlags and 34) != 0L) {
            // Applies the bottom margin to the root layout
            val rootView: View = this.root
            Logger.d()
            // Nothing happens if the root's layout params are not MarginLayoutParams, which
            // includes the null case before the view is attached. The Float is truncated, so 7.9
            // becomes 7, and the params are reassigned so the view requests a new layout.
            if (bottomMarginValue != null && rootView.layoutParams is ViewGroup.MarginLayoutParams) {
                val layoutParams = rootView.layoutParams
                (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = bottomMarginValue.toInt()
                rootView.layoutParams = layoutParams
            }
        }
        // 40 is 32|8, so the label updates only when the text changed or everything was
        // invalidated.
        if ((dirtyFlags and 40) != 0L) {
            this.label.setText(text)
        }
    }
    // There are no included bindings, so only this binding's own flags are checked.
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.DIRTY_0 != 0L) {
                return true
            }
        }
        return false
    }

    public override fun invalidateAll() {
        synchronized(this) {
                // Assigning 32 makes every block run on the next pass, whatever bits were set
                // before.
                this.DIRTY_0 = 32
        }
        requestRebind()

    }
}
