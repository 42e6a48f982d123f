/*
 * Abstract data-binding base for the reset-password form. It holds a confirm button, two edit
 * texts, two text views, two plain views and a FormViewModel, which the abstract setViewModel
 * assigns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import resetpw.flow.FormViewModel;

public abstract class FragmentLoginResetPwBinding extends ViewDataBinding {

    public FormViewModel viewModel;
    public final Button confirmButton;
    public final AppCompatEditText containerView;
    public final AppCompatEditText secondaryView;
    public final AppCompatTextView headerView;
    public final AppCompatTextView titleView;
    public final View footerView;
    public final View primaryView;

    /**
     * Parameter names differ from the fields they fill: inputView goes to containerView,
     * passwordView to secondaryView, label to headerView, subLabel to titleView, dividerTop to
     * footerView and dividerBottom to primaryView.
     */
    public FragmentLoginResetPwBinding(
            DataBindingComponent component,
            View root,
            Button confirmButton,
            AppCompatEditText inputView,
            AppCompatEditText passwordView,
            AppCompatTextView label,
            AppCompatTextView subLabel,
            View dividerTop,
            View dividerBottom
    ) {
        // Five local field slots, matching the ids 0 to 4 that FragmentLoginResetPwBindingImpl's
        // onFieldChange accepts.
        super(component, root, 5);
        this.confirmButton = confirmButton;
        this.containerView = inputView;
        this.secondaryView = passwordView;
        this.headerView = label;
        this.titleView = subLabel;
        this.footerView = dividerTop;
        this.primaryView = dividerBottom;
    }

    public abstract void setViewModel(FormViewModel viewModel);
}
