/*
 * Lists the levels of one IndoorZone, one row per element of zone.c, and tracks which row is
 * selected. Each row shows the level's a as text and hides its divider when that level's c array
 * is empty. LevelViewHolder rows rewrite selectedIndex on click, and pickerBinding, if set, lets
 * that click reach the map.
 */
package app.indoor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.maps.map.indoor.IndoorLevel;
import com.naver.maps.map.indoor.IndoorZone;

import picker.PickerBinding;

public final class LevelAdapter extends RecyclerView.Adapter {
    public PickerBinding pickerBinding;
    /**
     * Adapter position of the highlighted row, first taken from the constructor's third argument
     * and then rewritten by LevelViewHolder.onClick.
     */
    public int selectedIndex;
    public final IndoorZone zone;
    public final LayoutInflater inflater;

    public LevelAdapter(Context context, IndoorZone indoorZone, int i) {
        this.inflater = LayoutInflater.from(context);
        this.zone = indoorZone;
        this.selectedIndex = i;
    }

    @Override
    public final int getItemCount() {
        return this.zone.c.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LevelViewHolder levelViewHolder = (LevelViewHolder) viewHolder;
        IndoorLevel indoorLevel = this.zone.c[i];
        String str = indoorLevel.a;
        levelViewHolder.label.setText(str);
        // 8 is View.GONE and 0 is View.VISIBLE.
        int i2 = indoorLevel.c.length == 0 ? 8 : 0;
        levelViewHolder.divider.setVisibility(i2);
        levelViewHolder.itemView.setSelected(levelViewHolder.getAdapterPosition() == levelViewHolder.adapter.selectedIndex);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new LevelViewHolder(this, this.inflater.inflate(2131559554, viewGroup, false));
    }
}
