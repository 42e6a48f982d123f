package jalvitro.mobile.ui.screen.review.write

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import adapters.bindRecyclerItems
import app.list.ItemListController
import app.ui.binding.DetailContentBinding
import app.viewstate.ViewStateBinder

/*
 * fragment_write_reveiw's views under the names WriteReviewFragment reads. The mapper gives
 * WriteReviewBinding, a DetailContentBinding; its super call passes the views in the generated
 * binding's field order (alphabetical): ..., nsvRoot, ratingBar, root, then the three lists
 * rvEvaluation < rvEventOptions < rvImages, the three texts (tvRatingLabel is the one found by id
 * only, index 27: the screen sets its text in code), then the views, viewAdd first.
 */

/** The rating's label above the rating bar (updateRatingLabel). */
val ViewDataBinding.tvRatingLabel: AppCompatTextView get() = (this as DetailContentBinding).secondLabel

/** The add-photo view (opens the photo source sheet). */
val ViewDataBinding.viewAdd: View get() = (this as DetailContentBinding).firstDivider

/** The evaluation cards carousel (snapping). */
val ViewDataBinding.rvEvaluation: RecyclerView get() = (this as DetailContentBinding).firstRecycler

/** The event options of the review. */
val ViewDataBinding.rvEventOptions: RecyclerView get() = (this as DetailContentBinding).secondRecycler

/** The attached photos (draggable). */
val ViewDataBinding.rvImages: RecyclerView get() = (this as DetailContentBinding).thirdRecycler

/** Shows [items]' rows in [recyclerView] with the shared data binding holders (adapters.bindRecyclerItems). */
fun ViewStateBinder.bindRecycler(recyclerView: RecyclerView, items: ItemListController?) =
    bindRecyclerItems(recyclerView, items)
