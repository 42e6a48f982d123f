package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import app.bottomsheet.InfoBottomSheetViewModel;

/**
 * Base holding a container and a label. Subclasses supply setItem, which decides how a new item is
 * stored and bound.
 */
public abstract class AbstractLinearBinding extends p_2 {
    public final LinearLayoutCompat container;

    public final AppCompatTextView label;

    public InfoBottomSheetViewModel item;

    public AbstractLinearBinding(DataBindingComponent _bindingComponent, View _root, LinearLayoutCompat container, AppCompatTextView label) {
        super(1, _root, _bindingComponent);
        this.container = container;
        this.label = label;
    }

    public abstract void setItem(InfoBottomSheetViewModel item);
}
