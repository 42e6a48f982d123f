/*
 * Base binding for a LinearLayoutCompat container with a label, backed by an
 * InfoBottomSheetViewModel in item. It stores the two views and leaves filling item to the two
 * abstract setters that a subclass implements.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bottomsheet.InfoBottomSheetViewModel;

public abstract class AbstractLinearBinding extends ViewDataBinding {
    public final LinearLayoutCompat container;

    public final AppCompatTextView label;

    /**
     * The constructor does not set this, so it is null until a subclass writes it.
     */
    public InfoBottomSheetViewModel item;

    public AbstractLinearBinding(DataBindingComponent _bindingComponent, View _root, LinearLayoutCompat container, AppCompatTextView label) {
        // One observable local field is declared, so a subclass can register one observable at
        // index 0.
        super(_bindingComponent, _root, 1);
        this.container = container;
        this.label = label;
    }

    public abstract void setItem(InfoBottomSheetViewModel item);

    /** The setter InfoBottomSheetFragment calls for the same variable. */
    public abstract void setViewModel(InfoBottomSheetViewModel viewModel);
}
