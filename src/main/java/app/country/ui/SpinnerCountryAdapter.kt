/*
 * Supplies the rows of a PowerSpinner's country list and reports picks. A row click passes its
 * position to notifyItemSelected. That method updates the adapter's index, tells the spinner the
 * new item, redraws every row, and calls the listener with the previous and new index and text.
 * The highlight follows the spinner's selectedIndex, not the adapter's own index.
 */
package app.country.ui

import app.binding.adapters.setVisibleOrGone
import bindings.SpinnerCountryBinding as ImageTextBinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.skydoves.powerspinner.OnSpinnerItemSelectedListener
import com.skydoves.powerspinner.PowerSpinnerInterface
import com.skydoves.powerspinner.PowerSpinnerView

class SpinnerCountryAdapter(
    override val spinnerView: PowerSpinnerView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), PowerSpinnerInterface<String> {

    override var onSpinnerItemSelectedListener: OnSpinnerItemSelectedListener<String>? = null
    private val items = ArrayList<String>()
    private val noSelectionIndex = -1
    override var index = spinnerView.selectedIndex

    override fun setItems(itemList: List<String>) {
        items.clear()
        items.addAll(itemList)
        // A new list clears the old selection, so the next pick reports -1 and a null previous
        // value.
        index = noSelectionIndex
        notifyDataSetChanged()
    }

    override fun notifyItemSelected(index: Int) {
        // -1 means nothing is selected, and it would otherwise index out of bounds.
        if (index == noSelectionIndex) return
        val newItem = items[index]
        val oldIndex = this.index
        this.index = index
        spinnerView.notifyItemSelected(index, newItem)
        notifyDataSetChanged()
        // For example, the first pick of row 2 after setItems reports (-1, null, 2, item at 2).
        onSpinnerItemSelectedListener?.onItemSelected(
            oldIndex,
            oldIndex.takeIf { it != noSelectionIndex }?.let { items[it] },
            index,
            newItem
        )
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates CountryViewHolder.
        val countryHolder = holder as CountryViewHolder
        val item = items[position]
        val spinner = spinnerView
        val selected = position == spinner.selectedIndex

        countryHolder.binding.textView.text = item
        countryHolder.binding.textView.isSelected = selected
        countryHolder.binding.ivSelected.setVisibleOrGone(selected)

        // The background is cleared in the other case because recycled rows may still carry an
        // earlier highlight.
        if (spinner.spinnerSelectedItemBackground != null && selected) {
            countryHolder.binding.root.background = spinner.spinnerSelectedItemBackground
        } else {
            countryHolder.binding.root.background = null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ImageTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = CountryViewHolder(binding)
        binding.root.setOnClickListener {
            // The position is read at click time because it can shift after binding. It is
            // NO_POSITION while a row is being removed or rebound.
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                notifyItemSelected(position)
            }
        }
        return holder
    }
}
