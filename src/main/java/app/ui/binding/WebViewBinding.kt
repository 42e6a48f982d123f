/*
 * Binds a WebViewModel and a MainRootViewModel to a web screen: loading state, a progress bar, the
 * current URL shown in a title, a subtitle, a header background colour, a test-mode bottom bar,
 * eight test chips, a debug chip and an included appbar_web binding. onFieldChange treats local
 * ids 0 to 5 as the loading LiveData, the app bar, the background colour, the URL StateFlow, the
 * params and the progress, and each change ORs one bit into mDirtyFlags. Setting either view model
 * adds a wider bit. executeBindings takes and clears the bits under the lock, reads only the
 * sources whose masks match, pushes the values into views and then flushes the app bar. Every
 * click arrives at handleClick as a ClickListener id from 1 to 10.
 */
package app.ui.binding

import android.graphics.drawable.ColorDrawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import app.core.setText
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.binding.adapters.bindClickWithLoginCheck; import app.binding.adapters.setLayoutBackground; import app.binding.adapters.setVisibleOrGone
import app.dialog.ErrorLogger
import app.dialog.Text
import app.explore.MainRootViewModel
import androidx.databinding.ObservableField
import kotlinx.coroutines.flow.StateFlow
import jalvitro.mobile.R
import app.remoteconfig.isTestModeEnabled
import app.main.MainViewModel
import app.receipt.upload.WebViewModel
import callback.ClickHandler
import callback.ClickListener
import com.google.android.material.chip.Chip
import jalvitro.mobile.domain.constants.AppConfiguration
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.webview.YeoshinWebView

/**
 * The superclass receives eight Chips from indexes 9 to 16 (not in index order), ConstraintLayouts
 * at 7, 0 and 1, the appbar_web binding at 17, a TextView at 8 and the web view at 18.
 */
class WebViewBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    FilterChipsBinding(bindingComponent, root,
      bindings[11] as Chip,
      bindings[10] as Chip,
      bindings[9] as Chip,
      bindings[14] as Chip,
      bindings[16] as Chip,
      bindings[15] as Chip,
      bindings[12] as Chip,
      bindings[13] as Chip,
      bindings[7] as ConstraintLayout,
      bindings[0] as ConstraintLayout,
      bindings[17] as AppbarWebBinding,
      bindings[1] as ConstraintLayout,
      bindings[8] as TextView,
      bindings[18] as YeoshinWebView), ClickHandler {

  /**
   * mapBindings fills 20 slots, inflating appbar_web through sIncludes and finding the id-only
   * webview and chips views through sViewsWithIds.
   */
  constructor(bindingComponent: DataBindingComponent?, root: View) :
      this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds))
  
  /**
   * Pending-work bits, touched only inside synchronized(this): 0x1 loading, 0x2 app bar, 0x4
   * background colour, 0x8 URL, 0x10 params, 0x20 progress, 0x40 viewModel set, 0x100 viewModel2
   * set, 0x200 full refresh. The starting value of -1 is replaced by invalidateAll in init.
   */
  var mDirtyFlags: Long = -1
  
  val toolbar: Toolbar
  val bottomLayout: ConstraintLayout
  val progressBar: ProgressBar
  val titleView: TextView
  val chip: Chip
  
  /**
   * There is one listener per clickable view, and the number given at construction is the flag
   * handleClick switches on: title 1, debug chip 2, and chip1 to chip8 use 5, 4, 3, 8, 10, 9, 6,
   * 7.
   */
  val mChip1Click: ClickListener
  val mTitleClick: ClickListener
  val mChip4Click: ClickListener
  val mChip7Click: ClickListener
  val mChipClick: ClickListener
  val mChip6Click: ClickListener
  val mChip8Click: ClickListener
  val mChip3Click: ClickListener
  val mChip5Click: ClickListener
  val mChip2Click: ClickListener
  
  /**
   * mapBindings found these views through their tags, so the tags are cleared here. The app bar is
   * registered as a child, and all listeners are created before invalidateAll schedules the first
   * full pass that attaches them.
   */
  init {
    this.chip1.setTag(null)
    this.chip2.setTag(null)
    this.chip3.setTag(null)
    this.chip4.setTag(null)
    this.chip5.setTag(null)
    this.chip6.setTag(null)
    this.chip7.setTag(null)
    this.chip8.setTag(null)
    this.contentLayout.setTag(null)
    this.container.setTag(null)
    setContainedBinding(this.appBar)
    this.toolbar = bindings[2] as Toolbar
    this.toolbar.setTag(null)
    this.bottomLayout = bindings[3] as ConstraintLayout
    this.bottomLayout.setTag(null)
    this.progressBar = bindings[4] as ProgressBar
    this.progressBar.setTag(null)
    this.titleView = bindings[5] as TextView
    this.titleView.setTag(null)
    this.chip = bindings[6] as Chip
    this.chip.setTag(null)
    this.headerLayout.setTag(null)
    this.subtitleView.setTag(null)
    setRootTag(root)
    this.mChip1Click = ClickListener(this, 5)
    this.mTitleClick = ClickListener(this, 1)
    this.mChip4Click = ClickListener(this, 8)
    this.mChip7Click = ClickListener(this, 6)
    this.mChipClick = ClickListener(this, 2)
    this.mChip6Click = ClickListener(this, 9)
    this.mChip8Click = ClickListener(this, 7)
    this.mChip3Click = ClickListener(this, 3)
    this.mChip5Click = ClickListener(this, 10)
    this.mChip2Click = ClickListener(this, 4)
    invalidateAll()
  }
  
  /**
   * Replaces the flags with 0x200. Every read mask, the setup block and the 0x300 header mask all
   * contain 0x200, so the next pass redoes everything; the app bar is invalidated as well.
   */
  override fun invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x200L
    }
    appBar.invalidateAll()
    requestRebind()
  }
  
  @Suppress("UNCHECKED_CAST")
  override fun hasPendingBindings(): Boolean {
    // Pending work exists if any local bit is set or if the app bar binding still has work.
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true
        }
    }
    if (appBar.hasPendingBindings()) {
        return true
    }
    return false
  }
  
  @Suppress("UNCHECKED_CAST")
  override fun onFieldChange(localFieldId: Int, variable: Any, fieldId: Int): Boolean {
    // Local ids match the register calls in executeBindings: 0 loadingLiveData, 2 background
    // colour, 3 urlStateFlow, 4 paramsLiveDataView, 5 intLiveData; id 1 is the app bar. Each
    // handler reacts only to field id 0 and returns false for any other field.
    when (localFieldId) {
      0 -> {
        return onChangeViewModelLoadingLiveData(variable as LiveData<*>, fieldId)
      }
      1 -> {
        return onChangeAppBar(variable as AppbarWebBinding?, fieldId)
      }
      2 -> {
        return onChangeViewModelTitleBarModelBackgroundColor(variable as LiveData<*>, fieldId)
      }
      3 -> {
        return onChangeViewModelUrlStateFlow(variable as StateFlow<*>?, fieldId)
      }
      4 -> {
        return onChangeViewModelParamsLiveDataView(variable as LiveData<*>, fieldId)
      }
      5 -> {
        return onChangeViewModelIntLiveData(variable as LiveData<*>, fieldId)
      }
    }
    return false
  }

  private fun onChangeViewModelLoadingLiveData(ViewModelLoadingLiveData: LiveData<*>?, fieldId: Int): Boolean {
    when (fieldId) {
        0 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
    }
    return false
  }
  private fun onChangeAppBar(AppBar: AppbarWebBinding?, fieldId: Int): Boolean {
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
  private fun onChangeViewModelTitleBarModelBackgroundColor(ViewModelTitleBarModelBackgroundColor: LiveData<*>?, fieldId: Int): Boolean {
    when (fieldId) {
        0 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
    }
    return false
  }
  /**
   * A URL emission sets 0x8, which matches 0x248, so the title text is refreshed.
   */
  private fun onChangeViewModelUrlStateFlow(ViewModelUrlStateFlow: StateFlow<*>?, fieldId: Int): Boolean {
    when (fieldId) {
        0 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
    }
    return false
  }
  private fun onChangeViewModelParamsLiveDataView(ViewModelParamsLiveDataView: LiveData<*>?, fieldId: Int): Boolean {
    when (fieldId) {
        0 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
    }
    return false
  }
  /**
   * A progress change sets 0x20, which matches only 0x27d and 0x260, so only the progress bar and
   * the title visibility are updated.
   */
  private fun onChangeViewModelIntLiveData(ViewModelIntLiveData: LiveData<*>?, fieldId: Int): Boolean {
    when (fieldId) {
        0 -> {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
    }
    return false
  }
  
  /**
   * Forwarded so that the app bar's observers use the same lifecycle owner.
   */
  override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    super.setLifecycleOwner(lifecycleOwner)
    appBar.setLifecycleOwner(lifecycleOwner)
  }
  
  /**
   * Accepts ids 53 (WebViewModel), 49 (owner) and 67 (MainRootViewModel); any other id returns
   * false.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    when (variableId) {
        53 -> {
            setViewModel(variable as WebViewModel?)
        }
        49 -> {
            setOwner(variable as MainViewModel?)
        }
        67 -> {
            setViewModel2(variable as MainRootViewModel?)
        }
        else -> {
            variableSet = false
        }
    }
    return variableSet
  }
  
  /**
   * Sets 0x40, which is in every viewModel mask (0x241, 0x248, 0x240, 0x250, 0x244, 0x260), so
   * every source is read again and registered against the new model.
   */
  fun setViewModel(ViewModel: WebViewModel?) {
    this.viewModel = ViewModel
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x40L
    }
    notifyPropertyChanged(53)
    super.requestRebind()
  }
  fun setOwner(Owner: MainViewModel?) {
  }
  /**
   * Sets 0x100. Only the 0x300 mask includes it, so a new viewModel2 reaches appBar.setHeader and
   * nothing else.
   */
  fun setViewModel2(ViewModel2: MainRootViewModel?) {
    this.viewModel2 = ViewModel2
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x100L
    }
    notifyPropertyChanged(67)
    super.requestRebind()
  }
  
  /**
   * Flags are snapshotted and cleared under the lock, so a change that arrives mid-pass sets fresh
   * bits and triggers another pass. The locals default to null, false or 0, so a null viewModel
   * clears the views.
   */
  override fun executeBindings() {
    var viewModelTitleBarModelBackgroundColor: Int? = null
    var viewModelTitleBarModel: TitleBarModel? = null
    var viewModelLoadingLiveDataValue: Boolean? = null
    var viewModelUrlStateFlowFlowValueString: String? = null
    val dirtyFlags: Long
    synchronized(this) {
        dirtyFlags = mDirtyFlags
        mDirtyFlags = 0
    }
    val viewModel = this.viewModel
    val viewModel2 = this.viewModel2
    var viewModelParamsLiveDataViewValueString: String? = null
    var viewModelPrefTestModeEnabled = false
    var viewModelIntLiveDataValueInt = 0
    var viewModelIntLiveDataValueIntViewModelIntLiveDataValueInt80Boolean = false
    if ((dirtyFlags and 0x27dL) != 0L) {


        if ((dirtyFlags and 0x241L) != 0L) {

                // read viewModel.loadingLiveData
            val viewModelLoadingLiveData = viewModel?.loadingLiveData
            updateLiveDataRegistration(0, viewModelLoadingLiveData)

            if (viewModelLoadingLiveData != null) {
                // read viewModel.loadingLiveData.getValue()
                viewModelLoadingLiveDataValue = viewModelLoadingLiveData.getValue() as Boolean?
            }
        }
        // updateStateFlowRegistration registers the StateFlow under local id 3, so its emissions
        // come back as onFieldChange with id 3. The current value is read directly from the flow.
        if ((dirtyFlags and 0x248L) != 0L) {

                // read viewModel.urlStateFlow
            val viewModelUrlStateFlow = viewModel?.urlStateFlow
            ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelUrlStateFlow)


                // read viewModel.urlStateFlow.flow.value
            viewModelUrlStateFlowFlowValueString = viewModelUrlStateFlow?.value as String?
        }

        // Test mode comes from the pref call, not from an observable, so it is checked again only
        // when viewModel is set or on a full refresh.
        if ((dirtyFlags and 0x240L) != 0L && viewModel != null) {

                // read viewModel.pref
            viewModelPrefTestModeEnabled = viewModel.pref.isTestModeEnabled()
        }
        if ((dirtyFlags and 0x250L) != 0L) {

                // read viewModel.paramsLiveDataView
            val viewModelParamsLiveDataView = viewModel?.paramsLiveDataView
            updateLiveDataRegistration(4, viewModelParamsLiveDataView)


                // read viewModel.paramsLiveDataView.getValue()
            viewModelParamsLiveDataViewValueString = viewModelParamsLiveDataView?.getValue() as String?
        }
        // backgroundColor is a LiveData inside titleBarModel and is observed under id 2.
        // titleBarModel itself is read again in any pass that matches 0x244.
        if ((dirtyFlags and 0x244L) != 0L) {

                // read viewModel.titleBarModel
            viewModelTitleBarModel = viewModel?.titleBarModel


                // read viewModel.titleBarModel.backgroundColor
            val viewModelTitleBarModelBackgroundColorLiveData = viewModelTitleBarModel?.backgroundColor
            updateLiveDataRegistration(2, viewModelTitleBarModelBackgroundColorLiveData)
            viewModelTitleBarModelBackgroundColor = viewModelTitleBarModelBackgroundColorLiveData?.getValue() as Int?
        }
        // A null progress unboxes to 0. For example, 80 gives a progress of 80 and a false
        // visibility flag, because 80 is not above 80, while 81 gives true.
        if ((dirtyFlags and 0x260L) != 0L) {

                // read viewModel.intLiveData
            val viewModelIntLiveData = viewModel?.intLiveData
            updateLiveDataRegistration(5, viewModelIntLiveData)


                // read viewModel.intLiveData.getValue()
            viewModelIntLiveDataValueInt = ViewDataBinding.safeUnbox(viewModelIntLiveData?.getValue() as Int?)


                // read viewModel.intLiveData.getValue() > 80
            viewModelIntLiveDataValueIntViewModelIntLiveDataValueInt80Boolean = viewModelIntLiveDataValueInt > 80
        }
    }
    // WEBVIEW_DEBUG is read only on a full refresh, which is the only time it is used.
    val appConfigurationWEBVIEWDEBUG = if ((dirtyFlags and 0x200L) != 0L) AppConfiguration.WEBVIEW_DEBUG else false
    // One-time setup on a full refresh: chip listeners, a transparent toolbar, a progress maximum
    // of 100 (so a value of 80 fills 80 of 100), and the title and debug chip clicks.
    if ((dirtyFlags and 0x200L) != 0L) {

        this.chip1.setOnClickListener(this.mChip1Click)
        this.chip2.setOnClickListener(this.mChip2Click)
        this.chip3.setOnClickListener(this.mChip3Click)
        this.chip4.setOnClickListener(this.mChip4Click)
        this.chip5.setOnClickListener(this.mChip5Click)
        this.chip6.setOnClickListener(this.mChip6Click)
        this.chip7.setOnClickListener(this.mChip7Click)
        this.chip8.setOnClickListener(this.mChip8Click)
        this.toolbar.setBackground(ColorDrawable(ViewDataBinding.getColorFromResource(this.toolbar, android.R.color.transparent)))
        this.progressBar.setMax(100)
        this.titleView.bindClickWithLoginCheck(this.mTitleClick, null, null)
        this.chip.setVisibleOrGone(appConfigurationWEBVIEWDEBUG)
        this.chip.bindClickWithLoginCheck(this.mChipClick, null, null)
    }
    if ((dirtyFlags and 0x241L) != 0L) {

        this.contentLayout.setVisibleOrGone(viewModelLoadingLiveDataValue)
    }
    // titleBarModel has been read whenever this block runs, because every bit of 0x240 is also in
    // 0x244, so the 0x244 read block ran in the same pass.
    if ((dirtyFlags and 0x240L) != 0L) {

        this.appBar.setTitleBarModel(viewModelTitleBarModel)
        this.appBar.setFooter(viewModel)
        this.bottomLayout.setVisibleOrGone(viewModelPrefTestModeEnabled)
    }
    if ((dirtyFlags and 0x300L) != 0L) {

        this.appBar.setHeader(viewModel2)
    }
    // titleView carries the URL text, but its visibility flag is true only when progress is above
    // 80.
    if ((dirtyFlags and 0x260L) != 0L) {

        this.progressBar.setProgress(viewModelIntLiveDataValueInt)
        this.titleView.setVisibleOrGone(viewModelIntLiveDataValueIntViewModelIntLiveDataValueInt80Boolean)
    }
    if ((dirtyFlags and 0x248L) != 0L) {

        this.titleView.setText(viewModelUrlStateFlowFlowValueString)
    }
    if ((dirtyFlags and 0x244L) != 0L) {

        this.headerLayout.setLayoutBackground(viewModelTitleBarModelBackgroundColor)
    }
    if ((dirtyFlags and 0x250L) != 0L) {

        this.subtitleView.setText(viewModelParamsLiveDataViewValueString)
    }
    // The app bar is flushed after its setters so that it applies the new model, footer and header
    // within this pass.
    executeBindingsOn(this.appBar)
  }
  /**
   * Dispatches on the listener id: 1 is the title, 2 the debug chip, and 3 to 10 the eight chips,
   * which all call onTestButtonClick with the clicked view as their only distinguishing argument.
   */
  override fun handleClick(flag: Int, view: View) {
    when(flag) {
        // Posts the current URL as Text to ErrorLogger.channel; nothing is posted when viewModel
        // or urlStateFlow is null.
        1 -> {val viewModel = viewModel
            if (viewModel != null) {
                val urlStateFlow = viewModel.urlStateFlow
                if (urlStateFlow != null) {
                    val url = urlStateFlow.value as String
                    ErrorLogger.channel.post(Text(url))
                }
            }
          }
        // Toggles loadingLiveData. A null current value counts as false, so the first click sets
        // true. The new value comes back through local id 0 and updates the contentLayout
        // visibility.
        2 -> {val viewModel = viewModel
            if (viewModel != null) {
                  // read viewModel.loadingLiveData
                val loadingLiveData = viewModel.loadingLiveData
                loadingLiveData.setValue(!ViewDataBinding.safeUnbox(loadingLiveData.getValue() as Boolean?))
            }
          }
        3 -> {val viewModel = viewModel
            viewModel?.onTestButtonClick(view)
          }
        4 -> {val viewModel = viewModel
            viewModel?.onTestButtonClick(view)
          }
        5 -> {val viewModel = viewModel
            viewModel?.onTestButtonClick(view)
          }
        6 -> {val viewModel = viewModel
            viewModel?.onTestButtonClick(view)
          }
        7 -> {val viewModel = viewModel
            viewModel?.onTestButtonClick(view)
          }
        8 -> {val viewModel = viewModel
            viewModel?.onTestButtonClick(view)
          }
        9 -> {val viewModel = viewModel
            viewModel?.onTestButtonClick(view)
          }
        10 -> {val viewModel = viewModel
            viewModel?.onTestButtonClick(view)
          }
    }
  }
  companion object {
    // Included layouts and id-only views, passed to mapBindings
    @JvmStatic
    private val sIncludes: ViewDataBinding.IncludedLayouts
    @JvmStatic
    val sViewsWithIds: SparseIntArray
    
    init {
    	// 20 slots, matching mapBindings. appbar_web is included inside the view at index 2 (the
    	// toolbar), and its binding is stored at 17.
    	sIncludes = ViewDataBinding.IncludedLayouts(20)
    	sIncludes.setIncludes(2, 
    	    arrayOf(
    	        "appbar_web"),
    	    intArrayOf(
    	        17),
    	    intArrayOf(
    	        R.layout.appbar_web))
    	// These views are found by id rather than by binding tag: webview at 18 and chips at 19.
    	sViewsWithIds = SparseIntArray()
    	sViewsWithIds.put(R.id.webview, 18)
    	sViewsWithIds.put(R.id.chips, 19)
    }
  }
}
