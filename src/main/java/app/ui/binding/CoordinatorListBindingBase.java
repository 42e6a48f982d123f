/*
 * Abstract holder for a coordinator-based list screen whose ten views are handed in once and kept
 * in final fields. The two model fields, listViewModel and viewModel, are not set here and are
 * left for a subclass to fill. Passing 6 to super reserves six observable local slots for that
 * subclass to register into.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.main.MainViewModel;
import hospitalmap2.HospitalMapViewModel;

public abstract class CoordinatorListBindingBase extends ViewDataBinding {

    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatTextView emptyLabel;
    @NonNull
    public final FrameLayout overlayLayout;
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final LinearLayout toolbarLayout;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout footerLayout;
    /**
     * Both model fields are public and not final, and they start null until a subclass assigns
     * them.
     */
    public MainViewModel listViewModel;
    public HospitalMapViewModel viewModel;

    /**
     * The parameter order differs from the field order: root, header, content, footer, overlay,
     * toolbar, bottom, recycler, empty label, divider. Callers must follow the parameter order, or
     * views end up in the wrong fields, or a wrong view type fails at the call site.
     */
    public CoordinatorListBindingBase(DataBindingComponent component, View view,
                                      CoordinatorLayout rootLayout,
                                      LinearLayout headerLayout, LinearLayout contentLayout,
                                      LinearLayout footerLayout, FrameLayout overlayLayout,
                                      LinearLayout toolbarLayout, LinearLayout bottomLayout,
                                      RecyclerView recyclerView, AppCompatTextView emptyLabel,
                                      View divider) {
        super(component, view, 6);
        this.divider = divider;
        this.emptyLabel = emptyLabel;
        this.overlayLayout = overlayLayout;
        this.rootLayout = rootLayout;
        this.toolbarLayout = toolbarLayout;
        this.headerLayout = headerLayout;
        this.bottomLayout = bottomLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
    }

}
