/*
 * Base for screens with a fragment-scoped MainRootViewModel as toolbar. After the base setup, it
 * clears the toolbar's loading state, registers the subclass's navigator as a lifecycle observer
 * and binds the toolbar into the layout.
 */
package app.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import app.explore.MainRootViewModel

abstract class BaseToolbarFragment constructor(
    @LayoutRes layout: Int
) : BaseFragment(layout) {

    val toolbar by lazy {
        ViewModelProvider(this)[MainRootViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.setLoading(false)
        lifecycle.addObserver(navigator)
        binding.apply {
            // 67: toolbar model
            setVariable(67, toolbar)
        }
    }
}
