package app.developer2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.ui.HiltFragmentComponents
import app.ui.layout.BottomSheetBindingFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt base of the @AndroidEntryPoint developer token sheet (DeveloperFragment), written out as
 * app.ui.HiltToolbarFragment is for the toolbar screens: it wraps the sheet's context, builds the
 * fragment component lazily and routes view models through the Hilt factory. Nothing is injected.
 */
abstract class HiltBottomSheetFragment<B : ViewDataBinding>(@LayoutRes layoutId: Int) :
    BottomSheetBindingFragment<B>(layoutId), GeneratedComponentManager<Any> {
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
