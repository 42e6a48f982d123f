/*
 * Binds one event row from an EventLargeVerticalCell onto the views held by ProfileHeaderBinding,
 * reading them back through private getters that cast each base property to its concrete type.
 * setVariable records the cell and sets bit 0x8. onFieldChange sets 0x1, 0x2 or 0x4 for the badge
 * binding, the scrap StateFlow and the content binding. executeBindings consumes the bits under
 * the lock and updates the selected view groups. A full rebind (0x10) also installs the row click
 * listener, strikes through the sales price and shows priceText only under a Korean default
 * language.
 */
package app.ui.binding

import kotlinx.coroutines.flow.MutableStateFlow as H0
import androidx.databinding.ViewDataBinding.IncludedLayouts as c_2
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LifecycleOwner
import app.binding.adapters.setClickAction
import app.binding.adapters.setProgressState
import app.binding.adapters.setVisibleOrGone
import app.binding.text.setDiscountLabel
import app.binding.text.setHospitalLandmarkText
import app.binding.text.setNonBreakingSpaceText
import app.binding.text.setStrikeThrough
import app.binding.text.setTextFromResource
import callback.ClickHandler
import callback.ClickListener
import kotlinx.coroutines.flow.StateFlow
import app.binding.adapters.loadImageWithDefaults
import app.ui.cell.EventLargeVerticalCell
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.imageview.ShapeableImageView
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.template.SalesProductDiscountType
import jalvitro.mobile.domain.model.ui.badge.BadgeVisible
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import java.util.Locale
import android.widget.ImageView
import jalvitro.mobile.R

/**
 * Nine views go to the base constructor, including both included bindings (slots 14 and 13) and
 * divider_4 (slot 15). Slot 11, priceText, and the other unnamed slots are kept as fields here.
 */
class EventItemBindingImpl private constructor(
  component: DataBindingComponent?,
  view: View,
  os: Array<out Any?>,
) : ProfileHeaderBinding(component, view, os[1] as ShapeableImageView, os[3] as ShapeableImageView, os[14] as BadgeBinding, os[13] as EventContentBinding, os[8] as TextView, os[7] as AppCompatTextView, os[6] as AppCompatTextView, os[10] as AppCompatTextView, os[15] as View), ClickHandler {
  /**
   * mapBindings returns 16 entries ordered by sIncludes and sViewsWithIds; the private constructor
   * reads them by fixed index.
   */
  constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 16, sIncludes, sViewsWithIds))

  /**
   * Bits: 0x1 badge (nameBinding), 0x2 scrap flow, 0x4 content (statsBinding), 0x8 cell set, 0x10
   * full rebind. Access is always under synchronized(this); init overwrites the start value with
   * 16.
   */
  var dirtyFlags: Long = -1L

  val rootLayout: ConstraintLayout

  val priceText: AppCompatTextView

  val divider4: View

  val newBadgeIcon: AppCompatImageView

  val discountText: AppCompatTextView

  val scrapAnimation: LottieAnimationView

  val salesPriceText: TextView

  val clickListener: ClickListener

  /** The bound cell (variable 53). */
  private var bindingData: EventLargeVerticalCell? = null

  /** The base's views as the (image, image, badge, content, ...) constructor stored them, typed. */
  private val avatarImage: ShapeableImageView get() = (this as ProfileHeaderBinding).avatarImage as ShapeableImageView
  /**
   * Each getter casts on every read, so a base property holding another type fails at first use,
   * not at construction.
   */
  private val nameBinding: BadgeBinding get() = (this as ProfileHeaderBinding).nameBinding as BadgeBinding
  private val statsBinding: EventContentBinding get() = (this as ProfileHeaderBinding).statsBinding as EventContentBinding
  private val nameText: TextView get() = (this as ProfileHeaderBinding).nameText as TextView
  private val bioText: TextView get() = (this as ProfileHeaderBinding).bioText as TextView
  private val locationText: TextView get() = (this as ProfileHeaderBinding).locationText as TextView
  private val followButton: TextView get() = (this as ProfileHeaderBinding).followButton as TextView

  /**
   * Clears the lookup tags, makes nameBinding and statsBinding children of this binding, and
   * finishes with invalidateAll so the first pass runs every block.
   */
  init {
    this.avatarImage.setTag(null)
    this.coverImage.setTag(null)
    setContainedBinding(this.nameBinding)
    setContainedBinding(this.statsBinding)
    this.rootLayout = os[0] as ConstraintLayout
    this.rootLayout.setTag(null)
    this.priceText = os[11] as AppCompatTextView
    this.priceText.setTag(null)
    this.divider4 = os[12] as View
    this.divider4.setTag(null)
    this.newBadgeIcon = os[2] as AppCompatImageView
    this.newBadgeIcon.setTag(null)
    this.discountText = os[4] as AppCompatTextView
    this.discountText.setTag(null)
    this.scrapAnimation = os[5] as LottieAnimationView
    this.scrapAnimation.setTag(null)
    this.salesPriceText = os[9] as TextView
    this.salesPriceText.setTag(null)
    this.nameText.setTag(null)
    this.bioText.setTag(null)
    this.locationText.setTag(null)
    this.followButton.setTag(null)
    setRootTag(view)
    this.clickListener = ClickListener(this, 1)
    invalidateAll()
  }

  /**
   * Local ids: 0 nameBinding, 1 the item's scrap StateFlow, 2 statsBinding. Each handler sets its
   * bit only for fieldId 0 and returns true so a rebind follows; any other id returns false.
   */
  public override fun onFieldChange(
    localFieldId: Int,
    `object`: Any?,
    fieldId: Int,
  ): Boolean {
    when (localFieldId) {
      0 -> {
        return onChangeNameBinding(`object` as BadgeBinding?, fieldId)
      }
      1 -> {
        return onChangeBindingBadgeIsScrapState(`object` as StateFlow<*>?, fieldId)
      }
      2 -> {
        return onChangeStatsBinding(`object` as EventContentBinding?, fieldId)
      }
    }
    return false
  }

  private fun onChangeNameBinding(BindingBadge: BadgeBinding?, fieldId: Int): Boolean {
    if (fieldId != 0) {
      return false
    }
    synchronized(this) {
        this.dirtyFlags = this.dirtyFlags or 0b1L
    }
    return true
  }

  private fun onChangeBindingBadgeIsScrapState(BindingBadgeIsScrapState: StateFlow<*>?,
      fieldId: Int): Boolean {
    if (fieldId != 0) {
      return false
    }
    synchronized(this) {
        this.dirtyFlags = this.dirtyFlags or 0b10L
    }
    return true
  }

  private fun onChangeStatsBinding(BindingStats: EventContentBinding?, fieldId: Int): Boolean {
    if (fieldId != 0) {
      return false
    }
    synchronized(this) {
        this.dirtyFlags = this.dirtyFlags or 0b100L
    }
    return true
  }

  /**
   * super keeps the owner for this binding's StateFlow observation. The two included bindings must
   * be given it separately.
   */
  public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    super.setLifecycleOwner(lifecycleOwner)
    this.statsBinding.setLifecycleOwner(lifecycleOwner)
    this.nameBinding.setLifecycleOwner(lifecycleOwner)
  }

  /**
   * Only id 53 is taken. Any assignment, including null, sets 0x8 and requests a rebind; other ids
   * return false with nothing changed.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    when (variableId) {
      53 -> {
        bindingData = variable as EventLargeVerticalCell?
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0b1000L
        }
        notifyPropertyChanged(53)
        requestRebind()
      }
      else  -> variableSet = false
    }
    return variableSet
  }

  /**
   * Unlike a nullable callback, onClick is called without a null check, with the cell's item as
   * argument; nothing happens only when no cell is bound.
   */
  public override fun handleClick(sourceId: Int, view: View) {
    // localize variables for thread safety
    val bindingDataJava0 = bindingData
    if (bindingDataJava0 != null) {
      bindingDataJava0.onClick.invoke(bindingDataJava0.item)
    }
  }

  public override fun executeBindings() {
    // Reading and zeroing in one lock keeps a bit set mid-pass for the following rebind.
    var dirtyFlags: Long = synchronized(this) {
      val pendingFlags = this.dirtyFlags
      this.dirtyFlags = 0L
      pendingFlags
    }
    // Locals default to null, false or 0, so a pass with no cell clears the views to these values.
    val bindingData = this.bindingData
    var bindingDataItemInstanceOfSocialMe: EventContentModel? = null
    var dynamicDiscount: Boolean = false
    var javaNewBadge: Boolean = false
    var locationTextColor: Int = 0
    var svgVisibility: Boolean = false
    var followButtonTextColor: Int = 0
    var bioTextColor: Int = 0
    var scrapAnimationProgress: Boolean = false
    var bindingDataIsLastItemTitleDotflg: Int = 0
    var contentInstanceOfSocialMeJavaTitleValue: String? = null
    var javaMsp: Int = 0
    var javaLandMarkName: String? = null
    var JavaDiscountType: SalesProductDiscountType? = null
    var javaContentInstanceOfSocialMeJavaCoverImageImageTemplateValue: ImageTemplate? = null
    var javaEsp: Int = 0
    var javaContentInstanceOfSocialMeJavaVisibilityBadgeVisibleValue: BadgeVisible? = null
    var javaHospitalName: String? = null
    var isScrapStateValue: Boolean = false
    var bindingDataOnClickScrap: (() -> Unit)? = null
    var scrapClickEnabled: Boolean = false
    var isKrLang: Boolean = false
    // 0x2: scrap state flow changed, 0x8: item variable changed, 0x10: full rebind
    if ((dirtyFlags and 0x1AL) != 0L) {
      // Runs for 0x2, 0x8 or 0x10. For example lottieAnim null with hasAccessToken true enables
      // the scrap tap, while lottieAnim false disables it regardless of the token.
      if (bindingData != null) {
        bindingDataOnClickScrap = bindingData.onClickScrap
        scrapClickEnabled = if (bindingData.lottieAnim == false) false else bindingData.hasAccessToken
        bindingDataItemInstanceOfSocialMe = bindingData.item
      }
      // Only a cell change or full rebind rereads title, prices, image, badge and discount data; a
      // scrap emission skips this.
      if ((dirtyFlags and 0x18L) != 0L) {
        var bindingDataInstanceOfSocialMeJavaMeView: Boolean = false
        if (bindingDataItemInstanceOfSocialMe != null) {
          contentInstanceOfSocialMeJavaTitleValue = bindingDataItemInstanceOfSocialMe.title
          javaMsp = bindingDataItemInstanceOfSocialMe.finalSalesPrice
          javaLandMarkName = bindingDataItemInstanceOfSocialMe.landmarkName
          JavaDiscountType = bindingDataItemInstanceOfSocialMe.discountType
          javaContentInstanceOfSocialMeJavaCoverImageImageTemplateValue = bindingDataItemInstanceOfSocialMe.image
          javaEsp = bindingDataItemInstanceOfSocialMe.maxSalesPrice
          bindingDataInstanceOfSocialMeJavaMeView = bindingDataItemInstanceOfSocialMe.view
          javaContentInstanceOfSocialMeJavaVisibilityBadgeVisibleValue = bindingDataItemInstanceOfSocialMe.badgeVisible
          dynamicDiscount = bindingDataItemInstanceOfSocialMe.isDiscountEvent
          javaNewBadge = bindingDataItemInstanceOfSocialMe.existNewBadge()
          javaHospitalName = bindingDataItemInstanceOfSocialMe.hospitalName
        }
        dirtyFlags = dirtyFlags or if (bindingDataInstanceOfSocialMeJavaMeView) 1344L else 672L
        // The item's view flag chooses between two color resources for locationText, followButton
        // and bioText. It also hides coverImage and discountText when true.
        locationTextColor = if (bindingDataInstanceOfSocialMeJavaMeView)
          getColorFromResource(locationText, 2131099765) else
          getColorFromResource(locationText, 2131099761)
        svgVisibility = !bindingDataInstanceOfSocialMeJavaMeView
        followButtonTextColor = if (bindingDataInstanceOfSocialMeJavaMeView)
          getColorFromResource(followButton, 2131100684) else
          getColorFromResource(followButton, 2131099762)
        bioTextColor = if (bindingDataInstanceOfSocialMeJavaMeView)
          getColorFromResource(bioText, 2131100684) else
          getColorFromResource(bioText, 2131099762)
      }
      val isScrapState: StateFlow<*>? = bindingDataItemInstanceOfSocialMe?.isScrapState
      // Local field 1 is re-pointed at the current item's flow on each 0x1A pass. With no cell the
      // flow is null and the old registration is dropped.
      ViewDataBindingKtx.updateStateFlowRegistration(this, 1, isScrapState)
      // A missing flow or null value becomes false through safeUnbox.
      isScrapStateValue = safeUnbox(if (isScrapState != null) (isScrapState as H0<*>).value as Boolean? else null)
      if ((dirtyFlags and 0x18L) != 0L) {
        var bindingDataIsLastItem: Boolean = false
        if (bindingData != null) {
          bindingDataIsLastItem = bindingData.isLastItem
          // The animation progress takes the flow value only here; a later emission alone does not
          // touch it.
          scrapAnimationProgress = (bindingData.item.isScrapState as H0<*>).value as Boolean
        }
        dirtyFlags = dirtyFlags or if (bindingDataIsLastItem) 4096L else 2048L
        // The last row keeps the divider's space but hides it.
        bindingDataIsLastItemTitleDotflg = if (bindingDataIsLastItem) View.INVISIBLE else View.VISIBLE
      }
    }
    val localeDirtyFlags = dirtyFlags and 0x10L
    // Compared against Korean's language code, and only on 0x10, so a locale change needs another
    // invalidateAll.
    if (localeDirtyFlags != 0L) {
      isKrLang = Locale.getDefault().language == Locale.KOREAN.language
    }
    // The included bindings receive badge state and item here, and render them in the
    // executeBindingsOn calls at the end.
    if ((dirtyFlags and 0x18L) != 0L) {
      avatarImage.loadImageWithDefaults(javaContentInstanceOfSocialMeJavaCoverImageImageTemplateValue, null, null, false)
      coverImage.setVisibleOrGone(svgVisibility)
      nameBinding.setBadgeVisible(javaContentInstanceOfSocialMeJavaVisibilityBadgeVisibleValue)
      statsBinding.setItem(bindingDataItemInstanceOfSocialMe)
      divider4.visibility = bindingDataIsLastItemTitleDotflg
      newBadgeIcon.setVisibleOrGone(javaNewBadge)
      discountText.setVisibleOrGone(svgVisibility)
      scrapAnimation.setProgressState(scrapAnimationProgress)
      // The struck-through sales text shows maxSalesPrice, and followButton below shows
      // finalSalesPrice. Both sales text and the discount label hide unless isDiscountEvent.
      setTextFromResource(salesPriceText, javaEsp)
      salesPriceText.setVisibleOrGone(dynamicDiscount)
      setDiscountLabel(nameText, JavaDiscountType)
      nameText.setVisibleOrGone(dynamicDiscount)
      setNonBreakingSpaceText(bioText, contentInstanceOfSocialMeJavaTitleValue)
      bioText.setTextColor(bioTextColor)
      locationText.setTextColor(locationTextColor)
      setHospitalLandmarkText(locationText, javaHospitalName, javaLandMarkName)
      setTextFromResource(followButton, javaMsp)
      followButton.setTextColor(followButtonTextColor)
    }
    // These views do not depend on the cell, so they are set once per full rebind.
    if (localeDirtyFlags != 0L) {
      rootLayout.setOnClickListener(clickListener)
      priceText.setVisibleOrGone(isKrLang)
      setStrikeThrough(salesPriceText)
    }
    // Every 0x1A pass refreshes the scrap click action with the latest state, enable flag and
    // onClickScrap.
    if ((dirtyFlags and 0x1AL) != 0L) {
      scrapAnimation.setClickAction(isScrapStateValue, scrapClickEnabled, bindingDataOnClickScrap)
    }
    // statsBinding then nameBinding run after their inputs are set above.
    executeBindingsOn(statsBinding)
    executeBindingsOn(nameBinding)
  }

  /**
   * Own bits are checked under the lock; the included bindings are asked outside it.
   */
  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true
      }
    }
    if (this.statsBinding.hasPendingBindings()) {
      return true
    }
    if (this.nameBinding.hasPendingBindings()) {
      return true
    }
    return false
  }

  /**
   * 16 alone is enough because it is in both masks, 0x1A and 0x18, and is the locale bit. Both
   * included bindings are invalidated before the rebind request.
   */
  public override fun invalidateAll() {
    synchronized(this) {
        this.dirtyFlags = 16L
    }
    this.statsBinding.invalidateAll()
    this.nameBinding.invalidateAll()
    requestRebind()
  }

  companion object {
    /**
     * The root at index 0 includes the content layout at slot 13 and the badge layout at slot 14.
     */
    private val sIncludes: c_2 = c_2(16)

    val sViewsWithIds: SparseIntArray

    init {
      sIncludes.setIncludes(0, arrayOf("layout_event_scrap_review_count", "layout_event_badge"), intArrayOf(13, 14), intArrayOf(R.layout.layout_event_scrap_review_count, R.layout.layout_event_badge))
      sViewsWithIds = SparseIntArray()
      // divider_4 has an id but no expression, so it is mapped to slot 15 and passed to the base
      // constructor.
      sViewsWithIds.put(R.id.divider_4, 15)
    }
  }
}

/** The cover image's URL, loaded as app.binding.adapters.loadImageWithDefaults does. */
private fun ImageView.loadImageWithDefaults(image: ImageTemplate?, placeholderRes: Int?, errorRes: Int?, circleCrop: Boolean) =
  app.binding.adapters.loadImageWithDefaults(this, image?.image, placeholderRes, errorRes, circleCrop)

