/*
 * Holds one title text view and a LanleVexCell item; subclasses implement setItem, and the base
 * reserves one observable field listener.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.review.listener.LanleVexCell;

public abstract class LabelBinding extends ViewDataBinding {
    public final AppCompatTextView titleView;
    public LanleVexCell item;

    public LabelBinding(DataBindingComponent dataBindingComponent, View view, AppCompatTextView titleView) {
        super(dataBindingComponent, view, 1);
        this.titleView = titleView;
    }

    public abstract void setItem(LanleVexCell item);
}
