package support

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.internal.Preconditions
import kotlin.reflect.KClass

/**
 * The helpers the hand-written Hilt fragments of the developer design-system screens call
 * (DeveloperDs*Fragment): the AndroidX fragment view-model lazy and Hilt's state check.
 */
@Suppress("UNUSED_PARAMETER")
object FragmentSupport {

    /**
     * The view-model lazy AndroidX's Fragment.createViewModelLazy builds for [viewModelClass] with the
     * given producers ([fragment] is the owner they read from).
     */
    fun <VM : ViewModel> createViewModelLazy(
        fragment: Fragment,
        viewModelClass: KClass<VM>,
        storeProducer: () -> ViewModelStore,
        extrasProducer: () -> CreationExtras,
        factoryProducer: () -> ViewModelProvider.Factory,
    ): ViewModelLazy<VM> = ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer)

    /** Throws IllegalStateException with [message] unless [expression] holds (Hilt's Preconditions). */
    fun checkState(expression: Boolean, message: String) = Preconditions.checkState(expression, message)
}
