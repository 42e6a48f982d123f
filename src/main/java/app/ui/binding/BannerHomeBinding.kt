/*
 * Binds a screen made of an included app-bar binding and a banner pager to a MainRootViewModel.
 * Setting the model, or a new value in its summaryFlow, sets bits in dirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the lock and re-registers the
 * flow. It passes the page type and the model to the app bar, and when a summary value exists it
 * sets up the pager and hands it the list. The included app bar shares this binding's lifecycle
 * owner, invalidation and pending-binding check, and it is executed at the end of each pass.
 */
package app.ui.binding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LifecycleOwner
import app.explore.MainRootViewModel
import app.ui.banner.DepthPageTransformer
import app.ui.banner.RankingBannerDelegate
import app.ui.binding.CartHeaderBinding as AppbarBinding
import com.zhpan.bannerview.BannerViewPager
import jalvitro.mobile.domain.attribution.PagePropertyType
import kotlinx.coroutines.flow.StateFlow

/**
 * The private constructor receives the views found by mapBindings: index 0 is the root
 * ConstraintLayout, 1 is the banner pager passed to the superclass and 2 is the included app bar.
 */
public class BannerHomeBinding private constructor(
  component: DataBindingComponent?,
  root: View,
  bindings: Array<Any?>
) : AppbarHomeBinding(component, root, bindings[1] as BannerViewPager<*>) {
  public constructor(component: DataBindingComponent?, root: View) : this(component, root,
      ViewDataBinding.mapBindings(component, root, 3, sIncludes, null))

  /**
   * Bit 0x1 means summaryFlow emitted, 0x2 means bannerModel was set and 0x4 means everything must
   * be rebound. The initial -1 sets every bit before the first pass.
   */
  public var dirtyFlags: Long = -1

  public val appBarInclude: AppbarBinding

  init {
    (bindings[0] as ConstraintLayout).setTag(null)
    this.appBarInclude = bindings[2] as AppbarBinding
    setContainedBinding(this.appBarInclude)
    this.bannerPager.setTag(null)
    setRootTag(root)
    invalidateAll()
  }

  public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    super.setLifecycleOwner(lifecycleOwner)
    appBarInclude.setLifecycleOwner(lifecycleOwner)
  }

  public override fun invalidateAll() {
    synchronized(this) {
      // This replaces the flags with 0x4 rather than adding to them. Every mask in executeBindings
      // contains 0x4, so the next pass redoes the app-bar setup, the model hand-off and the
      // summary work.
      dirtyFlags = 0x4L
    }
    appBarInclude.invalidateAll()
    requestRebind()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true
      }
    }
    // Pending work in the included app bar counts too, because that binding is executed from this
    // one's pass.
    if (appBarInclude.hasPendingBindings()) {
      return true
    }
    return false
  }

  public override fun onFieldChange(
    localFieldId: Int,
    dirtyFlagSet: Any?,
    fieldId: Int
  ): Boolean {
    when (localFieldId) {
      0 -> {
        // Local field 0 is the summary flow registered in executeBindings; any other id reports no
        // change.
        return onChangeBannerModelSummaryFlow(dirtyFlagSet as StateFlow<*>?, fieldId)
      }
    }
    return false
  }

  private fun onChangeBannerModelSummaryFlow(BannerModelSummaryFlow: StateFlow<*>?,
      fieldId: Int): Boolean {
    // Only fieldId 0 marks the summary dirty, and returning true tells the caller a rebind is
    // needed.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x1L
      }
      return true
    }
    return false
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    // Variable id 67 is the only one accepted; any other id returns false without touching state.
    if (67 == variableId) {
      setBannerModel(variable as MainRootViewModel?)
    }
    else {
      variableSet = false
    }
    return variableSet
  }

  public override fun setBannerModel(bannerModel: MainRootViewModel?) {
    this.bannerModel = bannerModel
    synchronized(this) {
      dirtyFlags = dirtyFlags or 0x2L
    }
    notifyPropertyChanged(67)
    requestRebind()
  }

  public override fun executeBindings() {
    var dirtyFlags = 0L
    synchronized(this) {
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0
    }
    val refBannerModel = this.bannerModel
    // Any of the three bits causes the summary to be re-read. For example, after setBannerModel
    // alone (0x2) the flow is re-registered with the new model's summaryFlow, or with null if the
    // model is null, which drops the old registration.
    val summaryDirty = dirtyFlags and 0x7L
    val bannerModelSummary = if (summaryDirty != 0L) {
      val refBannerModelSummary = refBannerModel?.summaryFlow
      ViewDataBindingKtx.updateStateFlowRegistration(this, 0, refBannerModelSummary)
      refBannerModelSummary?.value
    } else {
      null
    }
    // This runs only on full invalidation: the app bar gets the HOME page type and user input on
    // the pager is switched off.
    if ((dirtyFlags and 0x4L) != 0L) {
      this.appBarInclude.setPagePropertyType(PagePropertyType.HOME)
      val userInputFlag: Boolean? = false
      val userInputEnabled = userInputFlag == true
      this.bannerPager.g.a().javaClass
      this.bannerPager.f.isUserInputEnabled = userInputEnabled
    }
    // The app bar receives the model whenever it was set or everything was invalidated, even when
    // the model is null.
    if ((dirtyFlags and 0x6L) != 0L) {
      this.appBarInclude.setMainRootModel(refBannerModel)
    }
    if (summaryDirty != 0L) {
      val pager = this.bannerPager
      // The pager is set up and filled only when the flow holds a value; a null model or a null
      // value leaves the pager untouched.
      if (bannerModelSummary != null) {
        pager.g.a().c = true
        val options = pager.g.a()
        options.n = 1
        options.o.a = 1
        pager.g.a().b = 2500
        pager.i = RankingBannerDelegate()
        val transformer = DepthPageTransformer()
        pager.g.c.addTransformer(transformer)
        // The cast assumes the summary value is a List; any other type throws ClassCastException
        // here.
        pager.b(bannerModelSummary as List<Any?>)
      }
    }
    // The included app bar is executed after the setters above, so it binds with the values just
    // passed to it.
    ViewDataBinding.executeBindingsOn(this.appBarInclude)
  }
  companion object {
    /**
     * Index 0 of the root includes a layout at binding slot 2, which the constructor reads as
     * appBarInclude.
     */
    private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(3)

    init {
        sIncludes.setIncludes(0, arrayOf("appbar_include_action_buttons"),
            intArrayOf(2), intArrayOf(2131558435))
    }
  }
}
