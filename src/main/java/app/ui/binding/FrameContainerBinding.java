/*
 * Abstract binding base for a layout that wraps a frame container and an included
 * RecaptchaFormBinding, with phone-verify and withdraw-reason model fields for the subclass to
 * bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.confirm.PhoneVerifyViewModel;
import app.mypage.WithdrawReasonViewModel;

public abstract class FrameContainerBinding extends androidx.databinding.ViewDataBinding {
    public PhoneVerifyViewModel contentModel;
    public final ConstraintLayout rootLayout;
    public final FrameLayout frameContainer;
    public final RecaptchaFormBinding toolbarContainer;
    public WithdrawReasonViewModel stateModel;

    public FrameContainerBinding(DataBindingComponent component, View view, ConstraintLayout rootLayout, FrameLayout frameContainer, RecaptchaFormBinding toolbarContainer) {
        // Two observable local-field slots are reserved; of the two models, only contentModel has
        // an abstract setter declared here.
        super(component, view, 2);
        this.rootLayout = rootLayout;
        this.frameContainer = frameContainer;
        this.toolbarContainer = toolbarContainer;
    }

    public abstract void setContentModel(PhoneVerifyViewModel phoneVerifyViewModel);
}
