package app.viewmodel2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector

// Loads the image section and the event section in parallel and emits both in that order.
class ImageCombineCollector(private val viewModel: HospitalViewModel) {
    suspend fun invokeSuspend(collector: FlowCollector<List<Any>>) {
        val imageDef =
            viewModel.viewModelScope.async { IxviNixImageLoader(viewModel).load() }
        val eventDef =
            viewModel.viewModelScope.async { EventListLoader(viewModel).load() }
        // Both loads start before either is awaited, so they run at the same time; the emit order
        // stays images then events, whichever finishes first.
        val images = imageDef.await()
        val event = eventDef.await()
        collector.emit(listOf(images, event))
    }
}
