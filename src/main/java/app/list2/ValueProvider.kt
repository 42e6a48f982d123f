/*
 * Supplies a value chosen by index. Some indices return owner cast to one specific fragment type.
 * The rest call owner as another function and cast its result to ViewModelStoreOwner; most of
 * those expect owner to be another ValueProvider. Chaining two providers lets one produce a
 * fragment and the other turn it into a store owner each time it is invoked, with nothing cached.
 * An owner or result of the wrong type throws ClassCastException.
 */
package app.list2

import androidx.lifecycle.ViewModelStoreOwner
import app.calendar2.CalendarBottomSheet
import app.developer.ViewModelOwnerLookup
import app.country.ui.CountrySelectDialogFragment
import app.filter.FilterBottomSheetFragment
import app.filter2.HiltBaseFragment
import app.developer2.DeveloperFragment
import app.flow2.ActionLambda
import app.viewmodel3.HiltCardFragment
import jalvitro.mobile.ui.screen.card.AgreementCardFragment
import jalvitro.mobile.ui.screen.card.CardPasswordFragment
import jalvitro.mobile.ui.screen.card.CreateCardFragment
import jalvitro.mobile.ui.screen.card.PaymentMethodFragment
import jalvitro.mobile.ui.screen.developer.designsystem.button.DeveloperDSButtonFragment
import jalvitro.mobile.ui.screen.term.CommonTermsFragment
import jalvitro.mobile.ui.screen.ticket.TicketListFragment
import jalvitro.mobile.ui.screen.tv.TvListFragment

class ValueProvider(private val owner:Any,private val index:Int):()->Any{
override fun invoke():Any=when(index){
0->owner as CommonTermsFragment
// Delegates to the inner provider, whose result must itself be a ViewModelStoreOwner.
1->(owner as ValueProvider).invoke()as ViewModelStoreOwner
22->owner as DeveloperFragment
19->owner as FilterBottomSheetFragment
3->(owner as ValueProvider).invoke()as ViewModelStoreOwner
23->(owner as ValueProvider).invoke()as ViewModelStoreOwner
20->(owner as ValueProvider).invoke()as ViewModelStoreOwner
12->owner as TicketListFragment
13->(owner as ValueProvider).invoke()as ViewModelStoreOwner
9->(owner as ValueProvider).invoke()as ViewModelStoreOwner
26->owner as HiltBaseFragment
27->(owner as ValueProvider).invoke()as ViewModelStoreOwner
// This index unwraps a ViewModelOwnerLookup instead of a ValueProvider.
16->(owner as ViewModelOwnerLookup).invoke()as ViewModelStoreOwner
5->(owner as ValueProvider).invoke()as ViewModelStoreOwner
8->owner as CreateCardFragment
25->(owner as ValueProvider).invoke()as ViewModelStoreOwner
15->(owner as ValueProvider).invoke()as ViewModelStoreOwner
// This index unwraps an ActionLambda instead of a ValueProvider.
21->(owner as ActionLambda).invoke()as ViewModelStoreOwner
17->owner as TvListFragment
24->owner as CountrySelectDialogFragment
7->(owner as ValueProvider).invoke()as ViewModelStoreOwner
10->owner as PaymentMethodFragment
6->owner as CardPasswordFragment
4->owner as AgreementCardFragment
18->(owner as ValueProvider).invoke()as ViewModelStoreOwner
14->owner as CalendarBottomSheet
28->owner as DeveloperDSButtonFragment
2->owner as HiltCardFragment
11->(owner as ValueProvider).invoke()as ViewModelStoreOwner
else->(owner as ValueProvider).invoke()as ViewModelStoreOwner
}
}
