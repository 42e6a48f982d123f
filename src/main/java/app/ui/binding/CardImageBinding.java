package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.google.android.material.card.MaterialCardView;

import app.login.LoginViewModel;

/**
 * Abstract holder for an image, a card and a title. setItem is left to subclasses, and this
 * constructor does not set item.
 */
public abstract class CardImageBinding extends p_2 {
    public final AppCompatImageView imageView;
    public LoginViewModel item;
    public final MaterialCardView mainView;
    public final AppCompatTextView titleText;

    public CardImageBinding(final DataBindingComponent component, final View view, final AppCompatImageView imageView, final MaterialCardView mainView, final AppCompatTextView titleText) {
        super(1, view, component);
        this.imageView = imageView;
        this.mainView = mainView;
        this.titleText = titleText;
    }

    public abstract void setItem(final LoginViewModel item);
}
