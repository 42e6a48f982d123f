/*
 * Supplies the default ViewModel factory for many screens from one class, with the integer kind
 * picking the branch at each call. Each factory branch reads the lazy store-owner value and takes
 * that object's default factory if it implements HasDefaultViewModelProviderFactory. If the value
 * is null or has no factory, the branch casts owner to that kind's fragment type and returns the
 * fragment's own factory. Kind 9 differs: it copies a holder's viewModelStore into a captured
 * ObjectRef and returns Unit. What owner and storeOwnerLazy must hold therefore depends on kind,
 * and a mismatch shows up as a ClassCastException when invoke runs.
 */
package app.viewmodel3

/**
 * Resolves the default ViewModel factory for the screen selected by [kind]: the lazily
 * resolved store owner's factory if it provides one, otherwise the owner fragment's own.
 * Kind 9 instead writes the holder's store into a captured reference.
 */
class DefaultViewModelFactoryLambda(
    val kind: Int,
    val owner: Any?,
    val storeOwnerLazy: Any?,
) : kotlin.jvm.internal.Lambda<Any>(0), kotlin.jvm.functions.Function0<Any> {
    /**
     * Takes no arguments, matching the arity 0 given to Lambda. The result is typed Any, so
     * callers cast it to the factory type they expect. Nothing is checked at construction, so a
     * wrong argument only fails here.
     */
    override fun invoke(): Any =
        when (kind) {
            // Example for kind 0: if the lazy value is null, the safe call yields null and the
            // elvis falls back to owner cast to HiltCardFragment. If the value implements
            // HasDefaultViewModelProviderFactory, its factory is returned and owner is never cast.
            // A non-null value that is not a C0_2 throws ClassCastException at the cast.
            0 -> ((storeOwnerLazy as lazyvalue.LazyValue<*>).value as androidx.lifecycle.C0_2?).let { storeOwner ->
                (storeOwner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as app.viewmodel3.HiltCardFragment).defaultViewModelProviderFactory
            }
            // This branch has the same shape as kind 0; only the fallback fragment type differs.
            // An owner of the wrong type therefore fails only when the store owner supplies no
            // factory, and can go unnoticed otherwise.
            1 -> ((storeOwnerLazy as lazyvalue.LazyValue<*>).value as androidx.lifecycle.C0_2?).let { storeOwner ->
                (storeOwner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as jalvitro.mobile.ui.screen.card.AgreementCardFragment).defaultViewModelProviderFactory
            }
            // Reading value on the LazyValue runs its initializer if it has not run yet. Whatever
            // that initializer touches must be ready when the factory is first requested.
            2 -> ((storeOwnerLazy as lazyvalue.LazyValue<*>).value as androidx.lifecycle.C0_2?).let { storeOwner ->
                (storeOwner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as jalvitro.mobile.ui.screen.card.CardPasswordFragment).defaultViewModelProviderFactory
            }
            3 -> ((storeOwnerLazy as lazyvalue.LazyValue<*>).value as androidx.lifecycle.C0_2?).let { storeOwner ->
                (storeOwner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as jalvitro.mobile.ui.screen.card.CreateCardFragment).defaultViewModelProviderFactory
            }
            4 -> ((storeOwnerLazy as lazyvalue.LazyValue<*>).value as androidx.lifecycle.C0_2?).let { storeOwner ->
                (storeOwner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as jalvitro.mobile.ui.screen.card.PaymentMethodFragment).defaultViewModelProviderFactory
            }
            // The as? test means a store owner without a default factory is not an error: the
            // fragment's own factory is used instead.
            5 -> ((storeOwnerLazy as lazyvalue.LazyValue<*>).value as androidx.lifecycle.C0_2?).let { storeOwner ->
                (storeOwner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as jalvitro.mobile.ui.screen.ticket.TicketListFragment).defaultViewModelProviderFactory
            }
            6 -> ((storeOwnerLazy as lazyvalue.LazyValue<*>).value as androidx.lifecycle.C0_2?).let { storeOwner ->
                (storeOwner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as app.calendar2.CalendarBottomSheet).defaultViewModelProviderFactory
            }
            // The store owner may be a different object from owner. In that case the ViewModel
            // gets that object's factory, and the fragment's own factory is only a fallback.
            7 -> ((storeOwnerLazy as lazyvalue.LazyValue<*>).value as androidx.lifecycle.C0_2?).let { storeOwner ->
                (storeOwner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as jalvitro.mobile.ui.screen.developer.DeveloperModeFragment).defaultViewModelProviderFactory
            }
            8 -> ((storeOwnerLazy as lazyvalue.LazyValue<*>).value as androidx.lifecycle.C0_2?).let { storeOwner ->
                (storeOwner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as jalvitro.mobile.ui.screen.tv.TvListFragment).defaultViewModelProviderFactory
            }
            // In this branch owner must be a Ref.ObjectRef and storeOwnerLazy a
            // ViewModelStoreHolder, not a LazyValue. The caller reads the store back from element
            // after invoke, because the returned value is Unit, not a factory.
            9 -> Unit.also { (owner as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element = (storeOwnerLazy as store.ViewModelStoreHolder).viewModelStore }
            // The common shape resumes after kind 9. The kind numbers are the only link to the
            // code that builds this lambda, so renumbering a branch changes which fragment type
            // each call site expects.
            10 -> ((storeOwnerLazy as lazyvalue.LazyValue<*>).value as androidx.lifecycle.C0_2?).let { storeOwner ->
                (storeOwner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as app.filter.FilterBottomSheetFragment).defaultViewModelProviderFactory
            }
            11 -> ((storeOwnerLazy as lazyvalue.LazyValue<*>).value as androidx.lifecycle.C0_2?).let { storeOwner ->
                (storeOwner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as app.country.ui.CountrySelectDialogFragment).defaultViewModelProviderFactory
            }
            12 -> ((storeOwnerLazy as lazyvalue.LazyValue<*>).value as androidx.lifecycle.C0_2?).let { storeOwner ->
                (storeOwner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as app.filter2.HiltBaseFragment).defaultViewModelProviderFactory
            }
            // Like every factory branch, the owner cast runs only on the fallback path. The elvis
            // skips it whenever the store owner returns a non-null factory.
            13 -> ((storeOwnerLazy as lazyvalue.LazyValue<*>).value as androidx.lifecycle.C0_2?).let { storeOwner ->
                (storeOwner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as jalvitro.mobile.ui.screen.developer.designsystem.button.DeveloperDSButtonFragment).defaultViewModelProviderFactory
            }
            14 -> ((storeOwnerLazy as lazyvalue.LazyValue<*>).value as androidx.lifecycle.C0_2?).let { storeOwner ->
                (storeOwner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as jalvitro.mobile.ui.screen.developer.designsystem.button.DeveloperDSEtcButtonFragment).defaultViewModelProviderFactory
            }
            15 -> ((storeOwnerLazy as lazyvalue.LazyValue<*>).value as androidx.lifecycle.C0_2?).let { storeOwner ->
                (storeOwner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as jalvitro.mobile.ui.screen.webview.AppleWebFragment).defaultViewModelProviderFactory
            }
            // The cast to C0_2? lets null through, which sends this branch to the fragment
            // fallback rather than throwing.
            16 -> ((storeOwnerLazy as lazyvalue.LazyValue<*>).value as androidx.lifecycle.C0_2?).let { storeOwner ->
                (storeOwner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as jalvitro.mobile.ui.screen.webview.WebFragment).defaultViewModelProviderFactory
            }
            17 -> ((storeOwnerLazy as lazyvalue.LazyValue<*>).value as androidx.lifecycle.C0_2?).let { storeOwner ->
                (storeOwner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as countryselect.CountryBottomSheetFragment).defaultViewModelProviderFactory
            }
            18 -> ((storeOwnerLazy as lazyvalue.LazyValue<*>).value as androidx.lifecycle.C0_2?).let { storeOwner ->
                (storeOwner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as jalvitro.mobile.ui.screen.developer.designsystem.foundation.border.DeveloperDsBorderFragment).defaultViewModelProviderFactory
            }
            // The fallback reads the fragment's own defaultViewModelProviderFactory. That property
            // is read each time invoke runs this branch; it is not cached by this class.
            19 -> ((storeOwnerLazy as lazyvalue.LazyValue<*>).value as androidx.lifecycle.C0_2?).let { storeOwner ->
                (storeOwner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as screen.ViewModelOwnerFragment).defaultViewModelProviderFactory
            }
            20 -> ((storeOwnerLazy as lazyvalue.LazyValue<*>).value as androidx.lifecycle.C0_2?).let { storeOwner ->
                (storeOwner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as jalvitro.mobile.ui.screen.developer.designsystem.foundation.color.DeveloperDsColorFragment).defaultViewModelProviderFactory
            }
            21 -> ((storeOwnerLazy as lazyvalue.LazyValue<*>).value as androidx.lifecycle.C0_2?).let { storeOwner ->
                (storeOwner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as jalvitro.mobile.ui.screen.developer.designsystem.foundation.color.DeveloperDsTypographyFragment).defaultViewModelProviderFactory
            }
            // If storeOwnerLazy is not a LazyValue, this branch throws ClassCastException before
            // either factory is consulted.
            22 -> ((storeOwnerLazy as lazyvalue.LazyValue<*>).value as androidx.lifecycle.C0_2?).let { storeOwner ->
                (storeOwner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as regionfilter.RegionFilterFragment).defaultViewModelProviderFactory
            }
            // Any kind above 23, and any negative kind, falls through to the else branch, which
            // expects a FilterTagBottomSheet owner. There is no range check, so an unexpected kind
            // surfaces only as a ClassCastException, and only when the fallback is taken.
            23 -> ((storeOwnerLazy as lazyvalue.LazyValue<*>).value as androidx.lifecycle.C0_2?).let { storeOwner ->
                (storeOwner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as jalvitro.mobile.ui.screen.developer.designsystem.foundation.icon.DeveloperDsIconFragment).defaultViewModelProviderFactory
            }
            else -> ((storeOwnerLazy as lazyvalue.LazyValue<*>).value as androidx.lifecycle.C0_2?).let { storeOwner ->
                (storeOwner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (owner as filtertag.FilterTagBottomSheet).defaultViewModelProviderFactory
            }
        }
}
