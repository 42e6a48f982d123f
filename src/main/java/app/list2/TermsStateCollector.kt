/*
 * Collects allChecked from the fragment's terms view model and mirrors each value into the
 * select-all checkbox.
 */
package app.list2

import jalvitro.mobile.ui.screen.term.CommonTermsFragment

class TermsStateCollector(private val fragment:CommonTermsFragment){
suspend fun collectState(){((fragment.termsViewModel.value as TermsViewModel).allChecked.collect(TermsActionCollector(fragment,0)))}
}
