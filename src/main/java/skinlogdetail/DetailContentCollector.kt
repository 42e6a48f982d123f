package skinlogdetail

import binding.BindableItem
import jalvitro.mobile.ui.screen.ixvinix.detail.IxviNixDetailViewModel

/** Puts each list of recommended event cells into the detail screen's list. */
class DetailContentCollector(
    private val viewModel: IxviNixDetailViewModel,
    private val continuation: Any?,
) : suspend (List<Any>) -> Unit {
    override suspend fun invoke(items: List<Any>) {
        viewModel.submitRecommendHospitals(items.filterIsInstance<BindableItem>())
    }
}
