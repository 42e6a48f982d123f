/*
 * Answers a yes/no question about the interest selection whenever it is invoked as a Boolean
 * function, reading the view model's live values at call time. Kind 0 checks whether the page
 * chosen by selectedResult has at least one selected code: 0 for skin, 1 for trouble, 2 for place.
 * Any other kind compares the current place, trouble and skin selections with the loaded item
 * lists and reports any difference.
 */
package app.status

class StateChangeCheck(private val viewModel: InterestViewModel, private val kind: Int) : Function0<Boolean> {
    override fun invoke(): Boolean {
        when (kind) {
            0 -> {
                // Whether the current page has any selection
                val value = viewModel.selectedResult.value
                // If selectedResult is 1, this branch is skipped for the trouble check below. A
                // null value or any value outside 0 to 2 falls through to false.
                if (value == null || value != 0) {
                    if (value == null || value != 1) {
                        if (value != null && value == 2) {
                            val value2 = viewModel.placeSelection.value
                            if (value2 != null) {
                                val selectedCodes = InterestViewModel.selectedCodes(value2)
                                if (selectedCodes != null && !selectedCodes.isEmpty()) {
                                    return true
                                }
                            }
                        }
                    } else {
                        // Trouble codes come from getSelectedCodes rather than from the selection
                        // itself, and only once the selection has a current list.
                        val value3 = viewModel.troubleSelection.value
                        if (value3 != null && value3.currentList() != null) {
                            val selectedCodes2 = viewModel.getSelectedCodes()
                            if (selectedCodes2 != null && !selectedCodes2.isEmpty()) {
                                return true
                            }
                        }
                    }
                } else {
                    val value4 = viewModel.skinSelection.value
                    if (value4 != null) {
                        val selectedCodes3 = InterestViewModel.selectedCodes(value4)
                        if (selectedCodes3 != null && !selectedCodes3.isEmpty()) {
                            return true
                        }
                    }
                }
                return false
            }
            else -> {
                // Whether any selection differs from the loaded one
                val value5 = viewModel.placeSelection.value
                val selectedCodes4 = if (value5 != null) InterestViewModel.selectedCodes(value5) else null
                val value6 = viewModel.placeItems.value
                // For example, a place selection with one code against loaded place items with
                // none differs, so true is returned before troubles or skins are read.
                if (selectedCodes4 != (if (value6 != null) InterestViewModel.selectedCodes(value6) else null)) {
                    return true
                }
                val value7 = viewModel.troubleSelection.value
                val selectedCodes5 = if (value7 == null || value7.currentList() == null) null else viewModel.getSelectedCodes()
                val value8 = viewModel.troubleItems.value
                if (selectedCodes5 != (if (value8 != null) InterestViewModel.selectedCodes(value8) else null)) {
                    return true
                }
                val value9 = viewModel.skinSelection.value
                val selectedCodes6 = if (value9 != null) InterestViewModel.selectedCodes(value9) else null
                val value10 = viewModel.skinItems.value
                // Skins are checked last, so their result is reached only when places and troubles
                // both matched.
                return selectedCodes6 != (if (value10 != null) InterestViewModel.selectedCodes(value10) else null)
            }
        }
    }
}
