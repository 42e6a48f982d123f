/*
 * Base for screens whose navigator is a TitleBarViewModel scoped to the fragment itself. After the
 * base view setup, it disables input through the insets holder and registers the model as an
 * observer of the fragment lifecycle.
 */
package app.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import app.explore.TitleBarViewModel

abstract class BaseStatefulFragment constructor(
    @LayoutRes layout: Int
) : BaseFragment(layout) {

    private val titleBarModel by lazy {
        ViewModelProvider(this)[TitleBarViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setInputEnabled(false)
        lifecycle.addObserver(titleBarModel)
    }

    final override val navigator: TitleBarViewModel get() = titleBarModel
}
