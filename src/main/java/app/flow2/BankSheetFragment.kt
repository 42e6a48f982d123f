/*
 * Shows a bottom sheet for picking a bank, bound to its layout through data binding. It holds two
 * lazily created view models: its own BankViewModel, kept in its own store, and
 * RefundAccountViewModel, kept in the parent fragment's store. Context, inflater and component
 * access go through a Hilt component manager that is created once under a lock. Injection runs
 * once, on the first attach. onViewCreated binds the view model and starts two collectors tied to
 * the view.
 */
package app.flow2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.ui.binding.BottomDialogSelectBankBinding
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import app.ui.layout.BottomSheetBindingFragment
import jalvitro.mobile.R
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.Volatile
import kotlinx.coroutines.launch
import refund.account.RefundAccountViewModel

class BankSheetFragment :
    BottomSheetBindingFragment<BottomDialogSelectBankBinding>(R.layout.bottom_dialog_select_bank), GeneratedComponentManager<Any> {
  private var componentContext: FragmentContextWrapper? = null

  /**
   * Set from the fix flag when the wrapper is made; when true, getContext keeps returning the
   * wrapper even after the base context is gone.
   */
  private var contextAttached: Boolean = false

  /**
   * Volatile so that the unlocked null check in generatedComponent sees a manager another thread
   * has published.
   */
  @Volatile
  private var componentManager: FragmentComponentManager? = null

  private val componentLock = Any()

  private var injected: Boolean = false

  private val refundAccountViewModelLazy: Lazy<RefundAccountViewModel>

  private val viewModelLazy: Lazy<BankViewModel>

  init {
    // The owner is the refund account screen that shows the sheet, so the chosen bank reaches its view model.
    val refundAccountOwner: Lazy<ViewModelStoreOwner> = lazy(mode = LazyThreadSafetyMode.NONE, initializer = {
      requireParentFragment()
    })
    // Nothing is created until first read, and requireParentFragment throws if the fragment has no
    // parent yet, so this view model must only be reached after attach.
    refundAccountViewModelLazy = createViewModelLazy(RefundAccountViewModel::class, {
        refundAccountOwner.value.viewModelStore
    }, {
        (refundAccountOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }, DefaultFactoryProducer(this, refundAccountOwner, 0))

    val bankOwner: Lazy<ViewModelStoreOwner> = lazy(mode = LazyThreadSafetyMode.NONE, initializer = {
      this
    })
    // Tag 1 takes the second branch of DefaultFactoryProducer; with this fragment as owner, the
    // factory comes out as the fragment's own Hilt-wrapped default.
    viewModelLazy = createViewModelLazy(BankViewModel::class, {
        bankOwner.value.viewModelStore
    }, {
        (bankOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }, DefaultFactoryProducer(this, bankOwner, 1))
  }

  private val viewModel: BankViewModel
    get() = viewModelLazy.value

  /** The sheet's own view model, as the flow collectors read it. */
  internal val bankViewModel: Lazy<BankViewModel> get() = viewModelLazy

  /** The refund account screen's view model that receives the selected bank. */
  internal val activityViewModel: Lazy<RefundAccountViewModel> get() = refundAccountViewModelLazy

  /**
   * Double-checked locking: the second null check inside the lock keeps two threads from each
   * creating a manager.
   */
  override fun generatedComponent(): Any {
    if (componentManager == null) {
      synchronized(componentLock) {
        if (componentManager == null) {
          componentManager = FragmentComponentManager(this)
        }
      }
    }
    return componentManager!!.generatedComponent()
  }

  /**
   * Returns null only while no base context exists and the fix flag was not set; otherwise it
   * hands out the component wrapper.
   */
  override fun getContext(): Context? {
    if (super.getContext() == null && !contextAttached) {
      return null
    }
    ensureComponentContext()
    return componentContext
  }

  fun ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this) as FragmentContextWrapper
      contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
    }
  }

  override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    val context = componentContext
    // A retained fragment re-attached to a new activity would still hold a wrapper around the old
    // one, and this check fails fast in that case.
    check(context == null || FragmentComponentManager.findActivity(context) == activity) {
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    }
    ensureComponentContext()
    if (injected) {
      return
    }
    injected = true
    // Resolves the Hilt injector for this fragment
    generatedComponent() as BankSheetFragmentInjector
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    ensureComponentContext()
    if (injected) {
      return
    }
    injected = true
    // Resolves the Hilt injector for this fragment
    generatedComponent() as BankSheetFragmentInjector
  }

  /**
   * Wraps the base factory with Hilt's so that BankViewModel receives its injected constructor
   * arguments.
   */
  override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() = DefaultViewModelFactories.getFragmentFactory(
        this,
        super.defaultViewModelProviderFactory
    )

  override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
    val layoutInflater: LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    applyPeekHeightWithStatusBar()
    // Reading viewModel here creates BankViewModel if it does not exist yet, and its init block
    // then starts loading banks.
    binding.setViewModel(viewModel)
    binding.setLifecycleOwner(viewLifecycleOwner)
    // Each collector runs in the view's lifecycle scope, so it is cancelled when the view is
    // destroyed and launched again on the next onViewCreated.
    viewLifecycleOwner.lifecycleScope.launch(block = { startObservingSelectedBank() })
    viewLifecycleOwner.lifecycleScope.launch(block = { startObservingBankErrors() })
  }
}
