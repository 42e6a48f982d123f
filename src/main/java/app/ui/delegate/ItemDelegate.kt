package app.ui.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * Banner page adapter that hands its three steps to subclasses: the page layout ([getLayoutId]),
 * the holder made for an inflated page ([createViewHolder]) and binding one item ([bindViewHolder]).
 */
abstract class ItemDelegate : BaseBannerAdapter<Any?>() {
    abstract fun getLayoutId(): Int

    abstract fun createViewHolder(itemView: View, parent: ViewGroup): DelegateViewHolder

    abstract fun bindViewHolder(holder: DelegateViewHolder?, item: Any?)

    override fun getLayoutId(viewType: Int): Int = getLayoutId()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Any?> {
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return createViewHolder(view, parent)
    }

    override fun bindData(holder: BaseViewHolder<Any?>, data: Any?, position: Int, pageSize: Int) {
        bindViewHolder(holder as? DelegateViewHolder, data)
    }
}
