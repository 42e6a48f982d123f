package app.ui.delegate

import android.view.View
import com.zhpan.bannerview.BaseViewHolder

/** Page holder of an [ItemDelegate]; subclasses keep the page's binding. */
open class DelegateViewHolder(itemView: View) : BaseViewHolder<Any?>(itemView)
