package jalvitro.mobile.domain.model.my

/**
 * copy under the name the region filter sheet uses: isSelect sets the selected state the copy
 * starts from (the constructor's isSelected). No evidence beyond EventRegionFilterBottomSheetViewModel.
 */
fun InterestContentModel.copy(
    isSelect: Boolean,
    interestType: InterestContentModel.InterestType = this.interestType
): InterestContentModel = copy(isSelected = isSelect, interestType = interestType)
