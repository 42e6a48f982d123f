/*
 * Handles taps on a level row: it moves the adapter's selection to this row and, when the adapter
 * has a PickerBinding whose picker holds a NaverMap, passes the chosen level's IndoorView to the
 * map's G_2 instance. The old row is redrawn through notifyItemChanged, while this row is marked
 * selected directly.
 */
package app.indoor;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.maps.map.G_2;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.indoor.IndoorRegion;
import com.naver.maps.map.indoor.IndoorView;
import com.naver.maps.map.indoor.IndoorZone;
import com.naver.maps.map.widget.IndoorLevelPickerView;

import picker.PickerBinding;
import regions.RegionCursor;

public final class LevelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final LevelAdapter adapter;
    public final View divider;
    public final TextView label;

    public LevelViewHolder(LevelAdapter levelAdapter, View view) {
        super(view);
        this.adapter = levelAdapter;
        view.setOnClickListener(this);
        this.label = (TextView) view.findViewById(2131363079);
        this.divider = view.findViewById(2131363075);
    }

    @Override
    public final void onClick(View view) {
        LevelAdapter levelAdapter = this.adapter;
        int i = levelAdapter.selectedIndex;
        // The old index is read first so notifyItemChanged can rebind the previously selected row,
        // whose onBindViewHolder then finds it no longer matches selectedIndex.
        levelAdapter.selectedIndex = getAdapterPosition();
        levelAdapter.notifyItemChanged(i);
        this.itemView.setSelected(true);
        PickerBinding binding = levelAdapter.pickerBinding;
        if (binding != null) {
            int adapterPosition = getAdapterPosition();
            NaverMap map = ((IndoorLevelPickerView) binding.picker).f;
            if (map != null) {
                IndoorView indoorView = ((IndoorZone) binding.zone).c[adapterPosition].b;
                G_2 controller = map.g;
                if (indoorView != null) {
                    // Already showing the chosen level: only clear the pending view
                    RegionCursor current = controller.f;
                    if (current != null && indoorView.equals(
                            ((IndoorRegion) current.region).a[current.zoneIndex].c[current.levelIndex].b)) {
                        controller.g = null;
                        return;
                    }
                    // No match with the cursor: search controller.e for a RegionCursor holding
                    // indoorView; a hit goes to controller.b and clears controller.g.
                    IndoorRegion region = controller.e;
                    if (region != null) {
                        RegionCursor found = G_2.a(region, indoorView);
                        if (found != null) {
                            controller.b(found);
                            controller.g = null;
                            return;
                        }
                    }
                }
                // Reached when indoorView is null or no cursor was found; the view, possibly null,
                // is stored in controller.g instead.
                controller.g = indoorView;
            }
        }
    }
}
