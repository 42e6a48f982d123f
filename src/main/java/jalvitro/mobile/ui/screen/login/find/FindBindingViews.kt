package jalvitro.mobile.ui.screen.login.find

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.ui.binding.FragmentLoginFindBinding

/** The phone tab's panel: PhoneSignupBinding shows secondContainer for tab 0 (FindViewModel.TAB_PHONE). */
internal val FragmentLoginFindBinding.tabPanelPhone get() = secondContainer

/** The e-mail tab's panel: PhoneSignupBinding shows firstContainer for tab 1 (FindViewModel.TAB_EMAIL). */
internal val FragmentLoginFindBinding.tabPanelEmail get() = firstContainer

/** FindViewModel's navigation events carry a destination id and its arguments. */
internal fun FindFragment.navigateTo(screen: Pair<Int, Bundle>) =
    findNavController().navigate(screen.first, screen.second)
