/*
 * Abstract data-binding base for a title bar holding five image views (back, search, menu, share,
 * close), a title layout and a title text. The generated subclass's constructor finds these views
 * and hands them in here, and they stay fixed for the binding's life. The three model fields are
 * left for the subclass's abstract setters to fill and rebind from.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.explore.MainRootViewModel;
import app.receipt.upload.WebViewModel;
import jalvitro.mobile.model.component.TitleBarModel;

public abstract class AppbarWebBinding extends androidx.databinding.ViewDataBinding {
    public TitleBarModel titleBarModel;
    public MainRootViewModel headerModel;
    public WebViewModel footerModel;
    public final AppCompatImageView backImage;
    public final AppCompatImageView searchImage;
    public final AppCompatImageView menuImage;
    public final ConstraintLayout titleLayout;
    public final AppCompatImageView shareImage;
    public final AppCompatImageView closeImage;
    public final TextView titleText;

    public AppbarWebBinding(DataBindingComponent component, View view, AppCompatImageView backImage, AppCompatImageView searchImage, AppCompatImageView menuImage, ConstraintLayout titleLayout, AppCompatImageView shareImage, AppCompatImageView closeImage, TextView titleText) {
        // The third argument to ViewDataBinding is the count of observable local-field slots, so
        // up to eleven fields can be watched for change.
        super(component, view, 11);
        this.backImage = backImage;
        this.searchImage = searchImage;
        this.menuImage = menuImage;
        this.titleLayout = titleLayout;
        this.shareImage = shareImage;
        this.closeImage = closeImage;
        this.titleText = titleText;
    }

    public abstract void setHeader(MainRootViewModel mainRootViewModel);

    public abstract void setFooter(WebViewModel webViewModel);

    public abstract void setTitleBarModel(TitleBarModel titleBarModel);
}
