/*
 * Binds a login form to a SystemLogInViewModel. Four StateFlows from the model drive a button's
 * enabled state, a toggle icon's selected state and the text of two labels. Ten numbered callbacks
 * route focus, text, editor and click events back to the model. Flow changes and model assignment
 * set bits in dirtyFlags; executeBindings takes and clears those bits under the lock, re-registers
 * only the flows whose bits are set and updates the matching views. Listeners are attached only on
 * a full invalidation, which the constructor triggers, and every handler does nothing while
 * viewModel is null.
 */
package app.ui.binding

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.viewModelScope
import app.binding.adapters.bindClickWithLoginCheck
import callback.ClickHandler
import callback.ClickListener
import callback.EditorActionListener
import callback.FocusBinding
import callback.FocusListener
import callback.IndexedEditorActionListener
import callback.TextChangeListener
import app.core.setComponentText
import app.explore.TitleBarViewModel
import app.form.FormState
import app.logging.Logger2
import loginevents.ButtonStateEmitter
import loginevents.IdFindClickHandler
import loginevents.PwFindClickHandler
import loginevents.SystemJoinClickHandler
import loginevents.SystemLogInViewModel
import app.main.MainViewModel
import app.pool2.PoolRegistry
import app.core.setTextWatcher
import app.ui.AppViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.network.remoteconfig.response.DeveloperMode
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Implementing the focus, text, editor-action and click interfaces lets each listener created in
 * init call back here with its own id, which the handlers switch on.
 */
public class PasscodeLoginBinding private constructor(
  component: DataBindingComponent?,
  root: View,
  bindings: Array<Any?>
) : ViewDataBinding(component, root, 4), FocusBinding, TextChangeListener,
    EditorActionListener, ClickHandler {
  /**
   * Maps 11 views with no included layouts; the private constructor reads them by index.
   */
  public constructor(component: DataBindingComponent?, root: View) : this(component, root,
      ViewDataBinding.mapBindings(component, root, 11, null, null))

  /**
   * Bit 0x1 marks the id field flow, 0x2 the ui state flow, 0x4 the button-enabled flow and 0x8
   * the password field flow. Bit 0x40 marks that viewModel was assigned and 0x80 a full rebind.
   * The initial -1 marks everything dirty before the first pass.
   */
  public var dirtyFlags: Long = -1

  public val button: Button

  public val firstLabel: AppCompatTextView

  public val secondLabel: AppCompatTextView

  public val thirdLabel: AppCompatTextView

  public val passcodeInput: AppCompatEditText

  public val passwordInput: AppCompatEditText

  public val passcodeLabel: AppCompatTextView

  public val hintLabel: AppCompatTextView

  public val toggleArea: View

  public val toggleIcon: AppCompatImageView

  /**
   * The number in each callback's name is the id it passes back: 1 and 4 are focus events, 2 and 5
   * are text changes, 3 is an editor action and 6 to 10 are clicks.
   */
  public val mCallback9: ClickListener

  public val mCallback7: ClickListener

  public val mCallback5: callback.TextChangeWatcher

  public val mCallback3: IndexedEditorActionListener

  public val mCallback1: FocusListener

  public val mCallback2: callback.TextChangeWatcher

  public val mCallback10: ClickListener

  public val mCallback8: ClickListener

  public val mCallback6: ClickListener

  public val mCallback4: FocusListener

  /**
   * Assigning the model sets 0x40, which every flow mask includes, so the next pass re-registers
   * all four flows against the new model.
   */
  public var viewModel: SystemLogInViewModel? = null
    set(`value`) {
      field = value
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x40L
      }
      notifyPropertyChanged(47)
      requestRebind()
    }

  init {
    // Views are taken by their position in the mapped array, and each cast fails at construction
    // if the layout puts a different view type at that index.
    this.button = bindings[7] as Button
    this.firstLabel = bindings[8] as AppCompatTextView
    this.secondLabel = bindings[9] as AppCompatTextView
    this.thirdLabel = bindings[10] as AppCompatTextView
    this.passcodeInput = bindings[2] as AppCompatEditText
    this.passwordInput = bindings[4] as AppCompatEditText
    this.passcodeLabel = bindings[1] as AppCompatTextView
    this.hintLabel = bindings[3] as AppCompatTextView
    this.toggleArea = bindings[5] as View
    this.button.setTag(null)
    this.firstLabel.setTag(null)
    this.secondLabel.setTag(null)
    this.thirdLabel.setTag(null)
    this.passcodeInput.setTag(null)
    this.passwordInput.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    this.toggleIcon = bindings[6] as AppCompatImageView
    this.toggleIcon.setTag(null)
    this.passcodeLabel.setTag(null)
    this.hintLabel.setTag(null)
    this.toggleArea.setTag(null)
    setRootTag(root)
    // Each listener holds this binding and an id, and those ids are the cases handled in
    // onFocusChange, onTextChanged, onEditorAction and handleClick.
    this.mCallback9 = ClickListener(this, 9)
    this.mCallback7 = ClickListener(this, 7)
    this.mCallback5 = callback.TextChangeWatcher(this, 5)
    this.mCallback3 = IndexedEditorActionListener(this, 3)
    this.mCallback1 = FocusListener(this, 1)
    this.mCallback2 = callback.TextChangeWatcher(this, 2)
    this.mCallback10 = ClickListener(this, 10)
    this.mCallback8 = ClickListener(this, 8)
    this.mCallback6 = ClickListener(this, 6)
    this.mCallback4 = FocusListener(this, 4)
    // This is called after the listeners exist, so the first pass (0x80) can attach them.
    invalidateAll()
  }

  public override fun invalidateAll() {
    synchronized(this) {
      // Only 0x80 is set here, and every mask in executeBindings contains it, so all views and
      // listeners are refreshed.
      dirtyFlags = 0x80L
    }
    requestRebind()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  public override fun onFieldChange(
    localFieldId: Int,
    dirtyFlagSet: Any?,
    fieldId: Int
  ): Boolean {
    // Local field ids 0 to 3 match the registration slots used in executeBindings for the id, ui,
    // button-enabled and password flows.
    when (localFieldId) {
      0 -> {
        return onChangeViewModelIdFieldState(dirtyFlagSet as StateFlow<*>?, fieldId)
      }
      1 -> {
        return onChangeViewModelUiState(dirtyFlagSet as StateFlow<*>?, fieldId)
      }
      2 -> {
        return onChangeViewModelButtonEnabledState(dirtyFlagSet as StateFlow<*>?, fieldId)
      }
      3 -> {
        return onChangeViewModelPwFieldState(dirtyFlagSet as StateFlow<*>?, fieldId)
      }
    }
    return false
  }

  private fun onChangeViewModelIdFieldState(ViewModelIdFieldState: StateFlow<*>?,
      fieldId: Int): Boolean {
    // Only fieldId 0 marks the flow dirty, and returning true requests a rebind; the three
    // handlers below follow the same rule with their own bit.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x1L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelUiState(ViewModelUiState: StateFlow<*>?, fieldId: Int):
      Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x2L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelButtonEnabledState(ViewModelButtonEnabledState:
      StateFlow<*>?, fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x4L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelPwFieldState(ViewModelPwFieldState: StateFlow<*>?,
      fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x8L
      }
      return true
    }
    return false
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    // Ids 53 and 49 are only type-checked and reported as set. Only 47 assigns viewModel, through
    // its setter, and unknown ids return false.
    if (53 == variableId) {
      variable as TitleBarViewModel?
    }
    else if (49 == variableId) {
      variable as MainViewModel?
    }
    else if (47 == variableId) {
      this.viewModel = variable as SystemLogInViewModel?
    }
    else {
      variableSet = false
    }
    return variableSet
  }

  public override fun executeBindings() {
    var dirtyFlags = 0L
    var idFieldStateObj: FormState? = null
    var uiState: Boolean = false
    var buttonEnabledState: Boolean = false
    var pwFieldStateObj: FormState? = null
    synchronized(this) {
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0
    }
    val viewModel = this.viewModel
    // 0xcf combines the four flow bits with 0x40 and 0x80, so flows are read only when one of them
    // emitted, the model changed or everything was invalidated.
    if ((dirtyFlags and 0xcfL) != 0L) {
      // Example: if only the password flow emitted (0x8), only the mask 0xc8 matches. The other
      // three registrations stay as they were, and their locals keep their defaults, which the
      // view updates below skip because their masks do not match either.
      if ((dirtyFlags and 0xc1L) != 0L) {
        val viewModelIdFieldState = viewModel?.idFieldStateFlow
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIdFieldState)
        idFieldStateObj = viewModelIdFieldState?.value
      }
      if ((dirtyFlags and 0xc2L) != 0L) {
        val viewModelUiState = viewModel?.uiStateFlow
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelUiState)
        // safeUnbox turns a missing model or a null value into false, so the button stays disabled
        // until the flow reports true.
        uiState = ViewDataBinding.safeUnbox(viewModelUiState?.value)
      }
      if ((dirtyFlags and 0xc4L) != 0L) {
        val viewModelButtonEnabledState = viewModel?.buttonEnabledStateFlow
        ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelButtonEnabledState)
        buttonEnabledState = ViewDataBinding.safeUnbox(viewModelButtonEnabledState?.value)
      }
      if ((dirtyFlags and 0xc8L) != 0L) {
        val viewModelPwFieldState = viewModel?.pwFieldStateFlow
        ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelPwFieldState)
        pwFieldStateObj = viewModelPwFieldState?.value
      }
    }
    if ((dirtyFlags and 0xc2L) != 0L) {
      this.button.setEnabled(uiState)
    }
    // The listeners need no re-attaching when the model changes, because each handler reads
    // this.viewModel at the moment the event fires.
    if ((dirtyFlags and 0x80L) != 0L) {
      this.button.bindClickWithLoginCheck(this.mCallback7, null,  null)
      this.firstLabel.bindClickWithLoginCheck(this.mCallback8, null,  null)
      this.secondLabel.bindClickWithLoginCheck(this.mCallback9, null,  null)
      this.thirdLabel.bindClickWithLoginCheck(this.mCallback10, null,  null)
      this.passcodeInput.setOnFocusChangeListener(this.mCallback1)
      setTextWatcher(this.passcodeInput, this.mCallback2, null)
      this.passwordInput.setOnEditorActionListener(this.mCallback3)
      this.passwordInput.setOnFocusChangeListener(this.mCallback4)
      setTextWatcher(this.passwordInput, this.mCallback5, null)
      this.toggleArea.setOnClickListener(this.mCallback6)
    }
    if ((dirtyFlags and 0xc4L) != 0L) {
      // The toggle icon's selected state mirrors the button-enabled flow, which the click with id
      // 6 inverts.
      this.toggleIcon.setSelected(buttonEnabledState)
    }
    if ((dirtyFlags and 0xc1L) != 0L) {
      // A null form state leaves the label text unchanged.
      idFieldStateObj?.let { this.passcodeLabel.setComponentText(it) }
    }
    if ((dirtyFlags and 0xc8L) != 0L) {
      pwFieldStateObj?.let { this.hintLabel.setComponentText(it) }
    }
  }

  public override fun onFocusChange(view: View, viewId: Int, isFocused: Boolean) {
    // Both input fields report to the same model method, and the view argument tells them apart.
    when (viewId) {
      1 -> {
        val viewModel = this.viewModel
        if (viewModel != null) {
          viewModel.onFocusChanged(view, isFocused)
        }
      }
      4 -> {
        val viewModel = this.viewModel
        if (viewModel != null) {
          viewModel.onFocusChanged(view, isFocused)
        }
      }
    }
  }

  public override fun handleClick(viewId: Int, view: View) {
    val viewModel: SystemLogInViewModel?
    when(viewId) {
      6 -> {
        // localize variables for thread safety
        // viewModel
        viewModel = this.viewModel
        // viewModel != null
        if (viewModel != null) {
          // The loop retries until compareAndSet succeeds, writing the inverse of the flow's
          // current value. A change between the read and the write causes another attempt rather
          // than a lost update.
          do {
            val buttonEnabledState = viewModel.buttonEnabledState
            val buttonEnabledStateValue = buttonEnabledState.value
          } while (!buttonEnabledState.compareAndSet(buttonEnabledStateValue,
              !viewModel.buttonEnabledStateFlow.value))
        }
      }
      7 -> {
        // localize variables for thread safety
        // viewModel
        viewModel = this.viewModel
        // viewModel != null
        if (viewModel != null) {
          // The handler runs in viewModelScope, so it lives with the model rather than with this
          // binding.
          viewModel.viewModelScope.launch { ButtonStateEmitter(viewModel)() }
        }
      }
      8 -> {
        // localize variables for thread safety
        // viewModel
        viewModel = this.viewModel
        // viewModel != null
        if (viewModel != null) {
          viewModel.viewModelScope.launch { IdFindClickHandler(viewModel)() }
        }
      }
      9 -> {
        // localize variables for thread safety
        // viewModel
        viewModel = this.viewModel
        // viewModel != null
        if (viewModel != null) {
          viewModel.viewModelScope.launch { PwFindClickHandler(viewModel)() }
        }
      }
      10 -> {
        // localize variables for thread safety
        // viewModel
        viewModel = this.viewModel
        // viewModel != null
        if (viewModel != null) {
          viewModel.viewModelScope.launch { SystemJoinClickHandler(viewModel)() }
        }
      }
    }
  }

  /**
   * Only IME_ACTION_DONE triggers the developer-mode check and the submit below.
   */
  public override fun onEditorAction(viewId: Int, actionCode: Int) {
    val viewModel = this.viewModel
    if (viewModel != null) {
      PoolRegistry.pool.tag(SystemLogInViewModel::class.java.getSimpleName())
      (actionCode == EditorInfo.IME_ACTION_DONE).toString()
      Logger2.debug()
      val isActionDoneCode = actionCode == EditorInfo.IME_ACTION_DONE

      if (isActionDoneCode) {
        viewModel.remoteConfigsManager.javaClass
        val isDeveloperMode = Constants.RemoteConfigs.getRemoteConfigKey("developer_mode")

        // The value under the derived key is used when it is non-empty. Otherwise, and whenever
        // isDevelopFlavor returns false, the literal key is read.
        val developerModeInfo = if (Constants.DeployFlavor.isDevelopFlavor("globalProduct")) {
          val clickProperty: String = FirebaseRemoteConfig.getInstance().getString(isDeveloperMode)
          if (clickProperty.isNotEmpty()) {
            Logger2.info()
            FirebaseRemoteConfig.getInstance().getString(isDeveloperMode)
          } else {
            FirebaseRemoteConfig.getInstance().getString("developer_mode")
          }
        } else {
          FirebaseRemoteConfig.getInstance().getString("developer_mode")
        }
        // Malformed JSON throws and is caught as null, and a null result skips the check below.
        val realDeveloperModeInfo = try {
          Gson().fromJson(developerModeInfo.trim(), DeveloperMode::class.java)
        } catch (e: java.lang.Exception) {
          null
        }
        // Only when the parsed config enables developer mode is the config read and parsed a
        // second time to get the passcode.
        if (realDeveloperModeInfo?.enableDeveloperMode() == true) {

          val isDeveloperMode = Constants.RemoteConfigs.getRemoteConfigKey("developer_mode")

          val developerModeInfo = if (Constants.DeployFlavor.isDevelopFlavor("globalProduct")) {
            val clickProperty: String = FirebaseRemoteConfig.getInstance().getString(isDeveloperMode)
            if (clickProperty.isNotEmpty()) {
              PoolRegistry.pool.javaClass
              Logger2.infoArgs()
              FirebaseRemoteConfig.getInstance().getString(isDeveloperMode)
            } else {
              FirebaseRemoteConfig.getInstance().getString("developer_mode")
            }
          } else {
            FirebaseRemoteConfig.getInstance().getString("developer_mode")
          }
          val realDeveloperModeInfo = try {
            Gson().fromJson(developerModeInfo.trim(), DeveloperMode::class.java)
          } catch (e: java.lang.Exception) {
            null
          }
          // The entered id doubles as the passcode that switches developer mode on
          if (realDeveloperModeInfo?.passcode == viewModel.idFieldStateFlow.value.text) {
            // The flag is written with apply, so the write happens asynchronously, and a snackbar
            // message follows it.
            viewModel.preferenceManager.let {
              it.prefs.edit().putBoolean("developer_mode", true).apply()
              viewModel.showSnackbarMessage("개발 모드 활성화")
            }
          }
        }
      }

      // This runs after the developer-mode check and regardless of its outcome. Pressing Done
      // while uiStateFlow is true launches the same emitter as clicking the button (id 7).
      if (isActionDoneCode && viewModel.uiStateFlow.value) {
        viewModel.viewModelScope.launch { ButtonStateEmitter(viewModel)() }
      }
    }
  }

  public override fun onTextChanged(
    viewId: Int,
    start: Int,
    s: CharSequence?,
    before: Int,
    count: Int
  ) {
    // Id 2 is the passcode input and 5 is the password input, each reporting to the model with its
    // own fixed id. s!! throws if the watcher passes null text.
    when (viewId) {
      2 -> {
        val viewModel = this.viewModel
        if (viewModel != null) {
          viewModel.onTextChanged(2131362612, s!!)
        }
      }
      5 -> {
        val viewModel = this.viewModel
        if (viewModel != null) {
          viewModel.onTextChanged(2131362618, s!!)
        }
      }
    }
  }
}
