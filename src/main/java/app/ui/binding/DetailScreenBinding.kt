/*
 * Binds a detail screen's views to a DetailViewModel. Setting the view model, a change in its
 * themeData LiveData, and a full invalidation each set a bit in mDirtyFlags, and executeBindings
 * uses those bits to update only the affected views. Bit 0x1 marks a themeData emission, 0x2 a new
 * view model and 0x10 an invalidateAll. The texts and the detail image follow mask 0x13, the two
 * lists follow 0x12, and the fixed list spacing and the avatar click hook follow 0x10 alone.
 * Clicks routed through mCallback1 come back to handleClick, which asks the view model to emit a
 * login requirement.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

import app.binding.adapters.*
import callback.ClickHandler
import callback.ClickListener
import app.binding.adapters.loadImageWithDefaults
import app.explore.ui.DetailViewModel
import app.explore.ui.detailItems
import app.explore.ui.listItems
import app.main.MainViewModel
import app.explore.MainRootViewModel
import app.list.DiffListManager
import app.binding.adapters.setItems
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.template.ThemeTemplate

/**
 * The layout mapping fixes what each slot in bindings holds: 0 is the root CoordinatorLayout,
 * slots 1, 2, 6, 7, 8 and 9 go to the superclass, slots 3 to 5 are kept here, and slot 10 is the
 * collapsing toolbar.
 */
class DetailScreenBinding private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : AppBarListBinding(component, view, bindings[9] as AppBarLayout, bindings[6] as AppCompatImageView, bindings[1] as ImageView, bindings[8] as RecyclerView, bindings[7] as RecyclerView, bindings[2] as AppCompatTextView), ClickHandler {

  /**
   * Maps 11 view slots from the inflated view, and sViewsWithIds places the two views with those
   * ids into slots 9 and 10.
   */
  constructor(component: DataBindingComponent?, view: View) : this(component, view, mapBindings(component, view, 11, null, sViewsWithIds))

  /**
   * Starts with every bit set until the init block's invalidateAll narrows it to 0x10.
   * executeBindings resets it to 0 under the same lock.
   */
  var mDirtyFlags: Long = -1

  val subPhraseView: AppCompatTextView

  val contentsView: AppCompatTextView

  val titleView: TextView

  /**
   * Built with id 1 and this binding as its handler, so its clicks arrive in handleClick.
   */
  val mCallback1: ClickListener

  init {
    // the collapsing toolbar is mapped but not kept
    bindings[10] as CollapsingToolbarLayout
    (bindings[0] as CoordinatorLayout).setTag(null)
    avatarImage.setTag(null)
    iconView.setTag(null)
    this.subPhraseView = bindings[3] as AppCompatTextView
    subPhraseView.setTag(null)
    this.contentsView = bindings[4] as AppCompatTextView
    contentsView.setTag(null)
    this.titleView = bindings[5] as TextView
    titleView.setTag(null)
    listView.setTag(null)
    detailList.setTag(null)
    titleText.setTag(null)
    setRootTag(view)
    // listeners
    mCallback1 = ClickListener(this, 1)
    // Requests the first rebind with only bit 0x10 set. In executeBindings that bit also passes
    // the 0x12 and 0x13 masks, so every view is bound once.
    invalidateAll()
  }

  /**
   * Only id 53 stores anything: it replaces viewModel, marks bit 0x2 and requests a rebind. Ids 49
   * and 67 are cast and return true, but nothing is kept or redrawn. Any other id returns false.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    if (53 == variableId) {
      this.viewModel = variable as DetailViewModel?
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x2L
      }
      notifyPropertyChanged(53)
      super.requestRebind()
    }
    else if (49 == variableId) {
      variable as MainViewModel?
    }
    else if (67 == variableId) {
      variable as MainRootViewModel?
    }
    else {
      variableSet = false
    }
    return variableSet
  }

  /**
   * Ignores both the click type and the view. With no view model bound, the click does nothing.
   */
  override fun handleClick(type: Int, v: View?) {
    val vm = viewModel
    vm?.emitLoginRequired()
  }

  /**
   * Reads and clears the dirty bits under the lock, so a change flagged while the views are being
   * updated lands in the next pass. For example, a lone themeData emission leaves the flags at
   * 0x1: the two 0x13 blocks rerun and refresh the texts and the icon, while the 0x10 setup block
   * and the 0x12 list block are skipped.
   */
  override fun executeBindings() {
    var dirtyFlags: Long
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    var viewModelThemeDataValueTitleJavaLangString: String? = null
    var viewModelThemeDataValuePhraseJavaLangString: String? = null
    var viewModelListItems: DiffListManager? = null
    var viewModelThemeDataValueContentsJavaLangString: String? = null
    var viewModelThemeDataValueSubPhraseJavaLangString: String? = null
    var viewModelThemeData: LiveData<ThemeTemplate?>? = null
    val viewModel = this.viewModel
    var viewModelDetailItems: DiffListManager? = null
    var viewModelThemeDataValueDetailImage: ImageTemplate? = null
    var viewModelThemeDataValue: ThemeTemplate? = null

    if ((dirtyFlags and 0x13L) != 0L) {


        // The list managers are read only when the view model or an invalidation changed. A bare
        // themeData emission leaves them null here, and the list block below is skipped in that
        // pass.
        if ((dirtyFlags and 0x12L) != 0L && viewModel != null) {

                // read viewModel.listItems
                viewModelListItems = viewModel.listItems
                // read viewModel.detailItems
                viewModelDetailItems = viewModel.detailItems
        }

        // read viewModel.themeData
        viewModelThemeData = if (viewModel != null) viewModel.themeData else null

        // Registers local field 0 on the current themeData, so its emissions reach onFieldChange
        // with id 0. Passing null drops the earlier observation when there is no view model.
        updateLiveDataRegistration(0, viewModelThemeData)


        if (viewModelThemeData != null) {
            // read viewModel.themeData.getValue()
            viewModelThemeDataValue = viewModelThemeData.value
        }


        // When the theme is null or has not emitted yet, all five fields stay null and the views
        // below are set with nulls.
        if (viewModelThemeDataValue != null) {
            // read viewModel.themeData.getValue().getPhrase()
            viewModelThemeDataValuePhraseJavaLangString = viewModelThemeDataValue.phrase
            // read viewModel.themeData.getValue().getContents()
            viewModelThemeDataValueContentsJavaLangString = viewModelThemeDataValue.contents
            // read viewModel.themeData.getValue().getSubPhrase()
            viewModelThemeDataValueSubPhraseJavaLangString = viewModelThemeDataValue.subPhrase
            // read viewModel.themeData.getValue().getTitle()
            viewModelThemeDataValueTitleJavaLangString = viewModelThemeDataValue.title
            // read viewModel.themeData.getValue().getDetailImage()
            viewModelThemeDataValueDetailImage = viewModelThemeDataValue.detailImage
        }
    }

    // Setup that runs only on invalidateAll: it installs the avatar click hook and fixed spacing
    // for both lists, and removes the item animator from detailList only.
    if ((dirtyFlags and 0x10L) != 0L) {
        this.avatarImage.bindClickWithLoginCheck(this.mCallback1, null, null)
        RecyclerViewBindingAdapterKt.setItemSpacingAndPadding(this.listView, CardPadding.Padding8, 1, 0, null, null)
        RecyclerViewBindingAdapterKt.removeItemAnimator(this.detailList)
        RecyclerViewBindingAdapterKt.setItemSpacingAndPadding(this.detailList, CardPadding.Padding4, 0, 0, null, null)
    }

    if ((dirtyFlags and 0x13L) != 0L) {
        loadImageWithDefaults(this.iconView, viewModelThemeDataValueDetailImage, null, null, false)
        TextBindingAdapter.setText(this.subPhraseView, viewModelThemeDataValueSubPhraseJavaLangString)
        TextBindingAdapter.setText(this.contentsView, viewModelThemeDataValueContentsJavaLangString)
        TextBindingAdapter.setText(this.titleView, viewModelThemeDataValueTitleJavaLangString)
        TextBindingAdapter.setText(this.titleText, viewModelThemeDataValuePhraseJavaLangString)
    }

    // Runs when the view model changes or on invalidateAll. A null view model hands null managers
    // to both lists.
    if ((dirtyFlags and 0x12L) != 0L) {
        listView.setItems(viewModelListItems)
        detailList.setItems(viewModelDetailItems)
    }
  }

  /**
   * Only local field 0, the themeData registration, is observed. Any other id reports no change.
   */
  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        return onChangeViewModelThemeData((`object` as LiveData<*>?), fieldId)
      }
    }
    return false
  }
  /**
   * Returning true makes the binding schedule a rebind, and bit 0x1 then limits executeBindings to
   * the theme-driven views.
   */
  private fun onChangeViewModelThemeData(ViewModelThemeData: LiveData<*>?, fieldId: Int): Boolean {
    // field id 0 stands for any change of the observed data
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
      }
      return true
    }
    return false
  }

  /**
   * True whenever executeBindings has not yet consumed some dirty bit.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0.toLong()) {
        return true
      }
    }
    return false
  }

  /**
   * Replaces the flags instead of adding to them, so a pending 0x1 or 0x2 bit is dropped. Since
   * 0x10 alone passes every mask in executeBindings, all views are still rebound.
   */
  override fun invalidateAll(): Unit {
    synchronized(this){
        this.mDirtyFlags = 0x10L
    }
    super.requestRebind();
  }


  companion object {
    /**
     * Maps one view id to slot 9 and cl_root_section to slot 10. These are the slots cast to
     * AppBarLayout and CollapsingToolbarLayout in the constructor and init block.
     */
    val sViewsWithIds:SparseIntArray = SparseIntArray().apply{put(2131361997,9); put(jalvitro.mobile.R.id.cl_root_section,10)}
  }
}
