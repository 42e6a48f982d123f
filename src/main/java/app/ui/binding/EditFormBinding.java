/*
 * Abstract binding for a two-field sign-up form. For both the name field and the email field it
 * holds the edit text, clear icon, error text and divider, plus a submit button and a
 * SignUpViewModel that subclasses apply through setViewModel. A second constructor serves the
 * password step and adds one more text view. It chains to the first constructor, so both variants
 * set the same shared fields in one place.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.signup.SignUpViewModel;

public abstract class EditFormBinding extends ViewDataBinding {

    public final Button submitButton;

    public final AppCompatEditText nameEditText;

    public final AppCompatImageView nameClearIcon;

    public final AppCompatTextView nameErrorText;

    public final AppCompatEditText emailEditText;

    public final View nameDivider;

    public final View emailDivider;

    public final AppCompatTextView emailErrorText;

    public final AppCompatImageView emailClearIcon;

    public SignUpViewModel viewModel;

    /**
     * Views arrive in a different order from the field declarations: both edit texts first, then
     * both clear icons, both error texts and both dividers. Swapping a name argument with the
     * same-typed email argument would still compile, so keep the order when calling.
     */
    public EditFormBinding(DataBindingComponent component, View root, Button submitButton, AppCompatEditText nameEditText, AppCompatEditText emailEditText, AppCompatImageView nameClearIcon, AppCompatImageView emailClearIcon, AppCompatTextView nameErrorText, AppCompatTextView emailErrorText, View nameDivider, View emailDivider) {
        // Five local observable fields are reserved for the subclass to register.
        super(component, root, 5);
        this.submitButton = submitButton;
        this.nameEditText = nameEditText;
        this.emailEditText = emailEditText;
        this.nameClearIcon = nameClearIcon;
        this.emailClearIcon = emailClearIcon;
        this.nameErrorText = nameErrorText;
        this.emailErrorText = emailErrorText;
        this.nameDivider = nameDivider;
        this.emailDivider = emailDivider;
    }

    /** The form's text found by id (disabled_network_text) in the password step's layout. */
    public AppCompatTextView networkText;

    /** The password step's form: the same views plus the text it finds by id (AccountFormBinding). */
    public EditFormBinding(DataBindingComponent component, View root, Button submitButton, AppCompatEditText nameEditText, AppCompatEditText emailEditText, AppCompatImageView nameClearIcon, AppCompatImageView emailClearIcon, AppCompatTextView nameErrorText, AppCompatTextView emailErrorText, AppCompatTextView networkText, View nameDivider, View emailDivider) {
        // Chaining first assigns every final field. networkText is set afterwards, and it stays
        // null on forms built with the shorter constructor.
        this(component, root, submitButton, nameEditText, emailEditText, nameClearIcon, emailClearIcon, nameErrorText, emailErrorText, nameDivider, emailDivider);
        this.networkText = networkText;
    }

    public abstract void setViewModel(SignUpViewModel viewModel);
}
