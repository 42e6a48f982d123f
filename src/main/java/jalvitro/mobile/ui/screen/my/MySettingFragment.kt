/*
 * Shows the settings list and wires it to its view model. Navigation events from the view model go
 * to the shared event bus. A separate flow launcher handles the rest of the view model's requests.
 * Both coroutines run in the view lifecycle scope, so they stop with the view and start again each
 * time it is recreated.
 */
package jalvitro.mobile.ui.screen.my

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import bindingadapters.checkHasData
import app.ui.binding.FragmentMySettingBinding as AbstractRecyclerBinding
import kotlinx.coroutines.launch
import app.mypage.AboutViewModel
import mypage.AbstractSettings
import app.dialog.EventBus as Navigator

/** The settings list of fragment_my_setting. */
private val AbstractRecyclerBinding.rvSetting get() = recycler!!

class MySettingFragment : AbstractSettings() {

    override val viewModel: AboutViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each value emitted by moveAction is passed on to the bus; collection ends when the view
        // lifecycle is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.moveAction.collect { Navigator.bus.navigate(it) }
        }
        // The language sheet and the loading overlay the view model asks for (statusLiveData).
        viewLifecycleOwner.lifecycleScope.launch { app.mypage.SettingFlowLauncher(this@MySettingFragment)(this) }

        (getViewBinding() as AbstractRecyclerBinding).rvSetting.checkHasData(viewModel.settingItems)
        // Back from the title bar goes through the dispatcher, so any registered back callbacks
        // run before the default back handling.
        viewModel.titleBarModel.onBackEvent = {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
