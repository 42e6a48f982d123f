/*
 * Reacts to values from the refund-account screen's view-model flows, with one instance per flow
 * and kind choosing the reaction. Kind 0 opens the bank-picker bottom sheet with the received bank
 * preselected. Any other kind posts a refresh result to the parent and pops the back stack.
 */
package refund.account

import androidx.navigation.fragment.NavHostFragment
import app.flow2.BankSheetFragment
import androidx.fragment.app.setFragmentResult
import jalvitro.mobile.R
import app.core.BundleFactory
import jalvitro.mobile.ui.bottomsheet.bank.BankModel
import jalvitro.mobile.ui.screen.refund.account.AccountRefundFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair

internal class AccountRefundEventHandler(
    private val fragment: AccountRefundFragment,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val f = this.fragment
        when (this.kind) {
            0 -> {
                // A null value is allowed and is put into the sheet's arguments as it is.
                val bankModel = value as BankModel?
                val defaultKey = AccountRefundFragment.defaultIndex
                val childFragmentManager = f.childFragmentManager
                val simpleName = BankSheetFragment::class.java.simpleName
                // The tag lookup keeps a repeated emission from stacking a second sheet while one
                // is still open.
                if (childFragmentManager.findFragmentByTag(simpleName) == null) {
                    val bankSheet = BankSheetFragment()
                    val b = BundleFactory.of(
                        Pair("bottom_sheet_selected_bank", bankModel)
                    )
                    bankSheet.arguments = b
                    bankSheet.show(childFragmentManager, simpleName)
                }
            }
            else -> {
                // The result is set before popping, while this fragment is still attached;
                // popBackStack is inclusive.
                f.setFragmentResult("extra_refresh", BundleFactory.empty())
                NavHostFragment.findNavController(f).popBackStack(R.id.action_setting_cash_refund_to_mycash, true)
            }
        }
    }
}
