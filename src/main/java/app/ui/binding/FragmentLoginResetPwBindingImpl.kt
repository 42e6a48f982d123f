/*
 * Concrete data binding for the reset-password form. It ties two text fields, four icons, two
 * toggle views and a submit button to a FormViewModel through five StateFlows. Each flow owns a
 * local field slot from 0 to 4 and a dirty bit. onFieldChange and setViewModel set bits, and
 * executeBindings snapshots and clears them, then refreshes only the views whose bits are set.
 * Input events reach the model through listeners built with this binding and a source id, and the
 * four callback methods switch on that id.
 */
package app.ui.binding

import app.binding.adapters.CardBindingAdapters
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.viewModelScope
import jalvitro.mobile.R
import androidx.databinding.ObservableField
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import callback.ClickHandler
import callback.ClickListener
import callback.EditorActionListener
import callback.FocusBinding
import callback.FocusListener
import callback.IndexedEditorActionListener
import callback.TextChangeListener as TextChangeHandler
import app.coroutines.CoroutineLauncher
import app.binding.form.FormBindingAdapters
import app.main.MainViewModel
import resetpw.flow.FormViewModel
import resetpw.flow.ResetPasswordRequestLambda
import app.form.FormState
import app.core.setTextWatcher
import app.explore.TitleBarViewModel
import callback.TextChangeWatcher as TextChangeListener

/**
 * Receives the 13-slot array from mapBindings and hands the base class seven typed views by slot:
 * 11 the button, 2 and 7 the edit texts, 6 and 1 the text views, 4 and 9 the plain views. Slot 0
 * is the root, and 3, 5, 8 and 10 are the icons set in init.
 */
class FragmentLoginResetPwBindingImpl private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : FragmentLoginResetPwBinding(component, view, os[11] as Button, os[2] as AppCompatEditText, os[7] as AppCompatEditText, os[6] as AppCompatTextView, os[1] as AppCompatTextView, os[4] as View, os[9] as View), TextChangeHandler, EditorActionListener, ClickHandler, FocusBinding {
   var mPendingFlags:Long
   val eyeIcon:AppCompatImageView
   val clearIcon:AppCompatImageView
   val checkIcon:AppCompatImageView
   val visibilityIcon:AppCompatImageView
   val passwordWatcher:TextChangeListener
   val passwordEditorListener:IndexedEditorActionListener
   val emailWatcher:TextChangeListener
   val emailEditorListener:IndexedEditorActionListener
   val submitClickListener:ClickListener
   val emailFocusListener:FocusListener
   val loginClickListener:ClickListener
   val passwordFocusListener:FocusListener
   val toggleClickListener:ClickListener
   init {
      // All bits are set while the fields are assigned; invalidateAll at the end of init replaces
      // this with only 0x100.
      this.mPendingFlags = -0x1
      this.eyeIcon = os[10] as AppCompatImageView
      this.clearIcon = os[3] as AppCompatImageView
      this.checkIcon = os[5] as AppCompatImageView
      this.visibilityIcon = os[8] as AppCompatImageView
      // The source ids must match the cases in the callbacks below: 2 and 6 focus, 3 and 7 text, 1
      // and 5 editor actions, and 4, 8 and 9 clicks.
      this.passwordWatcher = TextChangeListener(this, 7)
      this.passwordEditorListener = IndexedEditorActionListener(this, 5)
      this.emailWatcher = TextChangeListener(this, 3)
      this.emailEditorListener = IndexedEditorActionListener(this, 1)
      this.submitClickListener = ClickListener(this, 9)
      this.emailFocusListener = FocusListener(this, 2)
      this.loginClickListener = ClickListener(this, 4)
      this.passwordFocusListener = FocusListener(this, 6)
      this.toggleClickListener = ClickListener(this, 8)
      // Clears the layout tags on the views mapBindings located; setRootTag then records this
      // binding on the root view.
      this.submitButton.tag = null
      this.emailEt.tag = null
      this.passwordEt.tag = null
      (os[0] as ConstraintLayout).tag = null
      this.eyeIcon.tag = null
      this.clearIcon.tag = null
      this.checkIcon.tag = null
      this.visibilityIcon.tag = null
      this.passwordMessageTv.tag = null
      this.emailMessageTv.tag = null
      this.emailToggleView.tag = null
      this.passwordToggleView.tag = null
      this.setRootTag(view)
      // Sets the one-time bit 0x100, so the first executeBindings registers every flow and
      // attaches the listeners created above.
      this.invalidateAll()
   }
   /**
    * Maps a local field slot to its dirty bit, 1 shl localFieldId. For example, slot 3, the
    * password selection flow, gives 0x8, which executeBindings tests with mask 328 to refresh the
    * eye icon; slots above 4 return false.
    */
   override fun onFieldChange(localFieldId:Int, obj:Any?, fieldId:Int):Boolean {
      val j:Long
      when (localFieldId) {
         0 -> j = 0x1
         1 -> j = 0x2
         2 -> j = 0x4
         3 -> j = 0x8
         4 -> j = 0x10
         else -> return false
      }
      var changed = false
      // Only fieldId 0 marks the field dirty; other ids return false and ask for no rebind.
      // The observed fields are StateFlows (updateStateFlowRegistration); no cast is needed.
      if (fieldId == 0) {
         synchronized(this@FragmentLoginResetPwBindingImpl) {
            this@FragmentLoginResetPwBindingImpl.mPendingFlags = this@FragmentLoginResetPwBindingImpl.mPendingFlags or j
            changed = true
         }
      }
      return changed
   }
   /**
    * Ids 53, 66 and 49 report true; only 66 is stored and triggers a rebind. As in every screen
    * (BaseFragment), 53 is the navigator (here the title bar view model) and 49 the main view model.
    */
   override fun setVariable(variableId:Int, value:Any?):Boolean {
      if (53 == variableId) {
         // The cast throws ClassCastException for a value of another type, so a wrong object fails
         // here even though it is then dropped.
         value as TitleBarViewModel?
      } else if (66 == variableId) {
         setViewModel(value as FormViewModel?)
      } else {
         if (49 != variableId) {
            return false
         }
         value as MainViewModel?
      }
      return true
   }
   /**
    * The model is stored before bit 0x40 is raised. 0x40 is in every flow mask (321 to 336), so
    * the next pass re-registers all five StateFlows against the new model, or unregisters them
    * when it is null. notifyPropertyChanged(66) informs this binding's observers.
    */
   override fun setViewModel(model:FormViewModel?) {
      this.viewModel = model
      synchronized(this@FragmentLoginResetPwBindingImpl) {
         this@FragmentLoginResetPwBindingImpl.mPendingFlags = this@FragmentLoginResetPwBindingImpl.mPendingFlags or 0x40L
      }
      this.notifyPropertyChanged(66)
      this.requestRebind()
   }
   /**
    * Both fields share one view model handler, and the view argument identifies the field; events
    * with another id, or arriving before a model is set, are dropped.
    */
   override fun onFocusChange(view:View, sourceId:Int, hasFocus:Boolean) {
      if (sourceId != 2) {
         if (sourceId == 6) {
            val model = viewModel
            if (model != null) {
               model.onFocusChanged(view, hasFocus)
            }
         }
      } else {
         val model = viewModel
         if (model != null) {
            model.onFocusChanged(view, hasFocus)
         }
      }
   }
   /**
    * Text changes carry the field's resource id explicitly: source 3 sends R.id.et_email and
    * source 7 sends R.id.et_password.
    */
   override fun onTextChanged(sourceId:Int, start:Int, text:CharSequence, before:Int, count:Int) {
      if (sourceId != 3) {
         if (sourceId == 7) {
            val model = viewModel
            if (model != null) {
               model.onTextChanged(R.id.et_password, text)
            }
         }
      } else {
         val model = viewModel
         if (model != null) {
            model.onTextChanged(R.id.et_email, text)
         }
      }
   }
   /**
    * Both editor listeners, 1 for email and 5 for password, forward only the action id, so this
    * call gives the model no field identity.
    */
   override fun onEditorAction(sourceId:Int, actionId:Int) {
      if (sourceId != 1) {
         if (sourceId != 5) {
            return
         }
         val model = viewModel
         if (model != null) {
            model.onEditorAction(actionId)
         }
         return
      }
      val model = viewModel
      if (model != null) {
         model.onEditorAction(actionId)
      }
   }
   /**
    * Source 4 is the email toggle view and 8 the password toggle view, each flipping its
    * selection. Source 9 is the submit button, which passes a ResetPasswordRequestLambda for the
    * model to CoroutineLauncher.launch with the model's viewModelScope.
    */
   override fun handleClick(sourceId:Int, view:View?) {
      if (sourceId != 4) {
         if (sourceId != 8) {
            if (sourceId == 9) {
               val model = viewModel
               if (model != null) {
                  CoroutineLauncher.launch(model.viewModelScope, null, null, ResetPasswordRequestLambda(model, null), 3)
               }
            }
         } else {
            val model = viewModel
            if (model != null) {
               // Replace the password selection with the inverse of its exposed value.
               var state:MutableStateFlow<Boolean>
               var current:Boolean
               // compareAndSet fails if another writer changed the flow between the read and the
               // write, so the loop reads again and retries until one write lands.
               do {
                  state = model.mutablePasswordSelected
                  current = state.value
               } while (!state.compareAndSet(current, !(model.passwordSelected.value as Boolean)))
            }
         }
      } else {
         val model = viewModel
         if (model != null) {
            // Replace the email selection with the inverse of its exposed value.
            var state:MutableStateFlow<Boolean>
            var current:Boolean
            do {
               state = model.mutableEmailSelected
               current = state.value
            } while (!state.compareAndSet(current, !(model.emailSelected.value as Boolean)))
         }
      }
   }
   
   // Flags: 0x1 email selected, 0x2 submit enabled, 0x4 email state, 0x8 password selected,
   // 0x10 password state, 0x40 view model, 0x100 one-time bindings.
   override fun executeBindings() {
      val j:Long
      // Snapshots and clears the bits under the lock, so a change arriving during this pass sets
      // fresh bits and schedules another pass instead of being lost.
      synchronized(this) {
         j = this@FragmentLoginResetPwBindingImpl.mPendingFlags
         this@FragmentLoginResetPwBindingImpl.mPendingFlags = 0
      }
      // Read once so every block uses the same model. With a null model the values keep their
      // false or null defaults, so the submit button is disabled and both icons are unselected.
      val model:FormViewModel? = viewModel
      var emailSelectedValue = false
      var submitEnabledValue = false
      var emailFormState:FormState? = null
      var emailIconVisible = false
      var passwordSelectedValue = false
      var passwordFormState:FormState? = null
      var passwordIconVisible = false
      // 351 is 0x15F: the five flow bits plus 0x40 and 0x100. Each inner mask is one flow bit plus
      // those two; for example, 321 is 0x141 for the email selection. After setViewModel (j =
      // 0x40) all five blocks run, while a change to the password state alone (j = 0x10) runs only
      // the block with 336.
      if ((j and 351L) != 0L) {
         if ((j and 321L) != 0L) {
            val selected = model?.emailSelected
            // Moves slot 0's registration to the current flow, or clears it when the model is
            // null; safeUnbox turns a missing value into false.
            ViewDataBindingKtx.updateStateFlowRegistration(this@FragmentLoginResetPwBindingImpl, 0, selected)
            emailSelectedValue = ViewDataBinding.safeUnbox(if (selected != null) selected.value as Boolean? else null)
         }
         if ((j and 322L) != 0L) {
            val enabled = model?.submitEnabled
            ViewDataBindingKtx.updateStateFlowRegistration(this@FragmentLoginResetPwBindingImpl, 1, enabled)
            submitEnabledValue = ViewDataBinding.safeUnbox(if (enabled != null) enabled.value as Boolean? else null)
         }
         if ((j and 324L) != 0L) {
            val state = model?.emailState
            ViewDataBindingKtx.updateStateFlowRegistration(this@FragmentLoginResetPwBindingImpl, 2, state)
            emailFormState = if (state != null) state.value as FormState? else null
            emailIconVisible = if (emailFormState != null) emailFormState.iconVisible else false
         }
         if ((j and 328L) != 0L) {
            val selected = model?.passwordSelected
            ViewDataBindingKtx.updateStateFlowRegistration(this@FragmentLoginResetPwBindingImpl, 3, selected)
            passwordSelectedValue = ViewDataBinding.safeUnbox(if (selected != null) selected.value as Boolean? else null)
         }
         if ((j and 336L) != 0L) {
            val state = model?.passwordState
            ViewDataBindingKtx.updateStateFlowRegistration(this@FragmentLoginResetPwBindingImpl, 4, state)
            passwordFormState = if (state != null) state.value as FormState? else null
            passwordIconVisible = if (passwordFormState != null) passwordFormState.iconVisible else false
         }
      }
      if ((j and 322L) != 0L) {
         submitButton.setEnabled(submitEnabledValue)
      }
      // Bit 0x100 is set only by invalidateAll, so the listeners are attached once; they read
      // viewModel at event time, so swapping the model needs no reattachment.
      if ((j and 256L) != 0L) {
         CardBindingAdapters.setPreQualificationItems(submitButton, submitClickListener, null, null)
         emailEt.setOnEditorActionListener(emailEditorListener)
         emailEt.setOnFocusChangeListener(emailFocusListener)
         emailEt.setTextWatcher(emailWatcher, null)
         passwordEt.setOnEditorActionListener(passwordEditorListener)
         passwordEt.setOnFocusChangeListener(passwordFocusListener)
         passwordEt.setTextWatcher(passwordWatcher, null)
         emailToggleView.setOnClickListener(loginClickListener)
         passwordToggleView.setOnClickListener(toggleClickListener)
      }
      if ((j and 328L) != 0L) {
         eyeIcon.isSelected = passwordSelectedValue
      }
      if ((j and 324L) != 0L) {
         CardBindingAdapters.setVisible(clearIcon, emailIconVisible)
         // A null email state passes false and null to the adapters for the clear icon and the
         // message text.
         FormBindingAdapters.setComponentText(emailMessageTv, emailFormState)
      }
      if ((j and 321L) != 0L) {
         checkIcon.isSelected = emailSelectedValue
      }
      if ((j and 336L) != 0L) {
         CardBindingAdapters.setVisible(visibilityIcon, passwordIconVisible)
         FormBindingAdapters.setComponentText(passwordMessageTv, passwordFormState)
      }
   }
   /**
    * Any set bit counts as pending, including the one-time bit right after construction.
    */
   override fun hasPendingBindings():Boolean {
      synchronized(this) {
         if (this@FragmentLoginResetPwBindingImpl.mPendingFlags == 0L) {
            return false
         }
      }
      return true
   }
   /**
    * Sets only 0x100; because that bit is in every mask, the next pass still refreshes every view
    * and reattaches every listener.
    */
   override fun invalidateAll() {
      synchronized(this) {
         this@FragmentLoginResetPwBindingImpl.mPendingFlags = 0x100
      }
      this@FragmentLoginResetPwBindingImpl.requestRebind()
   }
   companion object {
      @JvmField
      val sViewsWithIds:SparseIntArray = SparseIntArray()
      
      init {
         sViewsWithIds.put(R.id.title_tv, 12)
      }
   }
   /**
    * Public entry point: mapBindings walks the view tree into 13 slots, which the private
    * constructor casts to typed views.
    */
   constructor(component:DataBindingComponent?, view:View) : this(component, view, ViewDataBinding.mapBindings(component, view, 13, null, sViewsWithIds))
}
