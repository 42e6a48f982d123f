/*
 * Adapts fetchLocationEvents into a suspend call that takes a Unit and ignores it.
 */
package app.ui.actions

class InitContinuation(
    private val viewModel: HomeViewModel
) {

    suspend operator fun invoke(unit: Unit) =
        viewModel.fetchLocationEvents()
}
