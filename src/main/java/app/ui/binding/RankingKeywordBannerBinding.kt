/*
 * Binds a SearchRankingKeywordBannerCard to a rank badge: its RankingTemplate supplies the keyword
 * text and the rank number, and the card picks the badge image. Setting the banner marks bit 0x1
 * and invalidateAll marks bit 0x2. executeBindings redraws the texts and image on either bit, and
 * attaches the keyword click listener only on 0x2. A click on btnKeyword comes back through
 * mCallback6 into handleClick, which passes the current template to the banner's onKeywordClick.
 */
package app.ui.binding

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import app.core.setText
import callback.ClickHandler
import callback.ClickListener
import jalvitro.mobile.domain.model.template.RankingTemplate
import jalvitro.mobile.ui.component.search.SearchRankingKeywordBannerCard

/**
 * Passes zero observed local fields because nothing here is LiveData or observable, so
 * onFieldChange always reports no change.
 */
class RankingKeywordBannerBinding(component: DataBindingComponent?, view: View) : ViewDataBinding(component, view, 0), ClickHandler {
    val badgeBackground: AppCompatImageView
    val badgeRank: TextView
    val btnKeyword: TextView

    /**
     * Exposed as a plain field, so writing it directly skips the dirty bit and the rebind that
     * setBanner performs.
     */
    @JvmField
    var banner: SearchRankingKeywordBannerCard? = null

    /**
     * All ones until the init block's invalidateAll sets it to 0x2.
     */
    var mDirtyFlags: Long = -1

    val mCallback6: ClickListener

    init {
        // Slot 0 is the root, 1 the rank text, 2 the badge image and 3 the keyword button.
        val bindings = mapBindings(component, view, 4, null, null)
        this.badgeBackground = bindings[2] as AppCompatImageView
        this.badgeRank = bindings[1] as TextView
        this.btnKeyword = bindings[3] as TextView
        badgeBackground.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.badgeRank.setTag(null)
        btnKeyword.setTag(null)
        setRootTag(view)
        // listeners
        mCallback6 = ClickListener(this, 1)
        invalidateAll()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Id 53 goes through setBanner so the field, the dirty bit and the rebind change together. Any
     * other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (53 == variableId) {
            setBanner(variable as SearchRankingKeywordBannerCard?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    fun setBanner(banner: SearchRankingKeywordBannerCard?) {
        this.banner = banner
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(53)
        super.requestRebind()
    }

    /**
     * Reads the banner at click time, so a click uses whichever card is bound then. A null banner
     * or a null onKeywordClick makes the click do nothing.
     */
    override fun handleClick(type: Int, v: View) {
        val banner = this.banner
        if (banner != null) {
            val onKeywordClick = banner.onKeywordClick
            onKeywordClick?.invoke(banner.rankingTemplate)
        }
    }

    /**
     * Bits 0x1 and 0x2 both trigger a full redraw of the badge and the texts. Only 0x2 also
     * attaches the click listener.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var bannerFindRankingImageResourceJavaLangInteger: Int? = null
        var bannerRankingTemplate: RankingTemplate? = null
        var bannerRankingTemplateGetRankingJavaLangIntegerToString: String? = null
        var bannerRankingTemplateGetValueJavaLangString: String? = null
        val banner = this.banner

        if ((dirtyFlags and 0x3L) != 0L) {

                if (banner != null) {
                    // read banner.getRankingTemplate()
                    bannerRankingTemplate = banner.rankingTemplate
                }

                // Defaults to 0, so a banner without a template shows "0" in badgeRank while
                // btnKeyword gets a null keyword. Example: a ranking of 3 becomes the text "3".
                var bannerRankingTemplateRanking = 0
                if (bannerRankingTemplate != null) {
                    // read banner.getRankingTemplate().getValue()
                    bannerRankingTemplateGetValueJavaLangString = bannerRankingTemplate.value

                    // read banner.getRankingTemplate().getRanking()
                    bannerRankingTemplateRanking = bannerRankingTemplate.ranking
                }
                bannerRankingTemplateGetRankingJavaLangIntegerToString = bannerRankingTemplateRanking.toString()
        }

        if ((dirtyFlags and 0x3L) != 0L) {
                if (banner != null) {
                    // read banner.findRankingImageResource()
                    bannerFindRankingImageResourceJavaLangInteger = banner.findRankingImageResource()
                }
                // falls back to the default badge when the ranking has no image
                if (bannerFindRankingImageResourceJavaLangInteger == null) {
                    this.badgeBackground.setImageResource(2131231468)
                } else {
                    this.badgeBackground.setImageResource(bannerFindRankingImageResourceJavaLangInteger)
                }
                this.badgeRank.setText(bannerRankingTemplateGetRankingJavaLangIntegerToString)
                this.btnKeyword.setText(bannerRankingTemplateGetValueJavaLangString)
        }
        // The listener reads this.banner on each click, so it does not need to be attached again
        // when the banner changes.
        if ((dirtyFlags and 0x2L) != 0L) {
            this.btnKeyword.setOnClickListener(this.mCallback6)
        }
    }
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0.toLong()) {
                return true
            }
        }
        return false
    }

    /**
     * Resetting the flags to 0x2 makes the next pass both redraw the content and attach the click
     * listener.
     */
    override fun invalidateAll(): Unit {
        synchronized(this){
            this.mDirtyFlags = 0x2L
        }
        super.requestRebind();
    }

}
