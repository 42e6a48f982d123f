/*
 * Holds a single IndoorLevelPickerView reference in a final field, set once at construction.
 */
package app.indoor;

import com.naver.maps.map.widget.IndoorLevelPickerView;

public final class PickerHolder {
    public final IndoorLevelPickerView picker;

    public PickerHolder(IndoorLevelPickerView indoorLevelPickerView) {
        this.picker = indoorLevelPickerView;
    }
}
