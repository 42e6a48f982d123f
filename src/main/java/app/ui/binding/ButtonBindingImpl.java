/*
 * Binds the login bottom sheet's views without evaluating any expression. The constructor maps
 * three views, clears their tags and schedules a first pass. setVariable accepts only id 53 and
 * stores the model. executeBindings only clears the dirty flags, so each pass is a no-op apart
 * from resetting pending state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import attribution.TermsViewModel;
import jalvitro.mobile.R;
import jalvitro.mobile.designsystem.button.DesignButton;

/**
 * Binding of bottom_dialog_login (the login-method bottom sheet): the label tagged binding_1 and
 * the button tagged binding_2. The model variable is stored only; nothing in the layout reads it.
 */
public final class ButtonBindingImpl extends ButtonBinding {
    public long dirtyFlags;

    public ButtonBindingImpl(DataBindingComponent component, View view) {
        // Three slots: the root, the label and the button.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    private ButtonBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The super constructor takes the button before the label, so bindings[2] is passed as the
        // button and bindings[1] as the label.
        super(component, view, (DesignButton) bindings[2], (AppCompatTextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // The tags were needed only for mapBindings to find these views, so they are cleared once
        // the views are held in fields.
        this.label.setTag(null);
        this.button.setTag(null);
        // invalidateAll just below overwrites this with 1. Either nonzero value makes
        // hasPendingBindings report true until the first executeBindings.
        this.dirtyFlags = -1;
        setRootTag(view);
        invalidateAll();
    }

    public static ButtonBindingImpl inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.bottom_dialog_login, root, attachToRoot);
    }

    @Override
    public void setModel(@Nullable TermsViewModel model) {
        // No dirty bit is set and no rebind is requested, so setting the model never schedules a
        // binding pass.
        this.model = model;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields registered, no field change is ever handled here.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 53 is the model variable (BR.model).
        if (53 == variableId) {
            setModel((TermsViewModel) variable);
            // Returning true tells the caller the variable belongs to this layout; any other id
            // falls through to false.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, since no view reads a variable.
            this.dirtyFlags = 0;
        }
    }
}
