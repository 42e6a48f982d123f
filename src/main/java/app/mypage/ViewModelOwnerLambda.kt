/*
 * Supplies either a view model store or creation extras from a lazily resolved owner, acting as a
 * no-argument provider.
 */
package app.mypage

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Even kinds supply the owner's view model store, the others its creation extras.
class ViewModelOwnerLambda(
    private val owner: Lazy<*>,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        val value = when (kind) {
            // Only even kinds 0 through 28 are listed, so a negative even kind or one above 28
            // falls to the extras branch.
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 ->
                (owner.value as ViewModelStoreOwner).viewModelStore
            else ->
                ((owner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
        }
        return value
    }

}
