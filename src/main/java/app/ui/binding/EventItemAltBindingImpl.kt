/*
 * Binds one event list row, built from a ConsultationEventCell, onto 16 mapped views, two of which
 * are included layouts: a content binding at slot 13 and a badge binding at slot 14. setVariable
 * and onFieldChange only set bits in dirtyFlags and request a rebind. executeBindings later takes
 * the bits under the lock and refreshes only the view groups they select. A full rebind (0x10)
 * also installs the row click listener and the locale-dependent views. Each scrap StateFlow
 * emission (0x2) reapplies only the scrap click action.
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
import app.ui.cell.ConsultationEventCell
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.imageview.ShapeableImageView
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.template.SalesProductDiscountType
import jalvitro.mobile.domain.model.ui.badge.BadgeVisible
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import java.util.Locale
import jalvitro.mobile.R

/**
 * The base constructor takes views from the mapped array by slot: the badge binding is slot 14,
 * the content binding slot 13 and the divider_4 view slot 15.
 */
class EventItemAltBindingImpl private constructor(
  component: DataBindingComponent?,
  view: View,
  os: Array<out Any?>,
) : ScreenBinding2(component, view, os[1] as ShapeableImageView, os[3] as ShapeableImageView, os[14] as BadgeBinding, os[13] as EventContentBinding, os[8] as TextView, os[7] as AppCompatTextView, os[6] as AppCompatTextView, os[10] as AppCompatTextView, os[11] as AppCompatTextView, os[15] as View), ClickHandler {
  /**
   * mapBindings walks the inflated tree and returns 16 entries laid out by sIncludes and
   * sViewsWithIds, which the private constructor unpacks by index.
   */
  constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 16, sIncludes, sViewsWithIds))

  /**
   * Pending-work bits: 0x1 badge binding, 0x2 scrap flow, 0x4 content binding, 0x8 cell set, 0x10
   * full rebind. The field is touched only inside synchronized(this), and init replaces the
   * starting value with 16 through invalidateAll.
   */
  var dirtyFlags: Long = -1L

  val rootLayout: ConstraintLayout

  val divider: View

  val newBadgeIcon: AppCompatImageView

  val discountText: AppCompatTextView

  val scrapAnimation: LottieAnimationView

  val salesPriceText: TextView

  val clickListener: ClickListener

  /** The cell bound as variable 53. */
  var itemModel: ConsultationEventCell? = null

  /**
   * Clears the tags mapBindings used to find views and registers both included bindings as
   * children. It ends with invalidateAll, so the first pass runs every block.
   */
  init {
    (this.imageView as View).setTag(null)
    this.bodyView.setTag(null)
    setContainedBinding(this.groupView as BadgeBinding)
    setContainedBinding(this.contentBinding as EventContentBinding)
    this.rootLayout = os[0] as ConstraintLayout
    this.rootLayout.setTag(null)
    this.divider = os[12] as View
    this.divider.setTag(null)
    this.newBadgeIcon = os[2] as AppCompatImageView
    this.newBadgeIcon.setTag(null)
    this.discountText = os[4] as AppCompatTextView
    this.discountText.setTag(null)
    this.scrapAnimation = os[5] as LottieAnimationView
    this.scrapAnimation.setTag(null)
    this.salesPriceText = os[9] as TextView
    this.salesPriceText.setTag(null)
    this.infoView.setTag(null)
    this.titleView.setTag(null)
    this.subtitleView.setTag(null)
    this.detailView.setTag(null)
    (this.footerView as View).setTag(null)
    setRootTag(view)
    this.clickListener = ClickListener(this, 1)
    invalidateAll()
  }

  /**
   * Local id 0 is the badge binding, 1 the scrap StateFlow registered in executeBindings, and 2
   * the content binding. A true result reports the change as handled so a rebind follows; only
   * fieldId 0, the whole-object change, sets a bit.
   */
  public override fun onFieldChange(
    localFieldId: Int,
    `object`: Any?,
    fieldId: Int,
  ): Boolean {
    when (localFieldId) {
      0 -> {
        return onChangeGroupView(`object` as BadgeBinding?, fieldId)
      }
      1 -> {
        return onChangeBindingBadgeIsScrapState(`object` as StateFlow<*>?, fieldId)
      }
      2 -> {
        return onChangeContentBinding(`object` as EventContentBinding?, fieldId)
      }
    }
    return false
  }

  private fun onChangeGroupView(groupBinding: BadgeBinding?, fieldId: Int): Boolean {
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

  private fun onChangeContentBinding(contentBinding: EventContentBinding?, fieldId: Int): Boolean {
    if (fieldId != 0) {
      return false
    }
    synchronized(this) {
        this.dirtyFlags = this.dirtyFlags or 0b100L
    }
    return true
  }

  public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    super.setLifecycleOwner(lifecycleOwner)
    (this.contentBinding as EventContentBinding).setLifecycleOwner(lifecycleOwner)
    (this.groupView as BadgeBinding).setLifecycleOwner(lifecycleOwner)
  }

  /**
   * Only variable id 53 is accepted. Setting it, even to null or the same cell, sets 0x8 and
   * schedules a rebind; any other id changes nothing and returns false.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet: Boolean = true
    when (variableId) {
      53 -> {
        itemModel = variable as ConsultationEventCell?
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
   * sourceId is not checked because the single listener uses id 1. Nothing runs without a cell or
   * with a null onClick; otherwise onClick receives the cell's item.
   */
  public override fun handleClick(sourceId: Int, view: View) {
    // localize variables for thread safety
    val itemModel = this.itemModel
    if (itemModel != null) {
      val itemModelOnClick = itemModel.onClick
      if (itemModelOnClick != null) {
        itemModelOnClick.invoke(itemModel.item)
      }
    }
  }

  public override fun executeBindings() {
    // Swaps the bits out in one locked step, so a change flagged during this pass stays in the
    // field for the next rebind.
    var dirtyFlags: Long = synchronized(this) {
      val pendingFlags = this.dirtyFlags
      this.dirtyFlags = 0L
      pendingFlags
    }
    val bindingData = this.itemModel
    var bindingDataItemInstanceOfSocialMe: EventContentModel? = null
    var dynamicDiscount: Boolean = false
    var javaNewBadge: Boolean = false
    var subtitleTextColor: Int = 0
    var svgVisibility: Boolean = false
    var detailTextColor: Int = 0
    var titleTextColor: Int = 0
    var scrapAnimationProgress: Boolean = false
    var isLastVisibility: Int = 0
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
      // Mask 0x1A is 0x2 | 0x8 | 0x10. Bits 0x1 or 0x4 alone leave this binding's own views
      // untouched; only the executeBindingsOn calls at the end act.
      if (bindingData != null) {
        bindingDataOnClickScrap = bindingData.onClickScrap
        // lottieAnim true with hasAccessToken false gives false. Only a lottieAnim that is not
        // false together with hasAccessToken true enables the tap.
        scrapClickEnabled = if (bindingData.lottieAnim == false) false else bindingData.hasAccessToken
        bindingDataItemInstanceOfSocialMe = bindingData.item
      }
      // Mask 0x18 is 0x8 | 0x10, so content fields are reread when the cell is set or on a full
      // rebind, never on a bare scrap emission.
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
        // The item's view flag picks one color resource from each pair. With no item the flag
        // stays false, the second resource of each pair is used, and svgVisibility becomes true.
        subtitleTextColor = if (bindingDataInstanceOfSocialMeJavaMeView)
          getColorFromResource(this.subtitleView, 2131099765) else
          getColorFromResource(this.subtitleView, 2131099761)
        svgVisibility = !bindingDataInstanceOfSocialMeJavaMeView
        detailTextColor = if (bindingDataInstanceOfSocialMeJavaMeView)
          getColorFromResource(this.detailView, 2131100684) else
          getColorFromResource(this.detailView, 2131099762)
        titleTextColor = if (bindingDataInstanceOfSocialMeJavaMeView)
          getColorFromResource(this.titleView, 2131100684) else
          getColorFromResource(this.titleView, 2131099762)
      }
      val isScrapState: StateFlow<*>? = bindingDataItemInstanceOfSocialMe?.isScrapState
      // Registration is redone on every 0x1A pass so it follows the current item's flow. A null
      // flow, when no cell is bound, drops the old registration.
      ViewDataBindingKtx.updateStateFlowRegistration(this, 1, isScrapState)
      // safeUnbox maps a null value, or no flow, to false.
      isScrapStateValue = safeUnbox(if (isScrapState != null) (isScrapState as H0<*>).value as Boolean? else null)
      if ((dirtyFlags and 0x18L) != 0L) {
        var isLastItem: Boolean = false
        if (bindingData != null) {
          isLastItem = bindingData.isLastItem
          // Progress reflects the flow only at this 0x18 pass; later emissions update the click
          // action, not the progress.
          scrapAnimationProgress = (bindingData.item.isScrapState as H0<*>).value as Boolean
        }
        dirtyFlags = dirtyFlags or if (isLastItem) 4096L else 2048L
        isLastVisibility = if (isLastItem) View.INVISIBLE else View.VISIBLE
      }
    }
    // The locale is read only on a full rebind, so a later change shows only after another
    // invalidateAll.
    val localeDirtyFlags = dirtyFlags and 0x10L
    if (localeDirtyFlags != 0L) {
      isKrLang = Locale.getDefault().language == Locale.KOREAN.language
    }
    if ((dirtyFlags and 0x18L) != 0L) {
      (this.imageView as ShapeableImageView).loadImageWithDefaults(javaContentInstanceOfSocialMeJavaCoverImageImageTemplateValue, null, null, false)
      this.bodyView.setVisibleOrGone(svgVisibility)
      (this.groupView as BadgeBinding).setBadgeVisible(javaContentInstanceOfSocialMeJavaVisibilityBadgeVisibleValue)
      (this.contentBinding as EventContentBinding).setItem(bindingDataItemInstanceOfSocialMe)
      this.divider.visibility = isLastVisibility
      this.newBadgeIcon.setVisibleOrGone(javaNewBadge)
      this.discountText.setVisibleOrGone(svgVisibility)
      this.scrapAnimation.setProgressState(scrapAnimationProgress)
      this.salesPriceText.setVisibleOrGone(dynamicDiscount)
      setTextFromResource(this.salesPriceText, javaEsp)
      setDiscountLabel(this.infoView as TextView, JavaDiscountType)
      this.infoView.setVisibleOrGone(dynamicDiscount)
      setNonBreakingSpaceText(this.titleView, contentInstanceOfSocialMeJavaTitleValue)
      this.titleView.setTextColor(titleTextColor)
      this.subtitleView.setTextColor(subtitleTextColor)
      setHospitalLandmarkText(this.subtitleView, javaHospitalName, javaLandMarkName)
      setTextFromResource(this.detailView, javaMsp)
      this.detailView.setTextColor(detailTextColor)
    }
    if (localeDirtyFlags != 0L) {
      this.rootLayout.setOnClickListener(this.clickListener)
      setStrikeThrough(this.salesPriceText)
      (this.footerView as View).setVisibleOrGone(isKrLang)
    }
    if ((dirtyFlags and 0x1AL) != 0L) {
      // Runs on each 0x1A pass, so every scrap emission passes the new state, enable flag and
      // onClickScrap to the animation.
      this.scrapAnimation.setClickAction(isScrapStateValue, scrapClickEnabled, bindingDataOnClickScrap)
    }
    // The included bindings run after setItem and setBadgeVisible above, so they render this
    // pass's values.
    executeBindingsOn(this.contentBinding as EventContentBinding)
    executeBindingsOn(this.groupView as BadgeBinding)
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true
      }
    }
    if ((this.contentBinding as EventContentBinding).hasPendingBindings()) {
      return true
    }
    if ((this.groupView as BadgeBinding).hasPendingBindings()) {
      return true
    }
    return false
  }

  /**
   * Setting exactly 16 covers every block: 16 and 0x1A is 0x10, and 16 and 0x18 is 0x10.
   */
  public override fun invalidateAll() {
    synchronized(this) {
        this.dirtyFlags = 16L
    }
    (this.contentBinding as EventContentBinding).invalidateAll()
    (this.groupView as BadgeBinding).invalidateAll()
    requestRebind()
  }

  companion object {
    private val sIncludes: c_2 = c_2(16)

    val sViewsWithIds: SparseIntArray

    init {
      sIncludes.setIncludes(0, arrayOf("layout_event_scrap_review_count", "layout_event_badge"), intArrayOf(13, 14), intArrayOf(R.layout.layout_event_scrap_review_count, R.layout.layout_event_badge))
      sViewsWithIds = SparseIntArray()
      sViewsWithIds.put(R.id.divider_4, 15)
    }
  }
}
