/*
 * Base class for RecyclerView holders that display a BindableItem. Subclasses supply bind and the
 * TypeResolver methods.
 */
package app.adapter;

import binding.BindableItem;

import app.injection.util.TypeResolver;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BindableViewHolder extends RecyclerView.ViewHolder implements TypeResolver {

	public BindableViewHolder(View itemView) {
		super(itemView);
	}

	public abstract void bind(BindableItem item, int position);
}
