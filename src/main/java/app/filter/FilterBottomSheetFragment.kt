/*
 * Shows a bottom sheet of filter tags held by FilterBottomSheetViewModel. A tag click makes the
 * view model emit a relabelled list, which the fragment's collector forwards to binding3 before
 * dismissing the sheet. The rest is Hilt wiring: ensureComponent lazily builds a context wrapper,
 * generatedComponent builds the component manager once under a lock, and injectedFlag keeps the
 * injection step to one run per instance. Collection starts in onViewCreated on the view lifecycle
 * scope, so it ends when the view is destroyed.
 */
package app.filter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.internal.managers.FragmentComponentManager as ComponentManager2
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper as FragmentContextWrapper2
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.ui.binding.ImageClickDelegate
import app.ui.binding.SearchSection as RecyclerViewBinding2
import app.ui.layout.BottomSheetBindingFragment
import app.viewstate.ViewStateBinder
import dagger.hilt.internal.Preconditions as Preconditions2
import kotlinx.coroutines.launch
import app.filter.FilterBottomSheetFragmentInjector as AppBarDragCallback

class FilterBottomSheetFragment : BottomSheetBindingFragment<RecyclerViewBinding2>(2131558448),
    GeneratedComponentManager<Any> {
  /**
   * Hilt wrapper around the host context; ensureComponent creates it, getContext returns it, and
   * it stays null until then.
   */
  var componentManager: FragmentContextWrapper2? = null

  /**
   * Holds whether the getContext fix is disabled; when true, getContext still builds the wrapper
   * even after the host context is gone.
   */
  var injected: Boolean = false

  /**
   * Volatile so that the unlocked null check in generatedComponent sees a manager already
   * published by another thread.
   */
  @Volatile
  var componentCache: ComponentManager2? = null

  var imageClickDelegate: ImageClickDelegate? = null

  val lock: Any = Any()

  /**
   * Set by whichever onAttach overload runs first, so the injection step happens only once per
   * instance.
   */
  var injectedFlag: Boolean = false

  val viewModel: FilterBottomSheetViewModel by viewModels()

  /** Receives the tags when the sheet closes after a tag click; null when nobody listens. */
  var binding3: FilterResultListener? = null

  /** Lambda form of [binding3], as the explore screen sets it before showing the sheet. */
  var onSelected: ((List<*>) -> Unit)?
    get() = binding3?.let { listener -> listener::onResult }
    set(value) {
      binding3 = value?.let { onResult -> FilterResultListener { tags -> onResult(tags) } }
    }

  /**
   * Returns null only when there is no host context and the fix flag is false; otherwise it hands
   * out the Hilt wrapper instead of the raw host context.
   */
  override fun getContext(): Context? {
    if (super.getContext() == null && !this@FilterBottomSheetFragment.injected) return null
    this@FilterBottomSheetFragment.ensureComponent()
    return this@FilterBottomSheetFragment.componentManager
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    this.ensureComponent()
    if (!this@FilterBottomSheetFragment.injectedFlag) {
      this@FilterBottomSheetFragment.injectedFlag = true
      // The component must be this fragment's injector.
      this@FilterBottomSheetFragment.generatedComponent() as AppBarDragCallback
    }
  }

  override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    val contextWrapper = this.componentManager
    // A wrapper that already exists must belong to this same activity, so a fragment reattached to
    // a different activity fails here instead of keeping a stale component.
    Preconditions2.checkState(contextWrapper === null ||
        ComponentManager2.findActivity(contextWrapper) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
    this.ensureComponent()
    if (!this@FilterBottomSheetFragment.injectedFlag) {
      this@FilterBottomSheetFragment.injectedFlag = true
      // The component must be this fragment's injector.
      this@FilterBottomSheetFragment.generatedComponent() as AppBarDragCallback
    }
  }

  /**
   * Double-checked locking: the second null check inside the lock stops two threads that both saw
   * null from each creating a manager.
   */
  override fun generatedComponent(): Any {
    if (this@FilterBottomSheetFragment.componentCache == null) {
      synchronized(this@FilterBottomSheetFragment.lock) {
        if (this@FilterBottomSheetFragment.componentCache == null) {
          this@FilterBottomSheetFragment.componentCache = ComponentManager2(this)
        }
      }
    }
    return this@FilterBottomSheetFragment.componentCache!!.generatedComponent()
  }

  fun ensureComponent() {
    if (this@FilterBottomSheetFragment.componentManager == null) {
      this@FilterBottomSheetFragment.componentManager = ComponentManager2.createContextWrapper(super.getContext(), this) as FragmentContextWrapper2
      this@FilterBottomSheetFragment.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
    }
  }

  /**
   * Wraps the default factory with Hilt's, so viewModels() can build FilterBottomSheetViewModel
   * with its SavedStateHandle.
   */
  override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

  public final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
    val base: LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
    // Inflates views through a Hilt wrapper so that views created from this fragment's layout can
    // reach its component.
    return base.cloneInContext(ComponentManager2.createContextWrapper(base, this))
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit {
    super.onViewCreated(view, savedInstanceState)
    // The sheet is expanded before the model and adapter are bound.
    this.expandSheet()
    binding.setModel(this.viewModel)
    ViewStateBinder.bindAdapter(binding.recyclerView, this.viewModel.selectedTags)
    // Uses the view lifecycle owner rather than the fragment, so the collector does not outlive
    // the view and its binding.
    viewLifecycleOwner.lifecycleScope.launch {
      startedCollect()
    }
  }
}
