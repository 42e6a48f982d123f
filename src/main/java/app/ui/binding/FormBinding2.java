/*
 * Abstract binding for a contact form that holds the form's cards, inputs, selection group and
 * scroll view, a nested RecaptchaFormBinding and two view models. A subclass supplies setFormModel
 * and the binding logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.confirm.PhoneVerifyViewModel;
import app.member.profile.ForeignUserInfoViewModel;
import jalvitro.mobile.custom.InputView;
import jalvitro.mobile.custom.SelectionGroup;

public abstract class FormBinding2 extends ViewDataBinding {
    public final AppCompatTextView actionBinding;
    public final InputView addressInput;
    public final MaterialCardView cardBottom;
    public final MaterialCardView cardTop;
    public final LinearLayout container;
    public final InputView emailInput;
    public final InputView nameInput;
    public final InputView phoneInput;
    /**
     * The recaptcha area is held as its own binding object rather than as a single view.
     */
    public final RecaptchaFormBinding rcaptchaView;
    /**
     * Both view models stay null until they are assigned.
     */
    public PhoneVerifyViewModel formModel;
    public final ScrollView scrollView;
    public final SelectionGroup selectionGroup;
    public ForeignUserInfoViewModel viewModel;

    public abstract void setFormModel(PhoneVerifyViewModel phoneVerifyViewModel);

    /**
     * Arguments come in an order unlike the fields: top card, bottom card, action text, the name,
     * email, phone and address inputs, then the recaptcha binding, container, selection group and
     * scroll view.
     */
    public FormBinding2(DataBindingComponent component, View view, MaterialCardView materialCardView, MaterialCardView materialCardView2, AppCompatTextView appCompatTextView, InputView inputView, InputView inputView2, InputView inputView3, InputView inputView4, RecaptchaFormBinding recaptchaFormBinding, LinearLayout linearLayout, SelectionGroup selectionGroup2, ScrollView scrollView2) {
        // 14 is the number of local observable slots the base sets aside for this binding's
        // fields.
        super(component, view, 14);
        this.cardTop = materialCardView;
        this.cardBottom = materialCardView2;
        this.actionBinding = appCompatTextView;
        this.nameInput = inputView;
        this.emailInput = inputView2;
        this.phoneInput = inputView3;
        this.addressInput = inputView4;
        this.rcaptchaView = recaptchaFormBinding;
        this.container = linearLayout;
        this.selectionGroup = selectionGroup2;
        this.scrollView = scrollView2;
    }
}
