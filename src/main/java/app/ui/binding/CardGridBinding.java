/*
 * Keeps typed references to a card layout's views, including eight nested bindings of one included
 * row layout, so callers reach them without view lookups. The constructor only stores each
 * argument. No method here reads the views or the section model, so filling the card is left to
 * whatever uses these references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.mypage.MyInfoSnsViewModel;

public abstract class CardGridBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final AppCompatTextView titleView;
    public final FrameLayout container;
    /**
     * item1 to item8 are bindings, not views: each carries its own views and state, and its root
     * is reached through that binding.
     */
    public final LayoutMyInfoBindingImpl item1;
    public final LayoutMyInfoBindingImpl item2;
    public final LayoutMyInfoBindingImpl item3;
    public final LayoutMyInfoBindingImpl item4;
    public final LayoutMyInfoBindingImpl item5;
    public final LayoutMyInfoBindingImpl item6;
    public final LayoutMyInfoBindingImpl item7;
    public final LayoutMyInfoBindingImpl item8;
    public final View divider;
    public final RecyclerView recycler;
    public final Button moreButton;
    public final AppCompatTextView footerText;
    /**
     * Plain field with no setter in this class, so assigning it schedules no rebind.
     */
    public MyInfoSnsViewModel section;

    public CardGridBinding(DataBindingComponent dataBindingComponent, View view, MaterialCardView cardView, AppCompatTextView titleView, FrameLayout container, LayoutMyInfoBindingImpl item1, LayoutMyInfoBindingImpl item2, LayoutMyInfoBindingImpl item3, LayoutMyInfoBindingImpl item4, LayoutMyInfoBindingImpl item5, LayoutMyInfoBindingImpl item6, LayoutMyInfoBindingImpl item7, LayoutMyInfoBindingImpl item8, View divider, RecyclerView recycler, Button moreButton, AppCompatTextView footerText) {
        // The third argument tells ViewDataBinding how many observable local fields to reserve
        // listeners for, here 12.
        super(dataBindingComponent, view, 12);
        this.cardView = cardView;
        this.titleView = titleView;
        this.container = container;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.item5 = item5;
        this.item6 = item6;
        this.item7 = item7;
        this.item8 = item8;
        this.divider = divider;
        this.recycler = recycler;
        this.moreButton = moreButton;
        this.footerText = footerText;
    }
}
