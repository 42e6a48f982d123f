package jalvitro.mobile.ui.screen.my

import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * fragment_my_info's SNS account list: view slot 24 of MyInfoBinding (the layout's mapper binding),
 * which that binding finds by this id.
 */
val ViewDataBinding.rvSns: RecyclerView get() = ViewCompat.requireViewById(root, 2131363423)
