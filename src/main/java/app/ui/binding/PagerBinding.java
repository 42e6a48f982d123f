/*
 * Abstract binding that exposes an included app bar binding, a RecyclerView and a ViewPager2 to
 * subclasses, which supply all bind logic.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.photo.ViewModelHolder;

public abstract class PagerBinding extends androidx.databinding.ViewDataBinding {
	public ViewModelHolder mViewModel;
	public final AppbarTitleTransparentBinding mHeader;
	public final RecyclerView mRecyclerView;
	public final ViewPager2 mPager;

	public PagerBinding(DataBindingComponent dataBindingComponent, View view, AppbarTitleTransparentBinding header, RecyclerView recyclerView, ViewPager2 pager) {
		// Reserves two observable field slots for subclasses to use in onFieldChange.
		super(dataBindingComponent, view, 2);
		this.mHeader = header;
		this.mRecyclerView = recyclerView;
		this.mPager = pager;
	}
}
