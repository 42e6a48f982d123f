/*
 * Declares the binding for an explore root layout holding a RecyclerView and a ViewPager2, with a
 * nullable MainRootViewModel that subclasses may bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.explore.MainRootViewModel;

public abstract class FragmentRootExploreBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    public MainRootViewModel pagerModel;

    public FragmentRootExploreBinding(final DataBindingComponent bindingComponent, final View root, final RecyclerView recyclerView, final ViewPager2 pager) {
        // Zero observable slots: nothing in this layout is watched for changes by the base class.
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.pager = pager;
    }
}
