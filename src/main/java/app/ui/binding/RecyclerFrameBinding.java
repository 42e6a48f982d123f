/*
 * Abstract binding holding a FrameLayout and a RecyclerView, with a public PointsViewModel field
 * that has no setter here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.mypage.PointsViewModel;

public abstract class RecyclerFrameBinding extends ViewDataBinding {

    public PointsViewModel viewModel;

    public RecyclerFrameBinding(DataBindingComponent c, View root, FrameLayout frame,
                                RecyclerView recyclerView) {
        // Zero observed-field slots, so no observable can be registered by this binding.
        super(c, root, 0);
        this.frame = frame;
        this.recyclerView = recyclerView;
    }

    // UI elements bound by the generated instance
    public final FrameLayout frame;
    public final RecyclerView recyclerView;
}
