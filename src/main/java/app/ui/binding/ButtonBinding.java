/*
 * Abstract holder for a layout that pairs a DesignButton with a text label, with a nullable
 * TermsViewModel slot that concrete subclasses fill through setModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import attribution.TermsViewModel;
import jalvitro.mobile.designsystem.button.DesignButton;

public abstract class ButtonBinding extends ViewDataBinding {

    @NonNull
    public final DesignButton button;
    @NonNull
    public final AppCompatTextView label;
    @Nullable
    public TermsViewModel model;

    public ButtonBinding(final DataBindingComponent bindingComponent, final View root, final DesignButton button, final AppCompatTextView label) {
        // The last argument tells ViewDataBinding to reserve one observed local field for the
        // subclass to register.
        super(bindingComponent, root, 1);
        this.button = button;
        this.label = label;
    }

    /**
     * Subclasses decide how storing the model marks bindings dirty and triggers a rebind.
     */
    public abstract void setModel(@Nullable final TermsViewModel model);
}
