/*
 * Abstract binding that holds a card, three InputView fields and a ChangePasswordViewModel slot
 * for subclasses. The 7 passed to ViewDataBinding reserves seven local observable field slots,
 * which subclasses track through onFieldChange.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import jalvitro.mobile.custom.InputView;

import app.mypage.ChangePasswordViewModel;

public abstract class InputCardBindingBase extends ViewDataBinding {
    /**
     * This constructor never assigns it; it stays null until code outside this class sets it.
     */
    public ChangePasswordViewModel model;
    public final MaterialCardView cardView;
    public final InputView firstInput;
    public final InputView secondInput;
    public final InputView thirdInput;

    public InputCardBindingBase(DataBindingComponent dataBindingComponent, View view, MaterialCardView materialCardView, InputView inputView, InputView secondInputView, InputView thirdInputView) {
        super(dataBindingComponent, view, 7);
        this.cardView = materialCardView;
        this.firstInput = inputView;
        this.secondInput = secondInputView;
        this.thirdInput = thirdInputView;
    }
}
