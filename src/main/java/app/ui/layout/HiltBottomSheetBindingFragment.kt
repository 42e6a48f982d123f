package app.ui.layout

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.ui.HiltFragmentComponents
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt base for the @AndroidEntryPoint sheets on a plain [BottomSheetBindingFragment] whose view model
 * needs the view-model component (the receipt review's hospital search sheet, the developer token sheet), written out as
 * app.ui.HiltToolbarFragment is for BaseToolbarFragment. Nothing is injected into these sheets.
 */
abstract class HiltBottomSheetBindingFragment<B : ViewDataBinding>(@LayoutRes layoutId: Int) :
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
