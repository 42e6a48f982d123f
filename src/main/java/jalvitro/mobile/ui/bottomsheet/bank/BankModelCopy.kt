package jalvitro.mobile.ui.bottomsheet.bank

/** copy under the name SelectBankBottomSheetViewModel uses for the selected flag ([BankModel.isSelect]). */
fun BankModel.copy(isSelected: Boolean): BankModel = copy(isSelect = isSelected)
