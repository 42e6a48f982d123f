package app.bottomsheet

import android.view.View
import androidx.databinding.ViewDataBinding
import app.imageattach.ImageAttachAdapter
import jalvitro.mobile.R
import jalvitro.mobile.ui.screen.review.write.WriteReviewFragment

/**
 * The refund form's bottom area (ClickActionLambda kind 21 shows it again when the keyboard closes):
 * the view the mapper's fragment_account_refund binding (BankAccountBinding, index 12) holds by id
 * only, i.e. the one its own code, not its bindings, touches.
 */
internal val ViewDataBinding.bottomLayout: View
    get() = checkNotNull(root.findViewById<View>(R.id.bank_account_view_12))

/** The attached-image list under the name ClickActionLambda kind 26 reads (= the fragment's adapter). */
val WriteReviewFragment.imageAdapter: ImageAttachAdapter get() = adapter
