/*
 * Holds one legend row's label; a click anywhere on the row starts, with the adapter's context,
 * the activity that LegendAdapter.activities lists at the row's bound position.
 */
package app.indoor;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LegendViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final LegendAdapter adapter;
    public final TextView label;
    /**
     * Set by LegendAdapter.onBindViewHolder and read in onClick.
     */
    public int position;

    public LegendViewHolder(LegendAdapter legendAdapter, View view) {
        super(view);
        this.adapter = legendAdapter;
        this.label = (TextView) view.findViewById(2131363086);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        LegendAdapter legendAdapter = this.adapter;
        legendAdapter.context.startActivity(new Intent(legendAdapter.context, (Class) LegendAdapter.activities.get(this.position)));
    }
}
