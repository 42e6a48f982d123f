package app.spinner;

import com.skydoves.powerspinner.OnSpinnerItemSelectedListener;
import java.util.List;

/**
 * interface for update RecyclerView.Adapter
 */
public interface ItemsAdapter {

    /**
     * get item count
     *
     * @return item count
     */
    int getItemCount();

    /**
     * set selected index to adapter
     *
     * @param index selected index
     */
    void setSelectedIndex(int index);

    /**
     * set new items to adapter
     *
     * @param items items to replace old items
     */
    void setItems(List items);

    /**
     * set selected item listener
     *
     * @param item listener for the selected item
     */
    void setSelectedItem(OnSpinnerItemSelectedListener item);
}
