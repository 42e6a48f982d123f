package hospital.ui

import androidx.annotation.StringRes
import jalvitro.mobile.R

/**
 * The cards of the hospital list screen, in HospitalListViewModel's order: [ProtectedBarCard] is
 * the hospital list itself (FraySearchCardFragment), every other card an image page
 * (ImageWebViewCell) whose url is [titleFormat] filled with the image base url.
 * Titles and image paths: no evidence beyond HospitalListViewModel.
 */
sealed class HospitalListCardType(@StringRes val titleRes: Int, val titleFormat: String)

object GoodsTitleCard : HospitalListCardType(R.string.hospital_list_card_goods_title, "%s/hospital/goods_title.png")

object GoodsDetailFloatingCard : HospitalListCardType(R.string.hospital_list_card_goods_detail, "%s/hospital/goods_detail.png")

object DummyCard : HospitalListCardType(R.string.hospital_list_card_notice, "%s/hospital/notice.png")

object ProtectedBarCard : HospitalListCardType(R.string.hospital_list_card_hospitals, "%s/hospital/hospitals.png")
