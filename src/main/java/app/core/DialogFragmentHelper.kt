package app.core

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.country.ui.CountrySelectDialogFragment

/** Opens the app's dialog fragments from screens that only hold a FragmentManager. */
object DialogFragmentHelper {

    private const val COUNTRY_SELECTION_TAG = "CountrySelectDialogFragment"

    /**
     * Shows the home-country dialog. [fromScreen] (the screen that asked) goes into the dialog's
     * arguments; the callbacks run when the dialog is dismissed after a save or a cancel.
     */
    fun showCountrySelectionDialog(
        fragmentManager: FragmentManager,
        fromScreen: String?,
        onConfirmClick: (() -> Unit)?,
        onCancelClick: (() -> Unit)?,
    ) {
        CountrySelectDialogFragment().apply {
            arguments = bundleOf("fromScreen" to fromScreen)
            onConfirm = onConfirmClick
            onCancel = onCancelClick
        }.show(fragmentManager, COUNTRY_SELECTION_TAG)
    }
}
