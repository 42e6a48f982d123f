/*
 * Holds a card's image, title, content layout, divider and included HospitalStatBinding; the
 * HospitalContentCard field is public and is not set by the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jalvitro.mobile.ui.component.hospitalmap.HospitalContentCard;

public abstract class HospitalCardBinding2 extends ViewDataBinding {

    public final AppCompatImageView imageView;

    public HospitalContentCard card;

    public final AppCompatTextView titleText;

    public final ConstraintLayout contentLayout;

    /**
     * Views of the included stats layout are reached through this binding, not through fields
     * here.
     */
    public final HospitalStatBinding hospitalStat;

    public final View dividerView;

    public HospitalCardBinding2(DataBindingComponent dataBindingComponent, View view, AppCompatImageView imageView, AppCompatTextView titleText, ConstraintLayout contentLayout, HospitalStatBinding hospitalStatBinding, View dividerView) {
        // Two local-field slots are reserved for observable registrations.
        super(dataBindingComponent, view, 2);
        this.imageView = imageView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.hospitalStat = hospitalStatBinding;
        this.dividerView = dividerView;
    }
}
