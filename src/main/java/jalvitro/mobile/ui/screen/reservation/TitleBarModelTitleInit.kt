package jalvitro.mobile.ui.screen.reservation

import jalvitro.mobile.model.component.TitleBarModel

/**
 * [TitleBarModel.init] with the title text under the name ReservationListByHospitalViewModel passes
 * it ([titleResourceId] is the resolved string, not a resource id).
 */
fun TitleBarModel.init(titleResourceId: String) = init(title = titleResourceId)
