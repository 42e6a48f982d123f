/*
 * Binds a CardInfoViewModel to a card panel: the check state of five BoxGroups, the enabled state
 * of the card and title, one shared box listener, and an included appbar_close binding. Setting
 * data or an observed change only ORs bits into mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits under the lock and refreshes only the views whose mask matches.
 * The card model is reached through data.cardListModelSource, a LiveData registered under local id
 * 1, and its current CardModel is registered under local id 0, so a change to either comes back
 * through onFieldChange. A click on the card logs an attribution event and posts a navigation move
 * that carries the card view type.
 */
package app.ui.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.binding.adapters.bindClickWithLoginCheck
import app.bridge.DispatchHolder
import app.card.ui.CardInfoViewModel
import app.core.BundleFactory
import app.dialog.EventBus
import app.dialog.MoveAction
import app.input.ObservableLiveData
import app.main.MainViewModel
import callback.ClickHandler
import callback.ClickListener
import com.google.android.material.card.MaterialCardView
import jalvitro.mobile.custom.BoxGroup
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.model.component.CardModel
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.R

/**
 * The superclass receives bindings[3], [4], [5], [6] and [2] as BoxGroup, in that order. The other
 * slots of the 10-slot array are 0 (LinearLayout), 1 (FrameLayout), 7 (card view), 8 (title) and 9
 * (the included appbar_close binding).
 */
class CardPanelBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    AbstractRecyclerBinding(bindingComponent, root,
      bindings[3] as BoxGroup,
      bindings[4] as BoxGroup,
      bindings[5] as BoxGroup,
      bindings[6] as BoxGroup,
      bindings[2] as BoxGroup), ClickHandler {

  /**
   * mapBindings walks root into a 10-slot array and uses sIncludes to place appbar_close in slot
   * 9; no id-only views are passed, hence null.
   */
  constructor(bindingComponent: DataBindingComponent?, root: View) :
      this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, null))
  
  /**
   * This is the only click listener here and it is built with id 1, so handleClick is only ever
   * reached with flag 1 and does not read the flag.
   */
  val mClick: ClickListener = ClickListener(this, 1)
  
  /**
   * Pending-work bits, read and written only inside synchronized(this): 0x1 CardModel notified as
   * a whole (field id 0), 0x2 source LiveData changed, 0x4 data set, 0x10 to 0x80 CardModel fields
   * 7 to 10, 0x100 full refresh. It starts at -1 (all bits set) and invalidateAll in init replaces
   * it.
   */
  var mDirtyFlags: Long = -1
  
  val cardView: MaterialCardView
  val titleView: TextView
  
  val appBarClose: AppbarCloseBinding

  // The five BoxGroups the superclass holds, in the order the constructor hands them over.
  private val bg1Full: BoxGroup get() = firstView as BoxGroup
  private val bg2Full: BoxGroup get() = rootView as BoxGroup
  private val bg3Full: BoxGroup get() = secondView as BoxGroup
  private val bg4Full: BoxGroup get() = thirdView as BoxGroup
  private val allFull: BoxGroup get() = fourthView as BoxGroup
  
  /**
   * mapBindings found these views through their tags; once they are stored, the tags are cleared.
   * The include is then registered as a child binding, and invalidateAll schedules the first full
   * pass.
   */
  init {
    this.bg1Full.setTag(null)
    this.bg2Full.setTag(null)
    this.bg3Full.setTag(null)
    this.bg4Full.setTag(null)
    this.allFull.setTag(null)
    (bindings[0] as LinearLayout).setTag(null)
    (bindings[1] as FrameLayout).setTag(null)
    // The child must be registered through setContainedBinding so that it is treated as part of
    // this binding.
    this.appBarClose = bindings[9] as AppbarCloseBinding
    setContainedBinding(this.appBarClose)
    this.cardView = bindings[7] as MaterialCardView
    this.cardView.setTag(null)
    this.titleView = bindings[8] as TextView
    this.titleView.setTag(null)
    setRootTag(root)
    invalidateAll()
  }
  
  /**
   * Replaces the flags with 0x100 rather than ORing it in. Every mask in executeBindings contains
   * 0x100, so the next pass rereads and reapplies everything, and the child is invalidated as
   * well.
   */
  override fun invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x100L
    }
    appBarClose.invalidateAll()
    requestRebind()
  }
  
  @Suppress("UNCHECKED_CAST")
  override fun hasPendingBindings(): Boolean {
    // Pending work exists if any local bit is set or if the included binding still has work; the
    // lock covers only the local flag read.
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true
        }
    }
    if (appBarClose.hasPendingBindings()) {
        return true
    }
    return false
  }
  
  @Suppress("UNCHECKED_CAST")
  override fun onFieldChange(localFieldId: Int, variable: Any, fieldId: Int): Boolean {
    // localFieldId is the slot used by the register calls in executeBindings: 0 is the CardModel
    // and 1 is the cardListModelSource LiveData. Returning true marks the change as relevant, so a
    // rebind follows.
    when (localFieldId) {
      0 -> {
        return onChangeData(variable as CardModel, fieldId)
      }
      1 -> {
        return onChangeDataCardListModelSource(variable as ObservableLiveData<*>, fieldId)
      }
    }
    return false
  }
  /**
   * Maps CardModel field ids to bits: 0 sets 0x1, and 7, 8, 9, 10 set 0x10, 0x20, 0x40, 0x80. Any
   * other field id returns false and triggers nothing. For example, field 8 sets 0x20, which
   * matches only the 0x1f7 read block and the 0x127 mask, so bg2Full.setCheck is the only view
   * update.
   */
  private fun onChangeData(Data: CardModel?, fieldId: Int): Boolean {
    when (fieldId) {
        0 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        7 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        8 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        9 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        10 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
    }
    return false
  }
  /**
   * A LiveData value change arrives as field id 0 and sets 0x2. That bit is in every mask that
   * reads the CardModel, so a new card model refreshes every check and enabled state.
   */
  private fun onChangeDataCardListModelSource(CardListModelSource: ObservableLiveData<*>?, fieldId: Int): Boolean {
    when (fieldId) {
        0 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
    }
    return false
  }
  
  /**
   * Forwarded so that the included binding's LiveData observers use the same lifecycle owner.
   */
  override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    super.setLifecycleOwner(lifecycleOwner)
    appBarClose.setLifecycleOwner(lifecycleOwner)
  }
  
  /**
   * Only variable ids 53 (data) and 49 (owner) are accepted; any other id returns false, which
   * tells the caller that the variable was not set here.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    when (variableId) {
        53 -> {
            setData(variable as CardInfoViewModel?)
        }
        49 -> {
            setOwner(variable as MainViewModel?)
        }
        else -> {
            variableSet = false
        }
    }
    return variableSet
  }
  
  /**
   * Sets 0x4, which is part of 0x104, 0x107 and every bg mask, so the title bar model, the
   * listener and all card state are read again.
   */
  fun setData(Data: CardInfoViewModel?) {
    this.data = Data
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x4L
    }
    notifyPropertyChanged(53)
    super.requestRebind()
  }
  fun setOwner(Owner: MainViewModel?) {
  }
  
  /**
   * Flags are snapshotted and cleared under the lock, so a change that arrives mid-pass sets fresh
   * bits and schedules another pass. The locals start as null or false, so a missing data object
   * clears the views.
   */
  override fun executeBindings() {
    var dataTitleBarModel: TitleBarModel? = null
    var dataCardListModelSourceCardListModelCheck = false
    var dataCardListModelSourceCardListModelAllCheck = false
    var dataOnBackClick: DispatchHolder? = null
    var dataCardListModelSourceCardListModelBg3 = false
    var dataCardListModelSourceCardListModelBg2 = false
    var dataCardListModelSourceCardListModelBg4 = false
    var dataCardListModelSourceCardListModel: CardModel? = null
    var dataCardListModelSourceCardListModelBg1 = false
    val dirtyFlags: Long
    synchronized(this) {
        dirtyFlags = mDirtyFlags
        mDirtyFlags = 0
    }
    val data = this.data as CardInfoViewModel?
    if ((dirtyFlags and 0x1f7L) != 0L) {

          // titleBarModel and boxListener are not observed, so they are read again only when data
          // is set (0x4) or on a full refresh (0x100). dataOnBackClick holds boxListener.
          if ((dirtyFlags and 0x104L) != 0L) {
            if (data != null) {
                  // read data.titleBarModel
                dataTitleBarModel = data.titleBarModel
                  // read data.onBackClick
                dataOnBackClick = data.boxListener
            }
        }

          // read data.cardListModelSource
        val dataCardListModelSource = data?.cardListModelSource
        // Registering on every pass keeps the observer on the current source: a new data object
        // swaps the registration, and a null source drops it.
        updateLiveDataRegistration(1, dataCardListModelSource)


            // read data.cardListModelSource.cardListModel
        dataCardListModelSourceCardListModel = if (dataCardListModelSource != null) dataCardListModelSource.getValue() as CardModel? else null
        // The CardModel itself is observed under local id 0, so its property changes come back
        // through onChangeData.
        updateRegistration(0, dataCardListModelSourceCardListModel)


        if ((dirtyFlags and 0x107L) != 0L) {

            // With no card model, every boolean stays false: all boxes are unchecked, and the card
            // and title are disabled.
            if (dataCardListModelSourceCardListModel != null) {
                // read data.cardListModelSource.cardListModel.check
                dataCardListModelSourceCardListModelCheck = dataCardListModelSourceCardListModel.check
                // read data.cardListModelSource.cardListModel.allCheck
                dataCardListModelSourceCardListModelAllCheck = dataCardListModelSourceCardListModel.allCheck
            }
        }
        if ((dirtyFlags and 0x147L) != 0L) {

            if (dataCardListModelSourceCardListModel != null) {
                // read data.cardListModelSource.cardListModel.bg3
                dataCardListModelSourceCardListModelBg3 = dataCardListModelSourceCardListModel.bg3
            }
        }
        if ((dirtyFlags and 0x127L) != 0L) {

            if (dataCardListModelSourceCardListModel != null) {
                // read data.cardListModelSource.cardListModel.bg2
                dataCardListModelSourceCardListModelBg2 = dataCardListModelSourceCardListModel.bg2
            }
        }
        if ((dirtyFlags and 0x187L) != 0L) {

            if (dataCardListModelSourceCardListModel != null) {
                // read data.cardListModelSource.cardListModel.bg4
                dataCardListModelSourceCardListModelBg4 = dataCardListModelSourceCardListModel.bg4
            }
        }
        if ((dirtyFlags and 0x117L) != 0L) {

            if (dataCardListModelSourceCardListModel != null) {
                // read data.cardListModelSource.cardListModel.bg1
                dataCardListModelSourceCardListModelBg1 = dataCardListModelSourceCardListModel.bg1
            }
        }
    }
    // Each setter block reuses the mask of its read block, so a view is touched only when the
    // value it shows may have changed.
    if ((dirtyFlags and 0x117L) != 0L) {

        this.bg1Full.setCheck(dataCardListModelSourceCardListModelBg1)
    }
    // The same listener goes to all five box groups, and the title bar model goes to the included
    // app bar; both change only when data is set or on a full refresh.
    if ((dirtyFlags and 0x104L) != 0L) {

        this.bg1Full.setListener(dataOnBackClick)
        this.bg2Full.setListener(dataOnBackClick)
        this.bg3Full.setListener(dataOnBackClick)
        this.bg4Full.setListener(dataOnBackClick)
        this.allFull.setListener(dataOnBackClick)
        this.appBarClose.setModel(dataTitleBarModel)
    }
    if ((dirtyFlags and 0x127L) != 0L) {

        this.bg2Full.setCheck(dataCardListModelSourceCardListModelBg2)
    }
    if ((dirtyFlags and 0x147L) != 0L) {

        this.bg3Full.setCheck(dataCardListModelSourceCardListModelBg3)
    }
    if ((dirtyFlags and 0x187L) != 0L) {

        this.bg4Full.setCheck(dataCardListModelSourceCardListModelBg4)
    }
    // check drives the enabled state of both the card and the title, while allCheck drives
    // allFull.
    if ((dirtyFlags and 0x107L) != 0L) {

        this.allFull.setCheck(dataCardListModelSourceCardListModelAllCheck)
        this.cardView.setEnabled(dataCardListModelSourceCardListModelCheck)
        this.titleView.setEnabled(dataCardListModelSourceCardListModelCheck)
    }
    // mClick never changes, so the click binding is attached only on a full refresh.
    if ((dirtyFlags and 0x100L) != 0L) {

        this.cardView.bindClickWithLoginCheck(this.mClick, null, null)
    }
    // The child is flushed after setModel so that it applies the new title bar model within this
    // same pass.
    executeBindingsOn(this.appBarClose)
  }
  /**
   * Nothing happens when data is null. Otherwise the attribution event is logged first, then the
   * move to navigation_category_detail is posted with cardViewType under the key "cardViewType".
   */
  override fun handleClick(flag: Int, view: View) {
    val data = data as CardInfoViewModel?
    if (null != data) {
      data.logAttributionEvent(AttributionKeys.MY_CreditCardPolicyAgreeYesComplete, null, null, false)
      EventBus.channel.post(MoveAction(R.id.navigation_category_detail, BundleFactory.create("cardViewType" to data.cardViewType)))
    }
  }
  companion object {
    // Layouts included into this binding, passed to mapBindings
    @JvmStatic
    private val sIncludes: ViewDataBinding.IncludedLayouts
    
    init {
    	// 10 slots, matching mapBindings. appbar_close is included inside the view at index 1 (the
    	// FrameLayout), and its binding is stored at index 9.
    	sIncludes = ViewDataBinding.IncludedLayouts(10)
    	sIncludes.setIncludes(1, 
    	    arrayOf(
    	        "appbar_close"),
    	    intArrayOf(
    	        9),
    	    intArrayOf(
    	        R.layout.appbar_close))
    }
  }
}
