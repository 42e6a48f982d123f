/*
 * Card entry form built on CreateCardFragmentBase. It supplies the base's length limits and date
 * separators and passes each text field of the CardViewModel to the matching change handler of the
 * base. Navigation events go to next, and on every start the window's light status bar, light
 * navigation bar and layout-fullscreen flags are cleared.
 */
package jalvitro.mobile.ui.screen.card

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import app.card.ui.CardViewModel
import app.card.ui.CreateCardFragmentBase
import app.listsheet.ActionCallback
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreateCardFragment : CreateCardFragmentBase() {

    val viewModel by viewModels<CardViewModel>()

    override val navigator: CardViewModel get() {
        return viewModel
    }
    /**
     * 카드 정보 항목들의 글자 수를 정해준다
     */
    override val maxCardNumberLength: Int = 19

    override val minGroupLength: Int = 2

    override val maxGroupLength: Int = 5

    override val dateSeparators: Array<String> = arrayOf(
        "-",
        "/",
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = navigator

        // A null text reaches the handlers as an empty string, so they always receive a String.
        viewModel.holderNameText
            .observe(viewLifecycleOwner) {
                onHolderNameChange(it ?: "")
            }

        viewModel.expiryText
            .observe(viewLifecycleOwner) {
                onExpiryDateChange(it ?: "")
            }

        viewModel.cardNumberText
            .observe(viewLifecycleOwner) {
                onNumberChange(it ?: "")
            }

        viewModel.cardNicknameText
            .observe(viewLifecycleOwner) {
                // Unlike the other fields, the nickname is passed on unchanged, null included,
                // together with the view model.
                mapFullWidthToHalfWidth(viewModel, it)
            }

        viewModel.passwordText
            .observe(viewLifecycleOwner) {
                onPasswordChange(it ?: "")
            }

        // The typed birthdate, once per change (the check writes it back into the field), goes to its
        // check (ActionCallback kind 14), which marks it complete.
        viewModel.birthDateText.distinctUntilChanged()
            .observe(viewLifecycleOwner) {
                ActionCallback(14, this, viewModel).invoke(it)
            }

        viewModel.navigationEvent
            .observe(viewLifecycleOwner) {
                next(it)
            }
    }

    override fun onStart() {
        super.onStart()

        val window = requireActivity().window
        val decorView = window.decorView
        val lpFlags = decorView.systemUiVisibility
        // Each flag is removed by ANDing with its inverted mask, which leaves every other
        // visibility bit as it was. With the light-status-bar bit cleared, the status bar icons
        // are drawn light.
        decorView.systemUiVisibility =
            lpFlags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv() and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv() and
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.inv()
    }
}
