package app.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt base for the @AndroidEntryPoint screens on a plain [BaseStatefulFragment] (the login graph's
 * screens), written out as app.ui.HiltBaseFragment is for BaseFragment: it wraps the fragment's
 * context, builds the fragment component lazily and routes view models (the screen's own and its
 * title-bar navigator) through the Hilt factory. Nothing is injected into these fragments.
 */
abstract class HiltStatefulFragment(@LayoutRes layout: Int) : BaseStatefulFragment(layout), GeneratedComponentManager<Any> {
    private val hilt = HiltFragmentComponents(this)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hilt.onAttach(super.getContext(), null)
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        hilt.onAttach(super.getContext(), activity)
    }

    override fun generatedComponent(): Any = hilt.generatedComponent()

    override fun getContext(): Context? = hilt.context(super.getContext())

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }
}
