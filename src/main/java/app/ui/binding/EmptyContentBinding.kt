package app.ui.binding

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding as p_2

import jalvitro.mobile.ui.component.common.EmptyContentCard

import app.binding.adapters.setLayoutHeight
import app.binding.adapters.setVisibleOrGone
import callback.ClickHandler
import callback.ClickListener
import androidx.appcompat.content.res.AppCompatResources as DrawableResolver
import app.core.setText

/**
 * Shows one EmptyContentCard. It observes no fields, so A() always returns false and only
 * setContent and invalidateAll() mark changes.
 */
class EmptyContentBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : p_2(bindingComponent, root, 0), ClickHandler {

    @JvmField
    var content: EmptyContentCard? = null
    @JvmField
    val descriptionView: AppCompatTextView
    @JvmField
    val titleView: AppCompatTextView
    /**
     * Bits: 0x1 content set, 0x2 full rebind set by invalidateAll().
     */
    @JvmField
    var dirtyFlags = -1L
    @JvmField
    val containerLayout: ConstraintLayout
    @JvmField
    val actionButton: AppCompatTextView
    @JvmField
    val actionListener: ClickListener

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, p_2.mapBindings(bindingComponent, root, 4, null, null)
    )

    override fun hasPendingBindings() = synchronized(this) {
        dirtyFlags != 0L
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return if (38 == variableId) {
            setContent(variable as EmptyContentCard?)
            true
        } else {
            false
        }
    }

    fun setContent(ContentComponentEmptyContentCard: EmptyContentCard?) {
        this.content = ContentComponentEmptyContentCard
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(38)
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun executeBindings() {
        val flags: Long = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val content = this.content
        val changed = flags and 0x3L
        var actionEmojiRes = 0
        var contentComponentHeight = 0
        var contentComponentTitle: String? = null
        var contentComponentDescription: String? = null
        var actionBtnStr: String? = null
        var contentComponentDescriptionVisible = false
        var contentComponentActionVisible = false
        if (changed != 0L) {
            // With null content, height 0 is still applied and the drawable is cleared.
            if (content != null) {
                actionEmojiRes = content.actionEmojiRes
                contentComponentHeight = content.height
                contentComponentTitle = content.title
                contentComponentDescription = content.description
                actionBtnStr = content.actionBtnStr
            }
            // Only an empty string hides a row. A null description gives descriptionEmpty false,
            // so the view stays visible with null text, while "" hides it. The action button
            // follows the same rule.
            val descriptionEmpty = contentComponentDescription?.isEmpty() ?: false
            val actionBtnStrEmpty = actionBtnStr?.isEmpty() ?: false
            contentComponentDescriptionVisible = !descriptionEmpty
            contentComponentActionVisible = !actionBtnStrEmpty
        }
        if (changed != 0L) {
            containerLayout.setLayoutHeight(contentComponentHeight)
            actionButton.setVisibleOrGone(contentComponentActionVisible)
            actionButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (actionEmojiRes != 0) DrawableResolver.getDrawable(actionButton.context, actionEmojiRes) else null,
                null,
                null,
                null
            )

            actionButton.setText(actionBtnStr)

            descriptionView.setText(contentComponentDescription)
            descriptionView.setVisibleOrGone(contentComponentDescriptionVisible)

            titleView.setText(contentComponentTitle)
        }
        // The listener is attached only on a full rebind. setContent alone does not attach it
        // again.
        if ((flags and 0x2) != 0L) {
            actionButton.setOnClickListener(actionListener)
        }
    }

    /**
     * sourceId is ignored because there is only one listener. actionOnClick is read at click time,
     * so it follows the latest content. If the content or the action is null, nothing runs.
     */
    override fun handleClick(sourceId: Int, callbackArg: View) {
        val actionContentCardActionOnClick = content?.actionOnClick
        actionContentCardActionOnClick?.invoke()
    }

    init {
        descriptionView = bindings[2] as AppCompatTextView

        descriptionView.setTag(null)
        titleView = bindings[1] as AppCompatTextView

        titleView.setTag(null)
        containerLayout = bindings[0] as ConstraintLayout

        containerLayout.setTag(null)
        actionButton = bindings[3] as AppCompatTextView

        actionButton.setTag(null)
        setRootTag(root)

        // listeners
        actionListener = ClickListener(this, 1)
        // actionListener is assigned before invalidateAll(), so every val is set before the first rebind is
        // requested.
        invalidateAll()
    }
}
