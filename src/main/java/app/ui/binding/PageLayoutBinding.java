/*
 * Holds the views of a page layout as fields: six icons, a content ConstraintLayout, a frame, a
 * list, a switch and a title. It also holds PasswordViewModel slots for a subclass to fill, while
 * the constructor only stores the views it is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.card.ui.PasswordViewModel;

public abstract class PageLayoutBinding extends ViewDataBinding {
    public final AppCompatImageView iconFive;
    public final AppCompatImageView iconFour;
    public final AppCompatImageView iconOne;
    public final AppCompatImageView iconSix;
    public final AppCompatImageView iconThree;
    public final AppCompatImageView iconTwo;
    public final ConstraintLayout contentLayout;
    public final FrameLayout frameContainer;
    /**
     * A second PasswordViewModel reference, kept apart from mViewModel; nothing here assigns
     * either one.
     */
    public PasswordViewModel listener;
    /** The view model (variable 53) as the generated subclass reads it. */
    public PasswordViewModel mViewModel;
    public final RecyclerView itemList;
    public final SwitchCompat enableSwitch;
    public final TextView titleText;

    public PageLayoutBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView iconOne, AppCompatImageView iconTwo, AppCompatImageView iconThree, AppCompatImageView iconFour, AppCompatImageView iconFive, AppCompatImageView iconSix, ConstraintLayout contentLayout, FrameLayout frameContainer, RecyclerView itemList, SwitchCompat enableSwitch, TextView titleText) {
        // The 3 tells ViewDataBinding how many observable local fields a subclass may register.
        super(bindingComponent, root, 3);
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.contentLayout = contentLayout;
        this.frameContainer = frameContainer;
        this.itemList = itemList;
        this.enableSwitch = enableSwitch;
        this.titleText = titleText;
    }
}
