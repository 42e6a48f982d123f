/*
 * Holds the five views of a label-and-value row and declares setters for four bound values, which
 * subclasses must implement. The constructor stores the views and passes 0, so the base reserves
 * no observable field listeners.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class InfoRowBinding extends ViewDataBinding {
    public final AppCompatTextView labelView;
    public final AppCompatTextView valueView;
    public final AppCompatTextView unitView;
    public final AppCompatTextView noteView;
    public final View dividerView;
    /**
     * A Boolean object, so null is a third state apart from true and false.
     */
    public Boolean enabled;
    public String primaryText;
    public String secondaryText;
    public String header;

    public InfoRowBinding(DataBindingComponent dataBindingComponent, View view, AppCompatTextView labelView, AppCompatTextView valueView, AppCompatTextView unitView, AppCompatTextView noteView, View dividerView) {
        super(dataBindingComponent, view, 0);
        this.labelView = labelView;
        this.valueView = valueView;
        this.unitView = unitView;
        this.noteView = noteView;
        this.dividerView = dividerView;
    }

    public abstract void setEnabled(Boolean enabled);

    public abstract void setPrimaryText(String primaryText);

    public abstract void setSecondaryText(String secondaryText);

    public abstract void setHeader(String header);
}
