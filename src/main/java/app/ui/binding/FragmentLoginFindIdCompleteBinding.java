/*
 * Abstract data-binding base holding a button, an image, a title and a subtitle text, and seven
 * material cards, plus a FindIdCompleteViewModel field. The view model is set through the abstract
 * setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jalvitro.mobile.ui.screen.login.findcomplete.FindIdCompleteViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentLoginFindIdCompleteBinding extends ViewDataBinding {
    public final MaterialButton button;
    public final AppCompatImageView image;
    public final TextView subtitleText;
    public final TextView titleText;
    public final MaterialCardView topCard;
    public final MaterialCardView leftCard;
    public final MaterialCardView centerCard;
    public final MaterialCardView optionCardA;
    public final MaterialCardView optionCardB;
    public final MaterialCardView optionCardC;
    public final MaterialCardView optionCardD;
    public FindIdCompleteViewModel viewModel;

    /**
     * Parameter order differs from field order: topCard comes third, before titleText and
     * subtitleText, and the four option cards come last, so callers must pass views in this
     * parameter order.
     */
    public FragmentLoginFindIdCompleteBinding(DataBindingComponent component, View root, MaterialButton button, AppCompatImageView image, MaterialCardView topCard, TextView titleText, TextView subtitleText, MaterialCardView leftCard, MaterialCardView centerCard, MaterialCardView optionCardA, MaterialCardView optionCardB, MaterialCardView optionCardC, MaterialCardView optionCardD) {
        // Reserves two observable local field slots.
        super(component, root, 2);
        this.button = button;
        this.image = image;
        this.topCard = topCard;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.leftCard = leftCard;
        this.centerCard = centerCard;
        this.optionCardA = optionCardA;
        this.optionCardB = optionCardB;
        this.optionCardC = optionCardC;
        this.optionCardD = optionCardD;
    }

    public abstract void setViewModel(FindIdCompleteViewModel viewModel);
}
