/*
 * Holds a coordinator layout root, two text views, a divider and a MainViewModel that subclasses
 * set through setViewModel; the getters return the same views under other names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.main.MainViewModel;

public abstract class ScreenBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final CoordinatorLayout rootLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public MainViewModel viewModel;

    public final View dividerView;

    public abstract void setViewModel(MainViewModel mainViewModel);
    public ScreenBinding(DataBindingComponent dataBindingComponent, View view, CoordinatorLayout coordinatorLayout, TextView titleText, TextView subtitleText, View dividerView) {
        // One local-field slot is reserved for observable registrations.
        super(dataBindingComponent, view, 1);
        this.rootLayout = coordinatorLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
    }

    static {
        DEFAULT_VALUE = 0;
    }

    /** The views under the names the activity_main binding uses: root layout, version and summary lines. */
    public CoordinatorLayout getCoordinatorLayout() {
        // Returns rootLayout unchanged; the next two getters likewise return titleText and
        // subtitleText.
        return rootLayout;
    }

    public TextView getVersionText() {
        return titleText;
    }

    public TextView getSummaryText() {
        return subtitleText;
    }
}
