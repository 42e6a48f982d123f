/*
 * Collects the owner's provider flow and hands each provider to ProviderCollectorAction.
 */
package app.identify.method

class ProviderCollector(
    private val owner: HospitalFragmentHost,
) {
    suspend operator fun invoke() {
        owner.viewModel.value.providerStateFlow.collect(ProviderCollectorAction(owner))
    }
}
