package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import app.review.listener.LanleVexCell;

/**
 * Holds a single title view. item is null until set, and setItem is left to the subclass.
 */
public abstract class LabelBinding extends p_2 {
    public final AppCompatTextView titleView;
    public LanleVexCell item;

    public LabelBinding(DataBindingComponent dataBindingComponent, View view, AppCompatTextView titleView) {
        super(1, view, dataBindingComponent);
        this.titleView = titleView;
    }

    public abstract void setItem(LanleVexCell item);
}
