/*
 * Holds the views of a card-style sign-up form (a submit button, two text inputs, an avatar image,
 * a card and four text labels) together with the SignUpPhoneViewModel they are bound to. A
 * concrete subclass implements setViewModel and the binding logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

import app.signup.SignUpPhoneViewModel;

public abstract class CardFormBinding extends androidx.databinding.ViewDataBinding {

	public final Button submitButton;
	public final ConstraintLayout rootLayout;
	public final AppCompatEditText nameInput;
	public final AppCompatEditText emailInput;
	public final AppCompatImageView avatarImage;
	public final MaterialCardView cardView;
	public final AppCompatTextView titleText;
	public final AppCompatTextView subtitleText;
	public final AppCompatTextView captionText;
	public final AppCompatTextView footerText;
	/**
	 * Starts null, because the constructor leaves it unset.
	 */
	public SignUpPhoneViewModel mViewModel;

	public CardFormBinding(DataBindingComponent component, View root, Button submitButton, ConstraintLayout rootLayout, AppCompatEditText nameInput,
							  AppCompatEditText emailInput, AppCompatImageView avatarImage, MaterialCardView cardView, AppCompatTextView titleText,
							  AppCompatTextView subtitleText, AppCompatTextView captionText, AppCompatTextView footerText) {
		// Reserves nine observable local-field slots in the base class for the concrete subclass
		// to register observed values in.
		super(component, root, 9);
		this.submitButton = submitButton;
		this.rootLayout = rootLayout;
		this.nameInput = nameInput;
		this.emailInput = emailInput;
		this.avatarImage = avatarImage;
		this.cardView = cardView;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.captionText = captionText;
		this.footerText = footerText;
	}

	/**
	 * Takes the view model whose state the concrete subclass writes into the views above.
	 */
	public abstract void setViewModel(SignUpPhoneViewModel viewModel);
}
