/*
 * Holds a card layout with an image and a title, plus a LoginViewModel item, and reserves one
 * observable field slot in the base class. Subclasses decide how the item reaches the views.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.login.LoginViewModel;

public abstract class CardImageBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public LoginViewModel item;
    public final MaterialCardView mainView;
    public final AppCompatTextView titleText;

    public CardImageBinding(final DataBindingComponent component, final View view, final AppCompatImageView imageView, final MaterialCardView mainView, final AppCompatTextView titleText) {
        super(component, view, 1);
        this.imageView = imageView;
        this.mainView = mainView;
        this.titleText = titleText;
    }

    /**
     * Left abstract. How the item is stored and what it does to imageView and titleText depends on
     * the subclass.
     */
    public abstract void setItem(final LoginViewModel item);
}
