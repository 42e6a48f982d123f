/*
 * Bottom sheet that expands on creation, lists the view model's tags and passes each new tag list
 * to a filter handler as a confirm action.
 */
package filtertag

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.ui.binding.FilterTagSheetBinding as BottomSheetBinding
import app.ui.layout.BottomSheetBindingFragment
import app.ui.layout.ItemClickListener
import dagger.hilt.android.AndroidEntryPoint
import jalvitro.mobile.R
import app.viewstate.ViewStateBinder

@AndroidEntryPoint
class FilterTagBottomSheet: BottomSheetBindingFragment<BottomSheetBinding>(
    R.layout.bottom_dialog_review_filter
){
    var fragmentComponent: ItemClickListener? = null
    private val viewModel: FilterTagBottomSheetViewModel by viewModels()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        expandSheet()
        val filterBinding = binding
        filterBinding.setCardModel(viewModel)
        // Binds the list view to the controller that the view model fills from saved state.
        ViewStateBinder.bindAdapter(filterBinding.itemList, viewModel.selectedTags)

        // Tied to the view lifecycle, so observation ends when the view is destroyed.
        viewModel.tagsLiveData.observe(viewLifecycleOwner) {
            app.receipt.upload.FilterActionHandler(this, 4)(OnClickConfirm(it))
        }
    }
}
