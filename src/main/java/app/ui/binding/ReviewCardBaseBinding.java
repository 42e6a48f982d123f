/*
 * Holds the views of a review card layout for a binding subclass to drive. The constructor stores
 * the card, its top and bottom layouts, a header binding, three ItemIconBinding rows, four
 * containers, two lists and two dividers in final fields. It passes 8 to ViewDataBinding as the
 * number of local observable fields. The class itself binds no data.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import reservation.ReservationDetailViewModel;

public abstract class ReviewCardBaseBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Not set by the constructor, so it stays null until something assigns it.
     */
    public ReservationDetailViewModel mLifecycleOwner;
    public final MaterialCardView cardView;
    public final ConstraintLayout topLayout;
    public final ConstraintLayout bottomLayout;
    /**
     * Included layouts are held as their own binding objects, so their views are reached through
     * these fields.
     */
    public final AppbarTitleBarBinding headerBinding;
    public final ItemIconBinding firstItem;
    public final ItemIconBinding secondItem;
    public final ItemIconBinding thirdItem;
    public final LinearLayout firstContainer;
    public final LinearLayout secondContainer;
    public final LinearLayout thirdContainer;
    public final FrameLayout frameContainer;
    public final LinearLayout footerContainer;
    /**
     * Each list's adapter and layout manager are left to whatever code uses this binding; the
     * constructor only stores the views.
     */
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final View firstDivider;
    public final View secondDivider;

    public ReviewCardBaseBinding(DataBindingComponent bindingComponent, View view,
        MaterialCardView cardView,
        ConstraintLayout topLayout,
        ConstraintLayout bottomLayout, AppbarTitleBarBinding headerBinding,
        ItemIconBinding firstItem, ItemIconBinding secondItem, ItemIconBinding thirdItem,
        LinearLayout firstContainer, LinearLayout secondContainer,
        LinearLayout thirdContainer, FrameLayout frameContainer,
        LinearLayout footerContainer, RecyclerView firstList,
        RecyclerView secondList, View firstDivider,
        View secondDivider) {
        // 8 sizes the parent's table of observed local fields, so field ids used by a subclass
        // must lie between 0 and 7.
        super(bindingComponent, view, 8);
        this.cardView = cardView;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.headerBinding = headerBinding;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
        this.frameContainer = frameContainer;
        this.footerContainer = footerContainer;
        this.firstList = firstList;
        this.secondList = secondList;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }
}
