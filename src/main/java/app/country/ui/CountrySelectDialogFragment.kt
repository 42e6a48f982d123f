/*
 * Hosts the home-country selection dialog. It fills a PowerSpinner with the view model's country
 * names, preselects the repository's default country, and wires the selection handler and both
 * buttons to helper classes that reach the view model through getViewModel(). Two view-model flows
 * are collected while the view is at least STARTED: dismissEvents closes the dialog, and
 * confirmEnabledFlow turns the confirm button on or off. On dismissal, dismissState decides
 * whether onConfirm or onCancel runs.
 */
package app.country.ui

import app.ui.binding.AbstractSpinnerBinding
import jalvitro.mobile.R

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import timber.log.Timber

import java.util.Locale

@AndroidEntryPoint
class CountrySelectDialogFragment : app.ui.HiltDialogFragment() {

    /**
     * The viewModels() delegate creates the view model on the first value access and scopes it to
     * this fragment.
     */
    private val viewModel: Lazy<CountrySelectViewModel> = viewModels()

    lateinit var binding: AbstractSpinnerBinding

    fun getViewModel(): CountrySelectViewModel {
        return viewModel.value
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_home_country_setting, container, false)

        // Forces the lazy view model to be created while the view is inflated.
        getViewModel()

        // Replaces the default dialog window background so that only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // dismissState is read before super.onDismiss, so the caller's callback runs before the
        // base dismissal work.
        if (getViewModel().dismissState.value) {
            onConfirm?.invoke()
        } else {
            onCancel?.invoke()
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches cannot close the dialog, so it closes only through the
        // buttons or dismissEvents.
        isCancelable = false

        val lifecycleOwner = viewLifecycleOwner
        val scope = lifecycleOwner.lifecycleScope
        // The scope belongs to the view lifecycle, so collection ends when the view is destroyed.
        // flowWithLifecycle pauses collection below STARTED and restarts it on return.
        scope.launch {
            getViewModel().dismissEvents
                .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect(CountryStateCollector(this@CountrySelectDialogFragment, 0))
        }

        scope.launch {
            getViewModel().confirmEnabledFlow
                .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect(CountryStateCollector(this@CountrySelectDialogFragment, 1))
        }

        val spinner = binding.spinner
        spinner.setItems(getViewModel().countryNames())
        spinner.setText(getString(R.string.pagerheader_tooltip_offline))

        val defaultCountryCode = getViewModel().countryRepository.getDefaultCountry()?.countryCode ?: ""
        val defaultCountryName = Locale("", defaultCountryCode).displayCountry
        // The default country is matched to a spinner entry by its display name in the device
        // locale, so the names must use the same locale. indexOf gives -1 when no entry matches.
        val defaultIndex = getViewModel().countryNames().indexOf(defaultCountryName)

        Timber.d("selectItemByIndex =  $defaultIndex")
        spinner.selectItemByIndex(defaultIndex)

        // The custom adapter takes the spinner's current selectedIndex, but its setItems then
        // resets its own index to -1. Rows are still highlighted from the spinner's selectedIndex.
        val adapter = SpinnerCountryAdapter(spinner)
        spinner.setSpinnerAdapter(adapter)
        adapter.setItems(getViewModel().countryNames())
        spinner.setOnSpinnerItemSelectedListener(CountrySelectedHandler(this@CountrySelectDialogFragment))

        // A touch outside the popup closes only the spinner list, not the dialog.
        spinner.setOnSpinnerOutsideTouchListener { _, _ -> binding.spinner.dismiss() }

        binding.cancelButton.setOnClickListener(CountryDialogClickListener(this@CountrySelectDialogFragment, 0))
        binding.confirmButton.setOnClickListener(CountryDialogClickListener(this@CountrySelectDialogFragment, 1))
    }

    /**
     * Set by the caller and invoked once from onDismiss.
     */
    var onConfirm: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null
}
