/*
 * Gives createViewModelLazy its factory producer. Because the owner is resolved inside invoke
 * rather than in the constructor, requireParentFragment does not run before the fragment is
 * attached.
 */
package app.flow2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Supplies the view model factory: the owner's default factory if it has one, otherwise the fragment's.
internal class DefaultFactoryProducer(
  private val fragment: BankSheetFragment,
  private val ownerLazy: Lazy<ViewModelStoreOwner>,
  private val tag: Int,
) : Function0<ViewModelProvider.Factory> {
  /**
   * Both tag values resolve the factory the same way, so the result depends only on the owner.
   */
  override fun invoke(): ViewModelProvider.Factory = when (tag) {

    0 -> {
      val owner = ownerLazy.value
      val localResolve: ViewModelProvider.Factory = (
          (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
      ) ?: fragment.defaultViewModelProviderFactory
      localResolve
    }

    else -> {
      val owner = ownerLazy.value
      val localResolve: ViewModelProvider.Factory = (
          (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
      ) ?: fragment.defaultViewModelProviderFactory
      localResolve
    }
  }
}
