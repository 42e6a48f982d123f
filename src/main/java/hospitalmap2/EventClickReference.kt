package hospitalmap2

import jalvitro.mobile.domain.model.ui.event.EventContentModel

/** Forwards the clicked event to the view model's onClickEvent. */
class EventClickReference(private val viewModel: HospitalMapViewModel) : Function1<EventContentModel, Unit> {
    /**
     * Lets the forwarder be passed wherever an (EventContentModel) -> Unit is expected.
     */
    override fun invoke(model: EventContentModel) {
        viewModel.onClickEvent(model)
    }
}
