/*
 * Lets a foreign user edit profile details, combining ForeignUserInfoViewModel for the form with a
 * separate PhoneVerifyViewModel for phone verification. On view creation it wires the
 * EditProfileBinding: it resets verification for the member-profile type, adds a touch handler on
 * the root scroll view, sets up the address input and installs a back handler. It then observes
 * the name, birthdate, email and cell-phone inputs as LiveData through InputValidationPredicate,
 * and launches six coroutine blocks on the view lifecycle scope. showCountryCodeSheet opens a
 * country picker at most once at a time and returns the chosen code to the caller.
 */
package jalvitro.mobile.ui.screen.my.updateinfo.foreigner

import app.ui.actions.ViewTouchHandler
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.binding.FormBinding2
import app.confirm.PhoneVerifyViewModel
import androidx.core.os.bundleOf
import countryselect.CountryBottomSheetFragment
import dagger.hilt.android.AndroidEntryPoint
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.ui.members.CountryCodeModel
import kotlinx.coroutines.launch
import app.member.profile.CountryCodeStateCollector
import app.member.profile.CreatedStateLauncher
import app.member.profile.EventFlowStartedLauncher
import app.member.profile.ForeignInfoClickHandler
import profile.ForeignUserInfoBaseFragment
import app.member.profile.ForeignUserInfoViewModel
import app.member.profile.InputValidationPredicate
import app.member.profile.LifecycleRepeatCoroutine
import app.member.profile.PhoneInputStateCollector
import app.member.profile.SecondEventFlowStartedLauncher
import util.toLiveData
import app.member.profile.addressInput
import app.member.profile.cardBottom
import app.member.profile.setOnBackEvent
import app.member.profile.setup
import app.member.profile.setVerifyViewModel
import app.member.profile.svRoot
import app.ui.binding.EditProfileBinding

@AndroidEntryPoint
class ForeignUserInfoUpdateFragment : ForeignUserInfoBaseFragment() {

    /**
     * Fragment-scoped form view model, lazily created on first getViewModel call.
     */
    private val infoViewModel by viewModels<ForeignUserInfoViewModel>()
    override fun getViewModel(): ForeignUserInfoViewModel {
        return infoViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (getBinding2() as EditProfileBinding).apply {
            setVerifyViewModel(getProfileViewModel())
            val verifyModel = getProfileViewModel()
            // Resetting on every view creation clears verification state left from an earlier view
            // of this fragment.
            verifyModel.reset(Constants.VerifyType.MEMBER_PROFILE)
            // The bottom card is passed in the view array given to the handler attached to the
            // scroll view.
            svRoot.setOnTouchListener(
                ViewTouchHandler(arrayOf<View>(actionBinding.cardBottom), 5)
            )

            addressInput.setup()

            getViewModel().titleBar.setOnBackEvent(
                ForeignInfoClickHandler(this@ForeignUserInfoUpdateFragment, 0)
            )
        }

        val lifecycleOwner = viewLifecycleOwner
        val model = getViewModel()
        // Each observer is tied to the view lifecycle. The predicate's second argument tells the
        // fields apart: 0 name, 1 birthdate, 2 email, 3 cell phone.
        toLiveData(model.nameInput).observe(lifecycleOwner, InputValidationPredicate(model, 0))
        toLiveData(model.birthdateInput).observe(lifecycleOwner, InputValidationPredicate(model, 1))
        toLiveData(model.emailInput).observe(lifecycleOwner, InputValidationPredicate(model, 2))
        toLiveData(model.cellPhoneInput).observe(lifecycleOwner, InputValidationPredicate(model, 3))

        // The six blocks each get this fragment and null, run concurrently, and are all cancelled
        // together when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(
            block = PhoneInputStateCollector(this@ForeignUserInfoUpdateFragment, null)
        )
        viewLifecycleOwner.lifecycleScope.launch(
            block = CountryCodeStateCollector(this@ForeignUserInfoUpdateFragment, null)
        )
        viewLifecycleOwner.lifecycleScope.launch(
            block = EventFlowStartedLauncher(this@ForeignUserInfoUpdateFragment, null)
        )
        viewLifecycleOwner.lifecycleScope.launch(
            block = SecondEventFlowStartedLauncher(this@ForeignUserInfoUpdateFragment, null)
        )
        viewLifecycleOwner.lifecycleScope.launch(
            block = CreatedStateLauncher(this@ForeignUserInfoUpdateFragment, null)
        )
        viewLifecycleOwner.lifecycleScope.launch(
            block = LifecycleRepeatCoroutine(this@ForeignUserInfoUpdateFragment, null)
        )
    }

    fun showCountryCodeSheet(value: String?, onConfirm: (CountryCodeModel) -> Unit) {
        val fm = parentFragmentManager
        // A null value becomes an empty string before it is wrapped as the sheet's initial item.
        val countryBottomSheetFragment = CountryCodeModel(value ?: "")

        val countryBottomSheetTag = CountryBottomSheetFragment::class.java.simpleName

        // The same tag is used for lookup and show, so repeated calls while a sheet exists do
        // nothing.
        if (fm.findFragmentByTag(countryBottomSheetTag) == null) {
            val countryBottomSheet = CountryBottomSheetFragment().apply {
                arguments = bundleOf(
                    "bottom_sheet_item" to countryBottomSheetFragment
                )
                // Only the picked item's countryCode is copied into a new CountryCodeModel for the
                // caller.
                listener = {
                    onConfirm(CountryCodeModel(it.countryCode))
                }
            }

            countryBottomSheet.show(fm, countryBottomSheetTag)
        }
    }

    /**
     * Created lazily, first through the getProfileViewModel call in onViewCreated, and scoped to
     * this fragment.
     */
    private val verifyViewModel by viewModels<PhoneVerifyViewModel>()

    fun getProfileViewModel(): PhoneVerifyViewModel {
        return verifyViewModel
    }
}
