/*
 * Serves as the common base for two form bindings. One constructor fills the sign-up views (text
 * fields, icons, radio options); the other fills a profile edit form's cards, input views, nested
 * reCAPTCHA binding and selection group. Only submitButton and scrollContainer are filled by both.
 * The setters defined here only store their argument, so refreshing the views after a model is set
 * depends on a subclass override. Which group of fields holds views tells a caller which
 * constructor built the object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.signup.SignUpInfoViewModel;
import android.widget.LinearLayout;
import app.confirm.PhoneVerifyViewModel;
import com.google.android.material.card.MaterialCardView;
import jalvitro.mobile.custom.InputView;
import jalvitro.mobile.custom.SelectionGroup;

public abstract class FormBinding extends ViewDataBinding {
    /**
     * Declared as View so it can hold the Button passed by the sign-up constructor and the
     * MaterialCardView passed by the profile one.
     */
    public final View submitButton;
    public final AppCompatEditText emailField;
    public final AppCompatEditText passwordField;
    public final AppCompatTextView titleText;
    public final AppCompatEditText phoneField;
    public final AppCompatImageView iconView;
    public final AppCompatImageView logoView;
    public final AppCompatImageView closeView;
    public final AppCompatImageView backView;
    public final AppCompatRadioButton optionOne;
    public final AppCompatRadioButton optionTwo;
    public final RadioGroup optionGroup;
    public final ScrollView scrollContainer;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView hintText;
    public final AppCompatTextView footerText;
    /**
     * Separate from mViewModel below; setting one leaves the other unchanged.
     */
    public SignUpInfoViewModel state;

    public FormBinding(DataBindingComponent dataBindingComponent, View view, Button submitButton, AppCompatEditText emailField, AppCompatEditText passwordField, AppCompatTextView titleText, AppCompatEditText phoneField, AppCompatImageView iconView, AppCompatImageView logoView, AppCompatImageView closeView, AppCompatImageView backView, AppCompatRadioButton optionOne, AppCompatRadioButton optionTwo, RadioGroup optionGroup, ScrollView scrollContainer, AppCompatTextView subtitleText, AppCompatTextView hintText, AppCompatTextView footerText) {
        // Six observable local fields are reserved for the sign-up layout; the profile constructor
        // reserves 14.
        super(dataBindingComponent, view, 6);
        this.submitButton = submitButton;
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.titleText = titleText;
        this.phoneField = phoneField;
        this.iconView = iconView;
        this.logoView = logoView;
        this.closeView = closeView;
        this.backView = backView;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionGroup = optionGroup;
        this.scrollContainer = scrollContainer;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.footerText = footerText;
    }

    /**
     * Declared here so callers can bind a SignUpInfoViewModel without knowing the concrete subclass.
     */
    public abstract void setState(SignUpInfoViewModel state);

    /**
     * The sign-up form's view model as MemberFormBinding binds it (variable 81); that binding
     * overrides the setter to schedule a rebind.
     */
    public SignUpInfoViewModel mViewModel;

    /**
     * Here the model is only stored, with no rebind request, so the views keep their old values
     * unless a subclass overrides this.
     */
    public void setViewModel(SignUpInfoViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    /*
     * The profile edit form (EditProfileBinding) built with the second constructor: its own views,
     * the profile view model (variable 53) and the phone verification model of its included
     * reCAPTCHA form (variable 60). The sign-up constructor leaves these null, and this one leaves
     * the sign-up views null except submitButton and scrollContainer.
     */
    public MaterialCardView saveButton;
    /**
     * These fields are not final because the sign-up constructor never assigns them, and Java
     * requires a final field to be assigned in every constructor.
     */
    public AppCompatTextView countryText;
    public InputView birthdateInput;
    public InputView emailInput;
    public InputView nameInput;
    public InputView cellPhoneInput;
    /**
     * A nested binding for an included layout rather than a view; its own views are reached
     * through it.
     */
    public RecaptchaFormBinding actionBinding;
    public LinearLayout phoneLayout;
    public SelectionGroup selectionGroup;
    public PhoneVerifyViewModel formModel;

    /**
     * saveButton and submitButton are both MaterialCardView and sit next to each other, so
     * swapping the arguments compiles and wires the wrong card.
     */
    public FormBinding(DataBindingComponent dataBindingComponent, View view, MaterialCardView saveButton, MaterialCardView submitButton, AppCompatTextView countryText, InputView birthdateInput, InputView emailInput, InputView nameInput, InputView cellPhoneInput, RecaptchaFormBinding actionBinding, LinearLayout phoneLayout, SelectionGroup selectionGroup, ScrollView scrollContainer) {
        super(dataBindingComponent, view, 14);
        this.submitButton = submitButton;
        // The sign-up fields are final, so this constructor must assign each one, even to null;
        // code using them must check which layout is bound.
        this.emailField = null;
        this.passwordField = null;
        this.titleText = null;
        this.phoneField = null;
        this.iconView = null;
        this.logoView = null;
        this.closeView = null;
        this.backView = null;
        this.optionOne = null;
        this.optionTwo = null;
        this.optionGroup = null;
        this.scrollContainer = scrollContainer;
        this.subtitleText = null;
        this.hintText = null;
        this.footerText = null;
        this.saveButton = saveButton;
        this.countryText = countryText;
        this.birthdateInput = birthdateInput;
        this.emailInput = emailInput;
        this.nameInput = nameInput;
        this.cellPhoneInput = cellPhoneInput;
        this.actionBinding = actionBinding;
        this.phoneLayout = phoneLayout;
        this.selectionGroup = selectionGroup;
    }

    /** The included reCAPTCHA form's phone verification model (EditProfileBinding overrides it to rebind). */
    public void setFormModel(PhoneVerifyViewModel formModel) {
        // Only stores the reference. The constructor never sets formModel, so it stays null until
        // this is called.
        this.formModel = formModel;
    }
}
