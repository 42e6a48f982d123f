/*
 * Holds the two bound views and the view model slot that DialogTermsBindingImpl fills.
 * setViewModel is abstract so the subclass can set its dirty bit and request a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import attribution.TermsViewModel;

/**
 * Binding of dialog_terms: the agree button and the terms label, bound to a TermsViewModel.
 */
public abstract class DialogTermsBinding extends ViewDataBinding {
    public final Button button;
    public final TextView label;
    /**
     * Whatever setViewModel last stored; getViewModel returns it, and it is null until set.
     */
    protected TermsViewModel mViewModel;

    protected DialogTermsBinding(DataBindingComponent component, View root, int localFieldCount,
                                 Button button, TextView label) {
        super(component, root, localFieldCount);
        this.button = button;
        this.label = label;
    }

    public abstract void setViewModel(TermsViewModel viewModel);

    public TermsViewModel getViewModel() {
        return mViewModel;
    }
}
