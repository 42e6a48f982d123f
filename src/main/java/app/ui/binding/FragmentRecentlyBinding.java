/*
 * Declares the abstract binding for a screen built from a frame container and a recycler view,
 * with a view model field that the implementation fills in setVariable. The base constructor
 * receives zero as its local field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.mypage.EventListViewModel;

public abstract class FragmentRecentlyBinding extends ViewDataBinding {

    public final FrameLayout frameContainer;
    public final RecyclerView recyclerView;

    /**
     * Assigned by FragmentRecentlyBindingImpl.setVariable for id 53 and read once at the start of
     * each executeBindings pass.
     */
    public EventListViewModel viewModel;

    public FragmentRecentlyBinding(DataBindingComponent bindingComponent, View root,
                                FrameLayout frameContainer, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.frameContainer = frameContainer;
        this.recyclerView = recyclerView;
    }

}
