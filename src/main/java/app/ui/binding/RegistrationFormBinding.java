/*
 * Abstract data-binding holder for a member edit form, keeping cancel, confirm and submit buttons,
 * name and email inputs, a radio group with two radio buttons, several text lines, two images, a
 * divider and an included app bar, all bound to a MemberEditViewModel. getAppbarMy exposes the
 * included app bar under a second name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.member.edit.MemberEditViewModel;

public abstract class RegistrationFormBinding extends ViewDataBinding {

    public MemberEditViewModel viewModel;

    public final Button cancelButton;

    public final Button confirmButton;

    public final AppCompatEditText nameInput;

    public final AppCompatTextView nameLabel;

    public final AppCompatEditText emailInput;

    public final AppCompatImageView avatarImage;

    public final AppCompatImageView clearImage;

    /**
     * Binding for the included app bar layout; the same object is returned by getAppbarMy.
     */
    public final AppbarMyBinding headerBinding;

    public final AppCompatRadioButton maleRadio;

    public final AppCompatRadioButton femaleRadio;

    public final RadioGroup genderGroup;

    public final AppCompatTextView genderLabel;

    public final Button submitButton;

    public final AppCompatTextView errorText;

    public final AppCompatTextView helpText;

    public final AppCompatTextView termsText;

    public final AppCompatTextView footerText;

    public final View footerDivider;

    /**
     * Each argument is stored in the final field of the same name; none is checked for null.
     */
    public RegistrationFormBinding(DataBindingComponent component, View view, Button cancelButton, Button confirmButton, AppCompatEditText nameInput, AppCompatTextView nameLabel, AppCompatEditText emailInput, AppCompatImageView avatarImage, AppCompatImageView clearImage, AppbarMyBinding headerBinding, AppCompatRadioButton maleRadio, AppCompatRadioButton femaleRadio, RadioGroup genderGroup, AppCompatTextView genderLabel, Button submitButton, AppCompatTextView errorText, AppCompatTextView helpText, AppCompatTextView termsText, AppCompatTextView footerText, View footerDivider) {
        // Seven observable local fields are reserved in the base class for this layout.
        super(component, view, 7);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.nameInput = nameInput;
        this.nameLabel = nameLabel;
        this.emailInput = emailInput;
        this.avatarImage = avatarImage;
        this.clearImage = clearImage;
        this.headerBinding = headerBinding;
        this.maleRadio = maleRadio;
        this.femaleRadio = femaleRadio;
        this.genderGroup = genderGroup;
        this.genderLabel = genderLabel;
        this.submitButton = submitButton;
        this.errorText = errorText;
        this.helpText = helpText;
        this.termsText = termsText;
        this.footerText = footerText;
        this.footerDivider = footerDivider;
    }

    /** The app bar include (appbar_my), as the Kotlin binding names it. */
    public final AppbarMyBinding getAppbarMy() {
        // Returns the headerBinding field itself, so changes made through either name act on one
        // nested binding.
        return headerBinding;
    }
}
