/*
 * Applies values from the navigator's flows to the registration form, choosing an action by the
 * index fixed at construction. Indexes 0 to 3 map to the sex radios, the name input, the email
 * input and the close-and-refresh step; any other index opens the country picker. Each branch
 * casts the value and the binding without checks, so a mismatched type throws ClassCastException
 * from emit.
 */
package app.member.edit

import callback.AppScope
import androidx.fragment.app.setFragmentResult
import app.core.BundleFactory
import countryselect.CountryBottomSheetFragment
import app.ui.binding.RegistrationFormBinding
import dialoghost.DialogHostResolver
import jalvitro.mobile.domain.model.enums.MemberSexType
import jalvitro.mobile.domain.model.ui.members.CountryCodeModel
import jalvitro.mobile.ui.screen.my.updateinfo.kr.UserInfoUpdateFragment
import kotlinx.coroutines.flow.FlowCollector

class UserInfoFlowCollector(
    val fragment: UserInfoUpdateFragment,
    val index: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (index) {
            0x0 -> {
                val currency = value as MemberSexType
                // MALE checks maleRadio and FEMALE checks femaleRadio; any other value leaves both
                // radios as they are.
                when (currency) {
                    MemberSexType.MALE -> {
                        val male =
                            (fragment.binding as RegistrationFormBinding).maleRadio
                        male.isChecked = true
                    }
                    MemberSexType.FEMALE -> {
                        val female =
                            (fragment.binding as RegistrationFormBinding).femaleRadio
                        female.isChecked = true
                    }
                    else -> {
                    }
                }
            }
            0x1 -> {
                val text = value as String
                val nameInput =
                    (fragment.binding as RegistrationFormBinding).nameInput
                nameInput.setText(text)
            }
            0x2 -> {
                val y = value as String
                val emailInput =
                    (fragment.binding as RegistrationFormBinding).emailInput
                emailInput.setText(y)
            }
            0x3 -> {
                // This local is the bundle and shadows the fragment property, so this.fragment
                // must be used below.
                val fragment =
                    BundleFactory.createBundle(Pair("refresh", true))
                // The result goes through the fragment's parent fragment manager to a listener
                // registered for the myInfoMain key, carrying refresh true.
                this.fragment.setFragmentResult("myInfoMain", fragment)
                val dialogInstance = DialogHostResolver.resolve(
                    fragment = this.fragment
                )
                dialogInstance.dismiss()
            }
            else -> {
                val item =
                    value as CountryCodeModel
                val parentFragmentManager =
                    fragment.parentFragmentManager
                val appScope = AppScope(fragment, 2)
                // The simple class name is the tag for both the lookup and show, so the two must
                // match.
                val className =
                    CountryBottomSheetFragment::class.java.simpleName
                // Only show the country picker if it is not already shown
                val result =
                    parentFragmentManager.findFragmentByTag(className)
                if (result == null) {
                    val countryBottomSheetFragment =
                        CountryBottomSheetFragment().apply {
                            // The selected CountryCodeModel is passed to the sheet under the
                            // bottom_sheet_item key.
                            this.arguments =
                                BundleFactory.createBundle(
                                    Pair("bottom_sheet_item", item)
                                )
                            // The sheet reports back through appScope, built from this fragment.
                            this.listener = appScope
                        }
                    countryBottomSheetFragment.show(
                        parentFragmentManager,
                        className
                    )
                }
            }
        }
    }
}
