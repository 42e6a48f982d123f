package app.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import app.explore.MainRootViewModel

abstract class BaseToolbarFragment constructor(
    @LayoutRes layout: Int
) : BaseFragment(layout) {

    val toolbar by lazy {
        MainRootViewModel(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading is cleared on every view creation, before the toolbar is bound.
        toolbar.setLoading(false)
        // The navigator observes the fragment lifecycle, not the view lifecycle.
        lifecycle.addObserver(getNavigator())
        binding.apply {
            // 67: toolbar model
            setVariable(67, toolbar)
        }
    }
}
