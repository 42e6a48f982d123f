/*
 * Binds a template card from a ConsultationTreatmentContainerCardModel: an image, a description, a
 * formatted price, a pager list and a link list. The templatePrice StateFlow is registered under
 * local id 0, so each emission sets 0x1 and executeBindings rebinds the image and texts from the
 * new template. The two lists and their shared view pool are set only after a new model or a full
 * rebind. A click on the container passes the current template to the model's onTemplateClick.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import jalvitro.mobile.domain.model.template.ImageTemplate
import app.binding.adapters.setVisibleOrGone
import app.binding.adapters.setLinearRecycledViewPool
import app.binding.adapters.loadImage
import app.binding.adapters.setList
import app.binding.adapters.setItemSpacing
import app.core.setText
import app.home.cards.ConsultationTreatmentContainerCardModel
import app.home.cards.templatePrice; import app.home.cards.onTemplateClick; import app.home.cards.pagerItems; import app.home.cards.linkItems; import app.home.cards.viewPool
import app.image.DividerDecoration
import app.list.DiffListManager
import callback.ClickHandler
import callback.ClickListener
import kotlinx.coroutines.flow.StateFlow

class TemplatePreviewBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : AbstractRecyclerBinding(component, view, os[2] as AppCompatImageView, os[4] as RecyclerView, os[1] as RecyclerView, os[3] as AppCompatTextView, os[6] as AppCompatTextView), ClickHandler {
    /**
     * 0x1 marks the templatePrice flow, 0x2 a new model and 0x4 a full rebind; executeBindings
     * adds 0x8 or 0x10 to its local copy based on the template's id.
     */
    var dirtyFlags: Long = -1L
    val container: ConstraintLayout
    val clickListener: ClickListener
    /**
     * Eight slots and no includes; slot 7 comes from viewsWithIds.
     */
    constructor(component: DataBindingComponent?, view: View): this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, viewsWithIds))
    init {
        // Slot 7 is only type-checked and kept nowhere.
        os[7] as AppCompatImageView
        (leadingView as AppCompatImageView).setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        container = os[5] as ConstraintLayout
        container.setTag(null)
        (primaryView as RecyclerView).setTag(null)
        (secondaryView as RecyclerView).setTag(null)
        (detailText as AppCompatTextView).setTag(null)
        (captionText as AppCompatTextView).setTag(null)
        setRootTag(view)
        clickListener = ClickListener(this, 1)
        invalidateAll()
    }
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L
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
     * Only id 53 is stored; it sets 0x2 and requests a rebind, and any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val variableSet: Boolean
        if (53 == variableId) {
            boundModel = variable as ConsultationTreatmentContainerCardModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
            }
            notifyPropertyChanged(53)
            requestRebind()
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }
    /**
     * Only local id 0, the templatePrice flow, is observed; any other id returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        var changed = false
        if (localFieldId != 0) {
            return false
        }
        `object` as StateFlow<*>?
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
                changed = true
            }
        }
        return changed
    }
    /**
     * Passes templatePrice's current value, which may be null, and does nothing when the model,
     * the callback or the flow is missing.
     */
    override fun handleClick(sourceId: Int, view: View?) {
        val item = boundModel as ConsultationTreatmentContainerCardModel?
        if (item != null) {
            val onTemplateClick = item.onTemplateClick
            if (onTemplateClick != null) {
                val templatePrice = item.templatePrice
                if (templatePrice != null) {
                    onTemplateClick.invoke(templatePrice.value)
                }
            }
        }
    }
    override fun executeBindings() {
        var localDirtyFlags: Long
        synchronized(this) {
            localDirtyFlags = dirtyFlags
            dirtyFlags = 0L
        }
        val item = boundModel as ConsultationTreatmentContainerCardModel?
        val templateDirty = localDirtyFlags and 7L
        var hasId = false
        var price: String? = null
        var linkItems: DiffListManager? = null
        var pagerItems: DiffListManager? = null
        var viewPool: RecyclerView.RecycledViewPool? = null
        var itemTemplateImage: ImageTemplate? = null
        var description: String? = null
        if (templateDirty != 0L) {
            val templatePrice = item?.templatePrice
            // Re-registers id 0 on the current model's flow, so a new model moves observation to
            // that model's flow.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, templatePrice)
            val template = templatePrice?.value
            // Without a template, id stays 0 and the image, description and value stay null, so
            // hasId is false.
            var id = 0L
            var value: String? = null
            if (template != null) {
                id = template.id
                itemTemplateImage = template.image
                description = template.description
                value = template.value
            }
            hasId = id != 0L
            // The price text is the resource format string filled with the template's value.
            price = String.format((captionText as AppCompatTextView).resources.getString(2132018924), value)
            // 0x10 marks a template with an id, 0x8 one without
            if (templateDirty != 0L) {
                localDirtyFlags = if (hasId) {
                    localDirtyFlags or 0x10L
                } else {
                    localDirtyFlags or 8L
                }
            }
            // A flow emission alone (0x1) does not re-read the lists; only a new model or a full
            // rebind does.
            if ((localDirtyFlags and 6L) != 0L && item != null) {
                linkItems = item.linkItems
                pagerItems = item.pagerItems
                viewPool = item.viewPool
            }
        }
        // For example, a template with id 7 and description "" sets 0x10 and gives false here,
        // while description "Acne" or a null description gives true.
        var descriptionVisible = if ((localDirtyFlags and 0x10L) != 0L) !(description?.isEmpty() ?: false) else false
        val boundDirty = localDirtyFlags and 7L
        // An id of 0 always hides the description, whatever its text.
        if (boundDirty == 0L || !hasId) {
            descriptionVisible = false
        }
        if (boundDirty != 0L) {
            (leadingView as AppCompatImageView).loadImage(itemTemplateImage, null, null, false)
            (detailText as AppCompatTextView).setVisibleOrGone(descriptionVisible)
            (detailText as AppCompatTextView).setText(description)
            (captionText as AppCompatTextView).setText(price)
        }
        // Runs only on 0x4, which only invalidateAll sets: it attaches the click listener, makes
        // the pager snap to one item per swipe, adds a DividerDecoration to the pager and sets
        // item spacing on the link list.
        if ((localDirtyFlags and 4L) != 0L) {
            container.setOnClickListener(clickListener)
            val pager = primaryView as RecyclerView
            PagerSnapHelper().attachToRecyclerView(pager)
            pager.addItemDecoration(DividerDecoration())
            val linkList = secondaryView as RecyclerView
            linkList.setItemSpacing(2131165445, linkList, 0.0f)
        }
        // Both lists use the model's one view pool, so item views can be reused between them.
        if ((localDirtyFlags and 6L) != 0L) {
            (primaryView as RecyclerView).setLinearRecycledViewPool(viewPool)
            (primaryView as RecyclerView).setList(pagerItems)
            (secondaryView as RecyclerView).setLinearRecycledViewPool(viewPool)
            (secondaryView as RecyclerView).setList(linkItems)
        }
    }
    companion object {
        private val viewsWithIds = SparseIntArray()
        init {
            viewsWithIds.put(2131362873, 7)
        }
    }
}
