/*
 * Hosts an option-selector screen that binds a HospitalViewModel to the layout and makes the
 * system button push AppPageKey.Delete into a LoginViewModel. Both view models are obtained
 * through viewModels(), so each is scoped to this fragment.
 */
package app.identify.method

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.adapters.setClickListenerOrClear
import app.login2.LoginViewModel
import app.optionselector.OptionSelectorBaseFragment
import app.ui.binding.AbstractButtonListBinding
import kotlinx.coroutines.launch

class HospitalFragmentHost : OptionSelectorBaseFragment(1) {
    private val viewModel: LoginViewModel by viewModels()
    private val viewModel2: HospitalViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel2)

        binding.btnSystem.run {
            setClickListenerOrClear { viewModel.update(AppPageKey.Delete) }
        }
        
        // Scoped to viewLifecycleOwner, so the launched coroutine is cancelled when the view is
        // destroyed rather than when the fragment is.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.collectAuthFlowProcessed()
        }
        
    }

    private fun AbstractButtonListBinding.collectAuthFlowProcessed() {}
}
