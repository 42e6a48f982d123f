/*
 * Declares the binding for an ID sign-up step: a submit button, an input field and error text,
 * plus a SignUpIdViewModel. Accessor pairs expose the input view and the view model under second
 * names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.signup.SignUpIdViewModel;

public abstract class FragmentSignUpInputIdBinding extends ViewDataBinding {

    public final Button submitButton;

    public final AppCompatEditText emailInput;

    public final AppCompatTextView errorText;

    public SignUpIdViewModel viewModel;

    public FragmentSignUpInputIdBinding(DataBindingComponent bindingComponent, View view, Button button, AppCompatEditText appCompatEditText, AppCompatTextView appCompatTextView) {
        super(bindingComponent, view, 1);
        this.submitButton = button;
        this.emailInput = appCompatEditText;
        this.errorText = appCompatTextView;
    }

    public abstract void setViewModel(SignUpIdViewModel viewModel);

    /** The ID field (ValidatedInputBinding's name for the input view). */
    public AppCompatEditText getIdInput() {
        return emailInput;
    }

    /** The bound view model under the name ValidatedInputBinding uses. */
    public SignUpIdViewModel getMViewModel() {
        return viewModel;
    }

    /**
     * Only assigns the field: nothing is marked dirty and no rebind is requested, so bound views
     * are not refreshed by this call.
     */
    public void setMViewModel(SignUpIdViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
