package skinlogdetail

import binding.BindableItem
import jalvitro.mobile.ui.screen.ixvinix.detail.IxviNixDetailViewModel
import kotlinx.coroutines.flow.FlowCollector

/** Body of the detail screen's recommendHospitals flow: emits the recommended event cells once. */
class DetailContentLoader(
    private val viewModel: IxviNixDetailViewModel,
    private val continuation: Any?,
) : suspend (FlowCollector<List<BindableItem>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<BindableItem>>) {
        collector.emit(viewModel.loadRecommendHospitals())
    }
}
