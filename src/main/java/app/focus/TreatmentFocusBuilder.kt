package app.focus

import jalvitro.mobile.domain.model.ui.event.EventContentModel

/** Callback slots of the treatment-focus TV section; kind and isTab are the section's settings. */
class TreatmentFocusBuilder(val kind: Int, val isTab: Boolean) {
    lateinit var _onTitleClick: (Any?) -> Unit
    lateinit var _onTvFocusItemClick: (Any?) -> Unit
    lateinit var _onTreatmentEventClick: (EventContentModel) -> Unit
    lateinit var _onTreatmentScrap: (EventContentModel) -> Unit
}
