/*
 * Holds the views of a screen with an app bar, an avatar, an icon, a title and two RecyclerViews,
 * plus a DetailViewModel slot. The constructor stores each view reference once, so the fields stay
 * fixed for the binding's life. The two getters return the same lists as listView and recyclerView
 * under other names, and callers may use either name for the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.explore.ui.DetailViewModel;

public abstract class AppBarListBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final AppCompatImageView avatarImage;
    public final ImageView iconView;
    public final RecyclerView listView;
    public DetailViewModel mViewModel;
    public final RecyclerView recyclerView;
    public final AppCompatTextView titleText;

    public AppBarListBinding(final DataBindingComponent component, final View view, final AppBarLayout appBar, final AppCompatImageView avatarImage, final ImageView iconView, final RecyclerView listView, final RecyclerView recyclerView, final AppCompatTextView titleText) {
        // The third argument is the number of observable local fields this binding can track
        // listeners for; here it is one.
        super(component, view, 1);
        this.appBar = appBar;
        this.avatarImage = avatarImage;
        this.iconView = iconView;
        this.listView = listView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    /** The second list (recyclerView), under the name the screen's binding reads. */
    public RecyclerView getDetailList() {
        return recyclerView;
    }

    public DetailViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Only stores the reference. It sets no dirty flag and requests no rebind, so bound views
     * reflect the new model only when something that reads mViewModel runs.
     */
    public void setViewModel(DetailViewModel viewModel) {
        mViewModel = viewModel;
    }

    /** The contents list (listView), under the name the screen's scroll handlers read. */
    public RecyclerView getRvContents() {
        return listView;
    }
}
