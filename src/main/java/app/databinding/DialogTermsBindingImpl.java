/*
 * Keeps the terms label in step with the view model. A new view model or a change in the observed
 * urlState sets a dirty bit and requests a rebind; executeBindings then clears the bits,
 * re-registers the flow and copies its value to the label.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;

import attribution.TermsViewModel;
import jalvitro.mobile.R;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The binding of dialog_terms (the face analysis terms sheet): the label shows the terms text the
 * view model loaded (its urlState, observed while the sheet's lifecycle owner is set).
 */
public class DialogTermsBindingImpl extends DialogTermsBinding {
    /**
     * Bit 0x1 marks a urlState change and 0x2 a new view model; starting at -1 (all bits set)
     * reports pending bindings until the first pass runs.
     */
    private long dirtyFlags = -1L;

    public DialogTermsBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 1, (Button) root.findViewById(R.id.button), (TextView) root.findViewById(R.id.label));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(TermsViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 78 is the only variable id this binding takes; any other id is reported as not handled.
        if (variableId != 78) {
            return false;
        }
        setViewModel((TermsViewModel) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The terms text changed: bind it again.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        StateFlow<String> urlState = mViewModel != null ? mViewModel.getUrlState() : null;
        // Slot 0 is the single local field counted in the constructor; registering on every pass
        // points onFieldChange at the current view model's flow.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, urlState);
        // With no view model the label gets null text.
        label.setText(urlState != null ? urlState.getValue() : null);
    }
}
