/*
 * Fills a RecyclerView with one text row per entry of a string-array resource. Each
 * LegendViewHolder row opens the activity at the same index in activities when tapped. The array
 * and the activity list are matched only by index, so their orders and lengths must agree.
 */
package app.indoor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.maps.map.app.LegalNoticeActivity;
import com.naver.maps.map.app.LegendActivity;
import com.naver.maps.map.app.OpenSourceLicenseActivity;

import java.util.Arrays;
import java.util.List;

public final class LegendAdapter extends RecyclerView.Adapter {
    /**
     * Tap targets, looked up by row position in LegendViewHolder.onClick: row 0 opens
     * LegendActivity, 1 LegalNoticeActivity, 2 OpenSourceLicenseActivity; a row past index 2 would
     * make get throw IndexOutOfBoundsException.
     */
    public static final List activities =
            Arrays.asList(new Class[]{LegendActivity.class, LegalNoticeActivity.class, OpenSourceLicenseActivity.class});
    public final Context context;
    public final String[] names;
    public final LayoutInflater inflater;

    public LegendAdapter(Context context) {
        this.context = context;
        this.names =
                context.getResources().getStringArray(2130903040);
        this.inflater =
                LayoutInflater.from(context);
    }

    @Override
    public final int getItemCount() {
        return this.names.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LegendViewHolder legendViewHolder = (LegendViewHolder) viewHolder;
        // Stored so the holder's click handler knows which activity to open for this row.
        legendViewHolder.position = i;
        String str = legendViewHolder.adapter.names[i];
        legendViewHolder.label.setText(str);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new LegendViewHolder(this, this.inflater.inflate(2131559556, viewGroup, false));
    }
}
