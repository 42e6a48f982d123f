package app.country.ui

import kotlinx.coroutines.flow.FlowCollector

// Collects the dismiss events (0) or the selected country name that enables the confirm button (1)
class CountryStateCollector(
    private val fragment: CountrySelectDialogFragment,
    private val collectType: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (collectType) {
            0 -> {
                // Allows state loss so a dismiss that arrives after state is saved does not throw.
                fragment.dismissAllowingStateLoss()
            }
            else -> {
                // A null or empty name keeps confirm disabled.
                val countryName = value as String?
                fragment.binding.confirmButton.isEnabled = !countryName.isNullOrEmpty()
            }
        }
    }
}
