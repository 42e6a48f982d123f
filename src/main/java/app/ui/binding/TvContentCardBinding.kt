/*
 * Binds a TvContentCard to a video card layout and turns taps on the root view into the card's
 * onClick callback. setVariable stores the card and sets bit 0x2, the template's scrap state flow
 * is observed under local id 0 and sets 0x1, and invalidateAll sets 0x4. executeBindings then
 * reads and clears the bits and updates only the matching views. handleClick looks up the card at
 * tap time, so the one ClickListener attached on a full rebind keeps working after the card is
 * replaced.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBindingKtx
import app.binding.adapters.setClickAction
import app.binding.adapters.setProgressState
import app.binding.adapters.setVisibleOrGone
import app.image.bindCoverImg
import callback.ClickHandler
import callback.ClickListener
import app.ui.binding.text.setTextValue
import com.airbnb.lottie.LottieAnimationView
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.template.TvStatTemplate
import jalvitro.mobile.domain.model.template.TvTemplate
import jalvitro.mobile.domain.model.ui.tv.TvContent
import jalvitro.mobile.ui.component.tv.TvContentCard

class TvContentCardBinding : ViewBindingBase, ClickHandler {
    
    companion object {

        /**
         * Assigns four view ids to slots 9 to 12 of the 13-slot array the second constructor
         * builds; slot 12 is the last view passed to the base.
         */
        private val viewIdMap = SparseIntArray().apply {
            put(2131362370, 9)
            put(2131362796, 10)
            put(2131362969, 11)
            put(2131364020, 12)
        }
    }
    
    // 0x1: scrap state flow, 0x2: tvContent, 0x4: full rebind
    private var dirtyFlags: Long = -1L

    private val rootLayout: ConstraintLayout

    private val tagsView: TextView

    private val viewCountView: TextView

    private val scrapAnimation: LottieAnimationView
    
    private val clickListener: ClickListener

    /**
     * The subject text: the base's secondView (the constructor's second view). The bound card, set as
     * variable 38.
     */
    private val subjectView: TextView get() = secondView as TextView

    private var tvContent: TvContentCard? = null
    
    constructor(
        component: DataBindingComponent?,   
        view: View,
        os: Array<Any>
    ) : super(component, view, os[1] as androidx.appcompat.widget.AppCompatImageView, 
        os[3] as androidx.appcompat.widget.AppCompatTextView, os[4] as LinearLayout, 
        os[6] as LinearLayout, os[2] as androidx.appcompat.widget.AppCompatTextView, os[12] as View
    ) {
        
        this.fourthView.setTag(null)
        this.subjectView.setTag(null)
        this.firstView.setTag(null)
        this.secondView.setTag(null)
        this.rootLayout = os[0] as ConstraintLayout
        this.rootLayout.setTag(null)
        
        this.tagsView = os[5] as TextView
        this.tagsView.setTag(null)
        
        this.viewCountView = os[7] as TextView
        this.viewCountView.setTag(null)
        
        this.scrapAnimation = os[8] as LottieAnimationView
        this.scrapAnimation.setTag(null)
        
        this.sixthView.setTag(null)
        setRootTag(view)
        // handleClick ignores the id 1 given here, and the listener is attached to rootLayout only
        // in executeBindings.
        clickListener = ClickListener(this, 1)
        // Replaces the initial -1 with the full-rebind bit 0x4, which every mask in
        // executeBindings includes.
        invalidateAll()
    }
    
    constructor(
        component: DataBindingComponent?,   
        view: View
    ) : this(component, view, mapBindings(component, view, 13, null, viewIdMap))
    
    /**
     * Local id 0 matches the updateStateFlowRegistration call in executeBindings; any other id
     * returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeScrapState(`object`, fieldId)
        }
        return false
    }
    
    private fun onChangeScrapState(`object`: Any, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        return true
    }
    
    override fun setVariable(variableId: Int, variable: Any?): Boolean {

        // Only variable id 38 is handled; a new card sets 0x2, which refreshes all card content
        // and re-registers the scrap flow.
        if (38 == variableId) {
            tvContent = variable as TvContentCard?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            notifyPropertyChanged(38)
            requestRebind()
            return true
        }
        return false
    }
    
    override fun invalidateAll() {

        synchronized(this) {

            dirtyFlags = 0x4L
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
    
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {

            // The flags are snapshotted and cleared under the lock, so changes during binding set
            // new bits and schedule another pass.
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        val tvContent = this.tvContent
        var videoImageTemplate: ImageTemplate? = null
        var scrapState = false
        var visibleViewCount = false
        var tagsVisibility = 0
        var enableScrapAnim = false
        var viewCount = 0
        var isScrap = false
        var tvTags: String? = null
        var onClickScrap: (() -> Unit)? = null
        var playTime: String? = null
        var subject: String? = null
        if (dirtyFlags and 0x7L != 0L) {

            if (dirtyFlags and 0x6L != 0L) {
                // With no card bound, tvTags stays null and the other values keep their defaults,
                // so tags are hidden and the scrap progress gets false.
                if (tvContent != null) {
                    videoImageTemplate = tvContent.videoImage
                    scrapState = tvContent.scrapState()
                    visibleViewCount = tvContent.isVisibleViewCount
                    tvTags = tvContent.tvTags
                }
                val hasTags = (tvTags?.length ?: 0) > 0
                dirtyFlags = dirtyFlags or if (hasTags) 0x10L else 0x8L

                // 0 and 8 are View.VISIBLE and View.GONE. For example, tags "drama" have length 5,
                // so the tag row shows; null or "" hides it.
                tagsVisibility = if (hasTags) {
                    0
                } else {
                    8
                }
            }

            // The callback, template and animation flag are read whenever any bit is set, not just
            // 0x6, because the scrap click action at the end also runs when only the scrap flow
            // changed (bit 0x1).
            val template: TvContent?
            if (tvContent != null) {
                onClickScrap = tvContent.onClickScrap
                template = tvContent.template
                enableScrapAnim = tvContent.enableScrapAnim()
            } else {
                template = null
            }

            if (dirtyFlags and 0x6L != 0L) {
                val tvTemplate: TvTemplate? = template?.tv
                val statTemplate: TvStatTemplate? = template?.stat
                subject = tvTemplate?.subject
                playTime = tvTemplate?.playTime
                // A missing stat defaults to 0, which the view-count text shows as empty.
                viewCount = statTemplate?.viewCount ?: 0
            }

            val scrapStateFlow = template?.isScrap
            // This keeps the observer on the current template's scrap flow; a missing flow or
            // value gives isScrap false through safeUnbox.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, scrapStateFlow)
            isScrap = safeUnbox(scrapStateFlow?.value as Boolean?)
        }
        if (dirtyFlags and 0x6L != 0L) {

            (firstView as AppCompatImageView).bindCoverImg(videoImageTemplate, null, null, false)
            subjectView.setTextValue(subject)
            fourthView.setVisibility(tagsVisibility)
            (fifthView as View).setVisibleOrGone(visibleViewCount)
            tagsView.setTextValue(tvTags)
            // Example: 1520 views show "1520", while 0 or a missing count shows an empty string.
            viewCountView.setText(if (viewCount > 0) viewCount.toString() else "")
            scrapAnimation.setProgressState(scrapState)
            (thirdView as TextView).setTextValue(playTime)
        }
        if (dirtyFlags and 0x4L != 0L) {
            // The listener is attached only on a full rebind; because handleClick reads the card
            // when tapped, replacing the card needs no new listener.
            rootLayout.setOnClickListener(clickListener)
        }
        if (dirtyFlags and 0x7L != 0L) {
            // This runs on any change, including a scrap-flow-only change, and combines the flow's
            // current value with the card's animation flag and scrap callback.
            scrapAnimation.setClickAction(isScrap,
                enableScrapAnim,
                onClickScrap
            )
        }
    }

    override fun handleClick(sourceId: Int, callbackArg: View) {
        val tvContent = tvContent
        // With no card, or a card without onClick, a tap does nothing; otherwise the card's
        // template is passed to the callback.
        if (tvContent != null) {
            val onClick = tvContent.onClick
            onClick?.invoke(tvContent.template)
        }
    }
}
