package app.devtools

import app.mypage.MyScrapViewModel
import app.resources.ResourceUtils
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent

/**
 * Message for a scrapped event that was removed (trashed) and can no longer be opened: the same
 * text the event scrap list shows (EventScrapViewModel.trashAlert); ActionDispatcher kind 27.
 */
val MyScrapViewModel.trashAlert: String get() = ResourceUtils.getString(appContext, 2132017771)

/** A scrapped hospital's tap (ActionDispatcher's last kind): MyScrapViewModel's hospital click. */
fun MyScrapViewModel.Companion.onHospitalClick(viewModel: MyScrapViewModel, item: HospitalContent) =
    onHospitalContentClick(viewModel, item)
