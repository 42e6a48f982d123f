/*
 * Binds one recommendation card: a link text, a list of items, an average price line that can
 * expand, and a detail button. setVariable stores the item, and onFieldChange reacts to the item's
 * expanded state flow; each sets a bit in mDirtyFlags and asks for a rebind. executeBindings takes
 * those bits, formats the price, and pushes the link, the list items, the price and the expand
 * state to the views. Two ClickListener instances route taps to onClick: source 1 expands the card
 * and source 2 reports the model's title.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.recyclerview.widget.RecyclerView
import app.brisavel.RecommendationItem
import app.ui.callback.ClickCallback
import callback.ClickListener
import Bb.RecyclerBindingAdapters
import app.ui.expand.TextExpandHandler
import app.binding.adapters.setItems
import app.ui.list.item.ListItems
import app.core.setText
import jalvitro.mobile.designsystem.button.DesignButton
import jalvitro.mobile.domain.model.ui.brisavel.RecommendationsUiModel
import jalvitro.mobile.ui.component.common.HyperLinkItemInString
import java.text.NumberFormat
import java.util.Locale

/**
 * Slots 5, 3 and 1 of the mapped array go to the base as the button, the list and the text view;
 * slots 0, 2 and 4 are read in init.
 */
class FaceRecommendationsBindingImpl private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : FaceRecommendationsBinding(component, view, os[5] as DesignButton?, os[3] as RecyclerView?, os[1] as AppCompatTextView?), ClickCallback {
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 11, null, sViewsWithIds))

    /**
     * Bits: 0x1 means the expanded flow changed, 0x2 means the item was set and 0x4 means a full
     * rebind. Guarded by synchronized(this).
     */
    @JvmField
    var mDirtyFlags: Long
    @JvmField
    val expandArea: View
    @JvmField
    val linkTextView: AppCompatTextView
    @JvmField
    val expandClickListener: ClickListener
    @JvmField
    val detailClickListener: ClickListener

    /**
     * There are no included bindings here, so only the own bits count.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Local field 0 is the expanded flow registered in executeBindings. Its change marks 0x1,
     * which falls only in the 0x7 mask, so only the expandable price text is refreshed.
     */
    override fun onFieldChange(localFieldId: Int, _ob: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (38 == variableId) {
            item = variable as RecommendationItem?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(38)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Source 1 is expandArea's listener and sets expanded to true, which comes back through
     * onFieldChange. Source 2 is the detail button's listener and passes the model's title. A null
     * item ignores the tap.
     */
    override fun onClick(sourceId: Int, view: View?) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                val recommendationItem = item
                if (recommendationItem != null) {
                    recommendationItem.onTitleClick(recommendationItem.model.title)
                }
            }
        } else {
            val recommendationItem = item
            if (recommendationItem != null) {
                recommendationItem.expanded.value = true
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0x0L
        }
        val recommendationItem = item
        // Any of the three bits refreshes the expand state; only 0x2 or 0x4 rebuilds the link, the
        // list and the price.
        val itemChanged = dirtyFlags and 0x7L
        var hyperLink: HyperLinkItemInString? = null
        var listItems: ListItems? = null
        var averagePriceString: String? = null
        var expandHandler: TextExpandHandler? = null
        var expanded: Boolean? = null
        if (itemChanged != 0x0L) {
            if (dirtyFlags and 0x6L != 0x0L) {
                var model: RecommendationsUiModel? = null
                if (recommendationItem != null) {
                    hyperLink = HyperLinkItemInString(recommendationItem.linkSource, recommendationItem.linkText, 2131100684, 2132082998)
                    listItems = recommendationItem.listItems
                    model = recommendationItem.model
                }
                // A missing item or model counts as a price of 0.
                val averagePrice = model?.averagePrice ?: 0
                val priceText: String
                // Only a Korean default locale with a nonzero price gets the scaled form;
                // otherwise the number is printed bare, e.g. 123456 becomes "123456".
                if (Locale.getDefault().language == Locale.KOREAN.language && averagePrice != 0) {
                    // Below 10000 the value is grouped by the locale's number format, e.g. 9500
                    // becomes "9,500".
                    if (averagePrice < 10000) {
                        priceText = NumberFormat.getNumberInstance().format(averagePrice)
                    } else {
                        // prices from 10,000 on are shown in units of 10,000 with one decimal place
                        val thousands = (averagePrice / 1000).toString()
                        // Integer division drops the last three digits, and the last remaining
                        // digit becomes the decimal, truncating rather than rounding. So 123456
                        // gives "123" and then "12.3", 129999 gives "12.9", and 150000 gives "15"
                        // with no ".0".
                        val wholeUnits = thousands.substring(0, thousands.length - 1)
                        val lastDigit = thousands.substring(thousands.length - 1, thousands.length)
                        priceText = if (lastDigit != "0") wholeUnits + "." + lastDigit else wholeUnits
                    }
                } else {
                    priceText = averagePrice.toString()
                }
                // The price string is inserted into a format string taken from the price view's
                // resources.
                averagePriceString = String.format(averagePriceText.resources.getString(2132017235), priceText)
            }
            val expandedFlow = recommendationItem?.expanded
            expandHandler = recommendationItem?.expandHandler
            // Registers the item's expanded flow as local field 0, so later values call
            // onFieldChange.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, expandedFlow)
            expanded = expandedFlow?.value
        }
        // The listeners and the list spacing are set only on a full rebind, since they do not
        // depend on the item.
        if (dirtyFlags and 0x4L != 0x0L) {
            ViewBindingAdapters.bindClickWithLoginCheck(detailButton, detailClickListener, null, null)
            ViewBindingAdapters.bindClickWithLoginCheck(expandArea, expandClickListener, null, null)
            val recyclerView = recommendationList
            RecyclerBindingAdapters.setItemSpacing(recyclerView, 0.0f, recyclerView.resources.getDimension(2131165432))
        }
        if (dirtyFlags and 0x6L != 0x0L) {
            TextBindingAdapters.setHyperLinkText(linkTextView, hyperLink)
            recommendationList.setItems(listItems)
            averagePriceText.setText(averagePriceString)
        }
        if (itemChanged != 0x0L) {
            val priceView = averagePriceText
            // Runs for any bit, so a change of expanded updates this text without recomputing the
            // price.
            TextBindingAdapters.setExpandableText(priceView, expanded, priceView.resources.getString(2132017236), expandHandler)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Ids of views without bound values, placed in slots 6 to 10.
            sViewsWithIds.put(2131362368, 6)
            sViewsWithIds.put(2131363852, 7)
            sViewsWithIds.put(2131362334, 8)
            sViewsWithIds.put(2131362362, 9)
            sViewsWithIds.put(2131363874, 10)
        }
    }

    init {
        // All bits are set until invalidateAll below replaces them with 0x4.
        mDirtyFlags = -1
        detailButton.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        expandArea = os[2] as View
        expandArea.setTag(null)
        linkTextView = os[4] as AppCompatTextView
        linkTextView.setTag(null)
        recommendationList.setTag(null)
        averagePriceText.setTag(null)
        setRootTag(view)
        // Ids 1 and 2 select the branches of onClick.
        expandClickListener = ClickListener(this, 1)
        detailClickListener = ClickListener(this, 2)
        invalidateAll()
    }
}
