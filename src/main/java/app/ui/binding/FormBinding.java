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

import app.signup.SignUpViewModel2;

/**
 * Abstract holder for the sign-up form's views; a subclass supplies setState. Every view field is
 * final and fixed at construction, while state stays public and mutable.
 */
public abstract class FormBinding extends ViewDataBinding {
    public final Button submitButton;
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
    public SignUpViewModel2 state;

    /**
     * Arguments are stored exactly as passed, with no null checks. The four AppCompatImageView and
     * three AppCompatEditText parameters share a type, so swapping two still compiles but points a
     * field at the wrong view.
     */
    public FormBinding(DataBindingComponent dataBindingComponent, View view, Button submitButton, AppCompatEditText emailField, AppCompatEditText passwordField, AppCompatTextView titleText, AppCompatEditText phoneField, AppCompatImageView iconView, AppCompatImageView logoView, AppCompatImageView closeView, AppCompatImageView backView, AppCompatRadioButton optionOne, AppCompatRadioButton optionTwo, RadioGroup optionGroup, ScrollView scrollContainer, AppCompatTextView subtitleText, AppCompatTextView hintText, AppCompatTextView footerText) {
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
     * Declared here so callers can bind a SignUpViewModel2 without knowing the concrete subclass.
     */
    public abstract void setState(SignUpViewModel2 state);
}
