package app.listsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.adapters.submitItems
import app.ui.binding.RecyclerBinding
import app.ui.layout.BottomSheetBindingFragment
import app.ui.layout.ItemClickListener
import dagger.hilt.android.AndroidEntryPoint
import jalvitro.mobile.R
import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem

@AndroidEntryPoint
class ListBottomSheetFragment :
    BottomSheetBindingFragment<RecyclerBinding>(R.layout.bottom_dialog_list) {

    /**
     * Receives null when no item is clicked or checked at dismissal.
     */
    var listener: ItemClickListener? = null

    private val viewModel: ListBottomSheetViewModel by viewModels()

    // Reports the clicked item, else the checked one, if any, before closing the sheet.
    override fun onDismiss(dialog: DialogInterface) {
        if (isStateSaved) return
        listener?.onItemClick(viewModel.selectedItem.value ?: viewModel.items.value?.firstOrNull{ it.isCheck })
        dismiss()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ){
        super.onViewCreated(view, savedInstanceState)
        // Opens fully expanded, as the app's other sheets do: collapsed, rows fell below a short window.
        initBottomSheet()
        // Any click closes the sheet; onDismiss then reports the clicked item, not the checked one.
        viewModel.selectedItem.observe(viewLifecycleOwner){
            dismiss()
        }
        viewModel.items.observe(viewLifecycleOwner, ::setList)
    }

    private fun setList(listItem: List<ListBottomSheetItem>){
        // Reassigned on every emission, so every listed item publishes its click to selectedItem.
        listItem.forEach {
            it.onClick = viewModel.selectedItem::setValue
        }
        submitItems(binding.list, listItem)
    }
}
