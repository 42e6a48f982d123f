/*
 * Abstract binding that keeps an app bar's back-button image view and a TitleBarModel field;
 * subclasses implement setTitleBarModel, and the superclass is given one observable-field slot.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import jalvitro.mobile.model.component.TitleBarModel;

public abstract class AppbarHospitalMapBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatImageView backButton;

    public TitleBarModel titleBarModel;

    public AppbarHospitalMapBinding(DataBindingComponent component, View view, AppCompatImageView appCompatImageView) {
        super(component, view, 1);
        this.backButton = appCompatImageView;
    }

    public abstract void setTitleBarModel(TitleBarModel titleBarModel);
}
