package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ImageTextBinding;
import jalvitro.mobile.R;

/**
 * Binding of cell_spinner_country: one row of the country spinner, the country's text
 * ({@link #textView}) and the check shown on the selected row ({@link #ivSelected}, the image view
 * of {@link ImageTextBinding}). No variables are bound.
 */
public final class SpinnerCountryBinding extends ImageTextBinding {
    public final AppCompatImageView ivSelected;
    public long dirtyFlags;

    public SpinnerCountryBinding(DataBindingComponent component, View view) {
        // Three slots: the root, the text tagged binding_1 and the check tagged binding_2.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    private SpinnerCountryBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[1]);
        this.ivSelected = this.imageView;
        LinearLayout root = (LinearLayout) bindings[0];
        this.dirtyFlags = -1;
        root.setTag(null);
        this.textView.setTag(null);
        this.ivSelected.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public static SpinnerCountryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cell_spinner_country, root, attachToRoot);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only clears the flags.
            this.dirtyFlags = 0;
        }
    }
}
