/*
 * Fetches detail images for the ixviNix image ids and returns them as a grid section titled with
 * the hospital name.
 */
package app.viewmodel2

import app.home.cards.ItemDiffCallback
import app.list.DiffListManager
import app.lorvora.IxviNixTitleGridCell
import app.lorvora.TimelineGridImageItem
import app.explore.CallbackAdapter

// Builds the image grid section of the skin log.
class IxviNixImageLoader(private val viewModel: HospitalViewModel) {
    suspend fun load(): Any {
        val ixviNix = viewModel.ixviNix
        val accountId = ixviNix.accountId
        val imageIds = ixviNix.images.map { it.image.id }
        val result = viewModel.ixviNixRepositoryFetcher.fetchIxviNixDetailImages(accountId, imageIds)
        val resolved = result.getOrNull()
        val hospitalName = viewModel.ixviNix.hospitalName
        // A failed fetch or missing images gives an empty grid, still titled with the hospital
        // name; each item carries its position as its index.
        val images = resolved?.images?.mapIndexed { index, image ->
            TimelineGridImageItem(index, image, CallbackAdapter(1, viewModel, IxviNixImageViewModel::class.java, "navigateToDetail", "navigateToDetail(I)V", 0, 8))
        } ?: emptyList()

        val manager = DiffListManager(ItemDiffCallback())
        // The list is submitted once, before the cell is built.
        manager.submitList(images, null)
        return IxviNixTitleGridCell(hospitalName, manager)
    }
}
