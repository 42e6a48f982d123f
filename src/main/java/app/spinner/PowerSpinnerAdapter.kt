/*
 * This adapter keeps the item list and the selected position for the spinner's popup list. A tap
 * on a row reads that row's position and passes it to setSelectedIndex. setSelectedIndex then
 * updates the spinner through l, redraws every row and reports the old and new selection to the
 * listener. onBindViewHolder copies the spinner's typeface, gravity, text size, color and padding
 * onto each row. Only the selected row gets spinnerSelectedItemBackground. Replacing the items
 * clears the selection without notifying the listener.
 */
package app.spinner

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.camera.CameraSurfaceResolver
import com.skydoves.powerspinner.PowerSpinnerView
import com.skydoves.powerspinner.R

class PowerSpinnerAdapter(
  private val spinnerView: PowerSpinnerView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemsAdapter {

  /**
   * The value -1 means no row is selected. The initial value comes from the spinner.
   */
  private var selectedIndex = spinnerView.selectedIndex
  private val items: ArrayList<CharSequence> = arrayListOf()
  private var listener: OnItemSelectedListener? = null

  override fun setItems(itemList: List<CharSequence>) {
    items.clear()
    items.addAll(itemList)
    // Reset to -1 so that no row is highlighted. The listener is not called for this change.
    selectedIndex = -1 // reset selected index
    notifyDataSetChanged()
  }

  override fun setSelectedItem(listener: OnItemSelectedListener?) {
    this.listener = listener
  }

  override fun setSelectedIndex(index: Int) {
    // -1 is ignored. This also covers holder.adapterPosition returning RecyclerView.NO_POSITION
    // (-1) for a holder that is no longer bound. Any other out-of-range index throws from
    // items[index].
    if (index == -1) return

    // The previous value is captured before it is overwritten. For example, selecting 2 after 0
    // reports (0, items[0], 2, items[2]), and a first selection reports (-1, null, index, item).
    val prevSelected = selectedIndex
    selectedIndex = index
    val item = items[index]

    spinnerView.l(index, item)
    // A full rebind is needed so that the previously selected row loses its background and the new
    // row gains it.
    notifyDataSetChanged()
    listener?.onItemSelected(
      prevSelected,
      if (prevSelected == -1) {
        null
      } else {
        items[prevSelected]
      },
      index,
      items[index]
    )
  }

  override fun getItemCount(): Int {
    return items.size
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    val itemView = LayoutInflater.from(parent.context).inflate(R.layout.power_spinner_item_default, parent, false)
      ?: throw NullPointerException("rootView")
    val textView = itemView as AppCompatTextView
    // The same text view is passed twice, with the value 2.
    val allBinding = CameraSurfaceResolver(2, textView, textView)

    return SpinnerViewHolder(allBinding).also { holder ->
      textView.setOnClickListener {
        // The position is read when the click happens, not when the holder is created, because
        // holders are recycled across positions.
        val index = holder.adapterPosition
        setSelectedIndex(index)
      }
    }
  }

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int
  ) {
    holder as SpinnerViewHolder
    val mItem = items[position]
    val isSelected = selectedIndex == position

    val binding = holder.binding
    (binding.secondary as AppCompatTextView).apply {
      text = mItem
      typeface = spinnerView.typeface
      gravity = spinnerView.gravity
      // The size is applied in pixels because TextView.getTextSize returns pixels. Applying it as
      // sp would scale it a second time.
      setTextSize(TypedValue.COMPLEX_UNIT_PX, spinnerView.textSize)
      setTextColor(spinnerView.currentTextColor)
    }
    val itemRoot = binding.primary as AppCompatTextView
    itemRoot.setPadding(
      spinnerView.paddingLeft,
      spinnerView.paddingTop,
      spinnerView.paddingRight,
      spinnerView.paddingBottom
    )
    // Int.MIN_VALUE keeps the height from the inflated layout.
    if (spinnerView.spinnerItemHeight != Int.MIN_VALUE) {
      itemRoot.setHeight(spinnerView.spinnerItemHeight)
    }
    // The background is cleared explicitly because a recycled view may still carry the selected
    // background from an earlier binding.
    if (spinnerView.spinnerSelectedItemBackground != null && isSelected) {
      itemRoot.background = spinnerView.spinnerSelectedItemBackground
    } else {
      itemRoot.background = null
    }
  }
}
