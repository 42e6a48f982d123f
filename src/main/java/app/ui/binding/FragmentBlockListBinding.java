/*
 * Abstract data-binding base holding one RecyclerView and the ReportMembersViewModel a subclass
 * binds to it.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.mypage.ReportMembersViewModel;

public abstract class FragmentBlockListBinding extends ViewDataBinding {

    public ReportMembersViewModel viewModel;
    public final RecyclerView container;

    public FragmentBlockListBinding(
            DataBindingComponent component,
            View root,
            RecyclerView container
    ) {
        // Zero observable local fields are reserved, so the subclass observes nothing.
        super(component, root, 0);
        this.container = container;
    }
}
