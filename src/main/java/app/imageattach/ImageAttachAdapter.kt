package app.imageattach

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.util.Collections

/**
 * The attached-photo list of the review-writing screen: one square image per item (a path, file or
 * uri Glide can load), reorderable by drag ([moveItem]); a tap hands the tapped item to
 * [onItemClickListener].
 */
class ImageAttachAdapter(
    val items: MutableList<Any>,
) : RecyclerView.Adapter<ImageAttachAdapter.ImageHolder>() {

    var onItemClickListener: ((Any?) -> Unit)? = null

    class ImageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val size = parent.resources.displayMetrics.density.times(80).toInt()
        val view = ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(size, size)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return ImageHolder(view)
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        val item = items[position]
        Glide.with(holder.imageView).load(item).into(holder.imageView)
        holder.imageView.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) onItemClickListener?.invoke(items[index])
        }
    }

    override fun getItemCount(): Int = items.size

    /** Replaces the list with [newItems]. */
    fun submit(newItems: List<Any>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /** Moves the item at [from] to [to] (a drag step). */
    fun moveItem(from: Int, to: Int) {
        if (from !in items.indices || to !in items.indices) return
        Collections.swap(items, from, to)
        notifyItemMoved(from, to)
    }
}
