/*
 * Binds one of four list item layouts to its item. layoutId decides where the mapped views are
 * kept in the shared fields and which bind routine runs. setVariable with id 53 stores the item,
 * sets a dirty bit and requests a rebind. executeBindings then takes and clears the dirty bits and
 * updates only the views those bits cover. Layouts 0 and 1 also watch one LiveData or StateFlow in
 * observable slot 0, whose changes come back through onFieldChange. Clicks go through
 * ClickListener instances into onClick, which calls the item's own callbacks.
 */
package app.ui.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.enums.CouponBenefitType
import jalvitro.mobile.domain.model.enums.CouponConditionType
import jalvitro.mobile.domain.model.template.CouponTemplate
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.ui.my.CouponContent
import jalvitro.mobile.domain.model.ui.ixvinix.IxviNix
import jalvitro.mobile.domain.model.ui.ixvinix.IxviNixImageType
import app.binding.adapters.loadImage
import app.binding.adapters.applyCardPadding; import app.binding.adapters.bindClick; import app.binding.adapters.setVisible
import app.binding.adapters.playScrapAnimation; import app.binding.adapters.setScrapped
import app.core.EventTextBindings
import app.util.DateTimes
import app.format.AmountFormatter
import app.my.card.MyCouponCell
import app.my.card.SettingItem
import app.my.card.SettingItemType
import app.ui.cell.EventAnalysesRecommendCell
import ixvinix.epoxy.CurrentFrayCell as CurrentFrayCellModel
import colors.ColorResolver
import app.ui.callback.ClickCallback as ClickHandler
import callback.ClickListener
import java.util.Locale

// One binding class shared by four item layouts; layoutId selects which views and variable are used.
class ListItemDataBinding(
    component: DataBindingComponent?,
    view: View,
    val layoutId: Int
) : ViewDataBinding(component, view, if (layoutId == 2 || layoutId == 3) 0 else 1), ClickHandler {

    /**
     * Pending-rebind bit set, read and cleared under a lock on this binding. For layouts 0 and 1:
     * bit 1 means the observed slot-0 value changed, 2 means the item variable was set and 4 means
     * everything is invalid. For layouts 2 and 3: 1 means the item was set and 2 means everything
     * is invalid. It starts as -1, so a pending check before the constructor's invalidateAll still
     * reports work.
     */
    var dirtyFlags: Long = -1
    /**
     * Holds a view in layouts 1 to 3 but the SettingItem variable in layout 0, so its runtime type
     * depends on layoutId.
     */
    var primaryView: Any? = null
    val rootLayout: View
    val titleView: TextView
    val subtitleView: TextView
    /**
     * Holds the item variable in layouts 1 and 2, a text view in layout 3 and the icon view in
     * layout 0.
     */
    var imageView: Any? = null
    /**
     * A ClickListener with id 1 in layouts 1 and 2 and id 2 in layout 0; in layout 3 it is the
     * condition text view.
     */
    val clickListener: Any
    /**
     * Holds the MyCouponCell variable in layout 3, the id-1 ClickListener in layout 0 and a plain
     * view in layouts 1 and 2.
     */
    var actionView: Any? = null
    val cardView: View

    /**
     * Each branch casts the mapped views by index into the shared fields and clears their tags. It
     * registers the root tag and builds listeners before invalidateAll, so the first bind already
     * has all fields set. The superclass gets one observable slot, except for layouts 2 and 3,
     * which get none.
     */
    init {
        when (layoutId) {
            1 -> {
                // Index 0 is the root FrameLayout; the views at 1 to 6 are spread over the generic
                // fields.
                val views = ViewDataBinding.mapBindings(component, view, 7, null, null)
                primaryView = views[1] as ShapeableImageView
                rootLayout = views[5] as LottieAnimationView
                titleView = views[2] as AppCompatTextView
                subtitleView = views[3] as AppCompatTextView
                (primaryView as ShapeableImageView).tag = null
                rootLayout.tag = null
                (views[0] as FrameLayout).tag = null
                cardView = views[4] as AppCompatTextView
                cardView.tag = null
                val divider = views[6] as View
                actionView = divider
                divider.tag = null
                titleView.tag = null
                subtitleView.tag = null
                setRootTag(view)
                clickListener = ClickListener(this, 1)
                invalidateAll()
            }
            2 -> {
                val views = ViewDataBinding.mapBindings(component, view, 7, null, null)
                cardView = views[1] as MaterialCardView
                primaryView = views[2] as ImageView
                rootLayout = views[6] as AppCompatTextView
                subtitleView = views[5] as AppCompatTextView
                cardView.tag = null
                (primaryView as ImageView).tag = null
                (views[0] as ConstraintLayout).tag = null
                titleView = views[3] as TextView
                titleView.tag = null
                val descriptionView = views[4] as AppCompatTextView
                actionView = descriptionView
                descriptionView.tag = null
                rootLayout.tag = null
                subtitleView.tag = null
                setRootTag(view)
                clickListener = ClickListener(this, 1)
                invalidateAll()
            }
            3 -> {
                val views = ViewDataBinding.mapBindings(component, view, 8, null, null)
                primaryView = views[1] as AppCompatTextView
                rootLayout = views[3] as AppCompatTextView
                titleView = views[7] as AppCompatTextView
                subtitleView = views[4] as AppCompatTextView
                imageView = views[6] as AppCompatTextView
                cardView = views[2] as AppCompatTextView
                // Layout 3 needs no ClickListener, so this slot holds the condition text view
                // instead.
                clickListener = views[5] as AppCompatTextView
                (views[0] as ConstraintLayout).tag = null
                (primaryView as AppCompatTextView).tag = null
                rootLayout.tag = null
                titleView.tag = null
                subtitleView.tag = null
                (imageView as AppCompatTextView).tag = null
                cardView.tag = null
                clickListener.tag = null
                setRootTag(view)
                invalidateAll()
            }
            else -> {
                val views = ViewDataBinding.mapBindings(component, view, 5, null, null)
                rootLayout = views[0] as ConstraintLayout
                rootLayout.tag = null
                titleView = views[1] as TextView
                titleView.tag = null
                val icon = views[2] as AppCompatImageView
                imageView = icon
                icon.tag = null
                subtitleView = views[3] as TextView
                subtitleView.tag = null
                cardView = views[4] as MaterialCardView
                cardView.tag = null
                setRootTag(view)
                // In layout 0 the card and the row have separate ids: 2 leads to onCardClick and 1
                // leads to onClick.
                clickListener = ClickListener(this, 2)
                actionView = ClickListener(this, 1)
                invalidateAll()
            }
        }
    }

    /**
     * Sets only the highest meaningful bit (4 or 2). The bind routines treat that bit as covering
     * every section, including listener setup, which no other bit triggers.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = when (layoutId) {
                0, 1 -> 4
                else -> 2
            }
        }
        requestRebind()
    }

    /**
     * Also true before the first bind, because the flags start as -1.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Only layouts 0 and 1 register an observable in slot 0. A generic change (fieldId 0) there
     * sets bit 1 and returns true, so the framework schedules a rebind. For example, a scrap
     * StateFlow emitting in layout 1 leads to a pass that reruns only the scrap animation.
     */
    override fun onFieldChange(index: Int, sender: Any?, fieldId: Int): Boolean {
        when (layoutId) {
            0, 1 -> {
                if (index == 0 && fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1
                    }
                    return true
                }
                return false
            }
            else -> return false
        }
    }

    /**
     * Variable id 53 is the item for every layout. Each layout keeps it in a different field and
     * marks its own variable bit: 2 for layouts 0 and 1, 1 for layouts 2 and 3. Any other id is
     * rejected with false so the caller can try elsewhere.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (53 == variableId) {
            val flag: Long
            when (layoutId) {
                0 -> {
                    primaryView = value as SettingItem?
                    flag = 2
                }
                1 -> {
                    imageView = value as EventAnalysesRecommendCell?
                    flag = 2
                }
                2 -> {
                    imageView = value as CurrentFrayCellModel?
                    flag = 1
                }
                else -> {
                    actionView = value as MyCouponCell?
                    flag = 1
                }
            }
            synchronized(this) {
                dirtyFlags = dirtyFlags or flag
            }
            notifyPropertyChanged(53)
            requestRebind()
            return true
        }
        return false
    }

    /**
     * Id 1 and id 2 only matter in layout 0. The other layouts have a single click target and
     * ignore the id. A null item makes each branch a no-op.
     */
    override fun onClick(id: Int, view: View?) {
        when (layoutId) {
            0 -> {
                val content = primaryView as SettingItem?
                if (id == 1) {
                    content?.onClick?.invoke()
                } else if (id == 2) {
                    content?.onCardClick?.invoke()
                }
            }
            1 -> {
                val content = imageView as EventAnalysesRecommendCell?
                content?.let { cell ->
                    cell.onClickEvent(cell.item)
                }
            }
            else -> {
                val content = imageView as CurrentFrayCellModel?
                content?.let { cell ->
                    cell.onClickDetailFray(cell.ixviNix)
                }
            }
        }
    }

    override fun executeBindings() {
        when (layoutId) {
            0 -> bindSettingItem()
            1 -> bindEventItem()
            2 -> bindIxviNixItem()
            else -> bindCouponItem()
        }
    }

    /**
     * Takes a snapshot of the bits and clears them under the lock. A change that arrives while
     * binding is in progress then sets fresh bits for another pass instead of being lost.
     */
    private fun takeDirtyFlags(): Long {
        synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0
            return pending
        }
    }

    /**
     * Binds the layout-0 item. Bits 2 and 4 refresh padding, title, subtitle and the icon and
     * subtitle visibility. Only bit 4 attaches the fixed listeners. The card is shown only for
     * VERSION items whose cardVisible value is true. For example, after invalidateAll (dirty 4) a
     * VERSION item with cardVisible true adds bit 0x10, registers the LiveData and shows the card.
     * A DEFAULT item gets bit 8 instead, and the card is hidden.
     */
    private fun bindSettingItem() {
        var dirty = takeDirtyFlags()
        val content = primaryView as SettingItem?
        val itemDirty = dirty and 7L
        var title: String? = null
        var padding: CardPadding? = null
        var subtitle: String? = null
        var showDefault = false
        var showSubtitle = false
        var isVersion = false
        if (itemDirty != 0L) {
            // A slot-0 change alone (dirty 1) skips the text fields and only rechecks card
            // visibility.
            if ((dirty and 6L) != 0L && content != null) {
                padding = content.padding
                title = content.title
                subtitle = content.subtitle
            }
            val type = content?.type
            isVersion = type == SettingItemType.VERSION
            // Bit 0x10 marks that the card visibility source has to be observed.
            dirty = if (isVersion) dirty or 0x10L else dirty or 8L
            if ((dirty and 6L) != 0L) {
                showDefault = type == SettingItemType.DEFAULT
                showSubtitle = type == SettingItemType.SUBTITLE
            }
        }
        var cardVisible = false
        if ((dirty and 0x10L) != 0L) {
            val visibility = content?.cardVisible
            updateLiveDataRegistration(0, visibility)
            // safeUnbox turns a null LiveData or a null value into false.
            cardVisible = ViewDataBinding.safeUnbox(visibility?.value)
        }
        val visibilityDirty = dirty and 7L
        // Any non-VERSION type forces the card hidden, whatever the observed value is.
        if (visibilityDirty == 0L || !isVersion) {
            cardVisible = false
        }
        if ((dirty and 6L) != 0L) {
            (rootLayout as ConstraintLayout).applyCardPadding(padding)
            TextBindingAdapter.setTextFromNullable(titleView, title)
            (imageView as AppCompatImageView).setVisible(showDefault)
            subtitleView.setVisible(showSubtitle)
            TextBindingAdapter.setTextFromNullable(subtitleView, subtitle)
        }
        if ((dirty and 4L) != 0L) {
            // The listeners are fixed instances made in the constructor, so they are attached only
            // on a full invalidation.
            rootLayout.setOnClickListener(actionView as ClickListener)
            (cardView as MaterialCardView).bindClick(clickListener as ClickListener, null, null)
        }
        if (visibilityDirty != 0L) {
            (cardView as MaterialCardView).setVisible(cardVisible)
        }
    }

    /**
     * Binds the layout-1 event item. The image, scrapped state, title and price are refreshed only
     * when the item changed (bits 2 or 4). The scrap animation runs on any bit, because the item's
     * isScrapState StateFlow is observed in slot 0 and its emissions set bit 1. Locale visibility
     * and the click are applied only on a full invalidation.
     */
    private fun bindEventItem() {
        val dirty = takeDirtyFlags()
        val content = imageView as EventAnalysesRecommendCell?
        val itemDirty = dirty and 7L
        var scrapped = false
        var scrapAnimationEnabled = false
        var image: ImageTemplate? = null
        var scrapState = false
        var title: String? = null
        var finalSalesPrice = 0
        val scrapListener = if (itemDirty != 0L) content?.scrapListener else null
        if (itemDirty != 0L) {
            val variableDirty = dirty and 6L
            scrapped = if (variableDirty != 0L && content != null) content.item.isScrapState.value else false
            val event = content?.item
            scrapAnimationEnabled = content?.scrapAnimationEnabled ?: false
            if (variableDirty != 0L && event != null) {
                image = event.image
                title = event.title
                finalSalesPrice = event.finalSalesPrice
            }
            val scrapStateFlow = event?.isScrapState
            // Registering again on each pass moves the observation to the current item's flow when
            // the item changes.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, scrapStateFlow)
            scrapState = ViewDataBinding.safeUnbox(scrapStateFlow?.value)
        }
        val localeDirty = dirty and 4L
        val isKorean = if (localeDirty != 0L) {
            // Compares only the language code, so any region of Korean counts as a match.
            Locale.getDefault().language == Locale.KOREAN.language
        } else {
            false
        }
        if ((dirty and 6L) != 0L) {
            (primaryView as ShapeableImageView).loadImage(image, null, null, false)
            (rootLayout as LottieAnimationView).setScrapped(scrapped)
            EventTextBindings.setTitle(titleView as AppCompatTextView, title)
            EventTextBindings.setFinalSalesPrice(subtitleView as AppCompatTextView, finalSalesPrice)
        }
        if (itemDirty != 0L) {
            (rootLayout as LottieAnimationView).playScrapAnimation(
                scrapState,
                scrapAnimationEnabled,
                scrapListener
            )
        }
        if (localeDirty != 0L) {
            (cardView as AppCompatTextView).setVisible(isKorean)
            (actionView as View).bindClick(clickListener as ClickListener, null, null)
        }
    }

    /**
     * Binds the layout-2 IxviNix item on any dirty bit. The image type label comes from the first
     * entry of images, so a non-null item needs at least one image, because first() throws on an
     * empty list. A Uv image gives "UV", a Portrait image gives "Portrait" and any other type
     * gives "F-RAY".
     */
    private fun bindIxviNixItem() {
        val dirty = takeDirtyFlags()
        val content = imageView as CurrentFrayCellModel?
        val itemDirty = dirty and 3L
        var description: String? = null
        var typeLabel: String? = null
        var hospitalName: String? = null
        var showDescription = false
        var takeDateText: String? = null
        var template: ImageTemplate? = null
        if (itemDirty != 0L) {
            var ixviNix: IxviNix? = null
            if (content != null) {
                description = content.description
                val type = content.ixviNix.images.first().type
                typeLabel = if (type == IxviNixImageType.Uv) {
                    "UV"
                } else if (type == IxviNixImageType.Portrait) {
                    "Portrait"
                } else {
                    "F-RAY"
                }
                ixviNix = content.ixviNix
            }
            // A null description counts as not empty, so the description view stays visible. Only
            // an empty string hides it.
            val isEmpty = description?.isEmpty() ?: false
            val images = ixviNix?.images
            hospitalName = ixviNix?.hospitalName
            val takeDate = ixviNix?.takeDate
            showDescription = !isEmpty
            // The date pattern is read from the resources of the date view on every pass.
            takeDateText = DateTimes.format(
                (rootLayout as AppCompatTextView).resources.getString(2132018413),
                takeDate
            )
            val image = images?.firstOrNull()
            template = image?.image
        }
        // Bit 2 comes only from invalidateAll; the card click then calls onClickDetailFray with
        // the item's ixviNix.
        if ((dirty and 2L) != 0L) {
            (cardView as MaterialCardView).setOnClickListener(clickListener as ClickListener)
        }
        if (itemDirty != 0L) {
            (primaryView as ImageView).loadImage(template, null, null, false)
            TextBindingAdapter.setTextFromNullable(titleView, typeLabel)
            (actionView as AppCompatTextView).setVisible(showDescription)
            TextBindingAdapter.setTextFromNullable(actionView as AppCompatTextView, description)
            TextBindingAdapter.setTextFromNullable(rootLayout as AppCompatTextView, takeDateText)
            TextBindingAdapter.setTextFromNullable(subtitleView, hospitalName)
        }
    }

    /**
     * Binds the layout-3 coupon item on either bit and returns early when neither is set. Every
     * text view is enabled or disabled according to the coupon's availability. The !! on coupon
     * and item means this routine expects a non-null item whenever it is dirty.
     */
    private fun bindCouponItem() {
        val dirty = takeDirtyFlags()
        val content = actionView as MyCouponCell?
        val itemDirty = dirty and 3L
        var duplicateApplyable = false
        var benefitText: String? = null
        var benefitFormatRes = 0
        var item: CouponContent? = null
        var available = false
        var coupon: CouponTemplate? = null
        var hospital = false
        var name: String? = null
        if (itemDirty != 0L) {
            if (content != null) {
                duplicateApplyable = content.item.coupon.duplicateApplyable
                benefitText = content.benefitText
                benefitFormatRes = content.benefitFormatRes
                item = content.item
            }
            if (item != null) {
                available = item.available
                coupon = item.coupon
                hospital = item.isHospital
            }
            name = coupon?.name
        }
        if (itemDirty == 0L) {
            return
        }

        val benefitView = primaryView as AppCompatTextView
        benefitView.isEnabled = available
        // The format resource comes from the item and is filled with benefitText.
        benefitView.text = String.format(benefitView.context.getString(benefitFormatRes), benefitText)

        (rootLayout as AppCompatTextView).isEnabled = available
        TextBindingAdapter.setTextFromNullable(rootLayout, name)

        val periodView = titleView as AppCompatTextView
        val periodPattern = periodView.context.getString(2132018408)
        // Both ends of the period use the same pattern and are joined with " ~ ".
        periodView.text = DateTimes.format(periodPattern, coupon!!.usableStartAt) + " ~ " +
            DateTimes.format(periodPattern, coupon.usableEndAt)
        titleView.isEnabled = available

        subtitleView.setVisible(duplicateApplyable)
        subtitleView.isEnabled = available

        // Expiry / usage text and its color
        val expiryView = imageView as AppCompatTextView
        val resources = expiryView.resources
        val couponItem = item!!
        var expiryText = ""
        // For available non-POINT coupons, daysLeft picks the text: 0 gives the same-day string, a
        // positive value fills the days-left format (for example 3 becomes that string with 3),
        // and a negative value leaves the text empty. For available POINT coupons, the use date is
        // shown if there is one.
        if (couponItem.available) {
            val daysLeft = DateTimes.daysUntil(DateTimes.parse(couponItem.coupon.usableEndAt))
            when (couponItem.coupon.benefitType) {
                CouponBenefitType.POINT -> {
                    val useAt = couponItem.coupon.useAt
                    if (useAt != null) {
                        expiryText = DateTimes.format(expiryView.context.getString(2132018408), useAt)
                    }
                }
                else -> {
                    if (daysLeft >= 0L) {
                        expiryText = if (daysLeft == 0L) {
                            resources.getString(2132017848)
                        } else {
                            resources.getString(2132017847, daysLeft)
                        }
                    }
                }
            }
        } else {
            // Unavailable coupons show the prefix string followed by the use date when useAt is
            // set. Without a date, a non-POINT coupon falls back to a fixed string and a POINT
            // coupon shows nothing.
            when (couponItem.coupon.benefitType) {
                CouponBenefitType.POINT -> {
                    val useAt = couponItem.coupon.useAt
                    if (useAt != null) {
                        expiryText = resources.getString(2132017744) + " " +
                            DateTimes.format(expiryView.context.getString(2132018408), useAt)
                    }
                }
                else -> {
                    val useAt = couponItem.coupon.useAt
                    expiryText = if (useAt != null) {
                        resources.getString(2132017744) + " " +
                            DateTimes.format(expiryView.context.getString(2132018408), useAt)
                    } else {
                        resources.getString(2132017743)
                    }
                }
            }
        }
        val todayText = expiryView.context.getString(2132017848)
        // The color is chosen by matching the text against the same-day string, so a same-day text
        // gets its own color before availability is checked.
        val colorRes = if (expiryText.contentEquals(todayText)) {
            2131100687
        } else if (couponItem.available) {
            2131099766
        } else {
            2131099762
        }
        val color = ColorResolver.getColor(expiryView.context, colorRes)
        expiryView.text = expiryText
        expiryView.setTextColor(color)

        cardView.setVisible(hospital)
        (cardView as AppCompatTextView).isEnabled = available

        // Usage condition text built from the coupon's minimum payment and maximum discount
        val conditionView = clickListener as AppCompatTextView
        val benefitType = coupon.benefitType
        // Each amount comes from the first condition of its type and falls back to 0 when there is
        // no such condition.
        val maximumDiscount = coupon.conditions
            .firstOrNull { it.type == CouponConditionType.MAXIMUM_DISCOUNT }
            ?.value ?: 0
        val minimumPayment = coupon.conditions
            .firstOrNull { it.type == CouponConditionType.MINIMUM_PAYMENT }
            ?.value ?: 0
        val conditionText = when (benefitType) {
            CouponBenefitType.POINT, CouponBenefitType.DISCOUNT -> {
                // For example, DISCOUNT with minimumPayment 30000 gives the formatted 30000
                // followed by the minimum-payment suffix, while 0 gives the no-minimum string.
                if (minimumPayment == 0) {
                    conditionView.context.getString(2132017738)
                } else {
                    AmountFormatter.format(conditionView.context, minimumPayment) + " " +
                        conditionView.context.getString(2132017740)
                }
            }
            CouponBenefitType.PERCENT_DISCOUNT -> {
                // Both amounts must be positive to use the two-amount format. A positive minimum
                // alone is shown as for DISCOUNT. Otherwise the text combines the no-minimum
                // string with the maximum discount, formatted as it stands. For example,
                // minimumPayment 0 and maximumDiscount 5000 give the
                // no-minimum string followed by 5000 in parentheses.
                if (minimumPayment > 0 && maximumDiscount > 0) {
                    String.format(
                        conditionView.context.getString(2132017741),
                        AmountFormatter.format(conditionView.context, minimumPayment),
                        AmountFormatter.format(conditionView.context, maximumDiscount)
                    )
                } else if (minimumPayment > 0) {
                    AmountFormatter.format(conditionView.context, minimumPayment) + " " +
                        conditionView.context.getString(2132017740)
                } else {
                    conditionView.context.getString(2132017738) + " (" +
                        conditionView.context.getString(2132017756) + " " +
                        AmountFormatter.format(conditionView.context, maximumDiscount) + " " +
                        conditionView.context.getString(2132017755) + ")"
                }
            }
        }
        // The condition text is rebuilt on every dirty pass, just like the other coupon fields.
        conditionView.text = conditionText
        conditionView.isEnabled = available
    }
}
