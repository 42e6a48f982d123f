package app.signup

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 지연된 [ViewModelStoreOwner]에서 viewModelStore 또는 기본 CreationExtras를 돌려주는 클래스
 */
class ViewModelOwnerProvider(private val owner: Lazy<*>,
                             private val id: Int) : () -> Any {

    // 0..28 사이의 짝수 id는 viewModelStore, 나머지는 CreationExtras
    override fun invoke(): Any = when {
        // For example, id 4 gives viewModelStore, while ids 3 and 30 give CreationExtras, which is
        // Empty when the owner has no default factory.
        id in 0..28 && id % 2 == 0 -> (owner.value as ViewModelStoreOwner).viewModelStore
        else -> ((owner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
