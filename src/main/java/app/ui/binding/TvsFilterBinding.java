package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for the TV list's sort filter card: the clickable filter row and the bound
 * TvsFilterCard tag. No evidence beyond TvsFilterCardBinding; the flag only tells this
 * constructor apart and observes one local field (the sort query LiveData).
 */
public abstract class TvsFilterBinding extends ViewDataBinding {

    public final Object mboundView00;
    public Object mTag;

    public TvsFilterBinding(DataBindingComponent component, View root, LinearLayout filterRow, boolean marker) {
        super(component, root, 1);
        this.mboundView00 = filterRow;
    }
}
