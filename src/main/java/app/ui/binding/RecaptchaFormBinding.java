/*
 * Declares the view fields and the two bound variables of a form layout with two edit texts, two
 * cards and three text views; concrete subclasses implement the setters for the
 * PhoneVerifyViewModel and the RecaptchaActionType.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.confirm.PhoneVerifyViewModel;
import jalvitro.mobile.domain.model.enums.RecaptchaActionType;

public abstract class RecaptchaFormBinding extends ViewDataBinding {

    public final AppCompatEditText emailEdit;

    public final AppCompatEditText codeEdit;

    public final MaterialCardView firstCard;

    public final MaterialCardView secondCard;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView actionText;

    public PhoneVerifyViewModel state;

    public RecaptchaActionType actionType;

    /**
     * Views are stored in parameter order: the two edit texts, then the two cards, then the three
     * text views.
     */
    public RecaptchaFormBinding(DataBindingComponent bindingComponent, View view, AppCompatEditText appCompatEditText, AppCompatEditText appCompatEditText2, MaterialCardView materialCardView, MaterialCardView materialCardView2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        // The third argument reserves 15 local observable field slots for the subclass's
        // registrations.
        super(bindingComponent, view, 15);
        this.emailEdit = appCompatEditText;
        this.codeEdit = appCompatEditText2;
        this.firstCard = materialCardView;
        this.secondCard = materialCardView2;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
        this.actionText = appCompatTextView3;
    }

    public abstract void setActionType(RecaptchaActionType actionType);

    public abstract void setState(PhoneVerifyViewModel state);
}
