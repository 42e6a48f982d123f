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

/**
 * Abstract holder for a card with a title, eight included item layouts, a recycler and a more
 * button. section is public and has no setter declared here.
 */
public abstract class CardGridBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final AppCompatTextView titleView;
    public final FrameLayout container;
    public final IncludedLayout item1;
    public final IncludedLayout item2;
    public final IncludedLayout item3;
    public final IncludedLayout item4;
    public final IncludedLayout item5;
    public final IncludedLayout item6;
    public final IncludedLayout item7;
    public final IncludedLayout item8;
    public final View divider;
    public final RecyclerView recycler;
    public final Button moreButton;
    public final AppCompatTextView footerText;
    public MyInfoSnsViewModel section;

    /**
     * The eight IncludedLayout parameters share one type, so passing them in a different order
     * still compiles but fills item1 through item8 with the wrong layouts.
     */
    public CardGridBinding(DataBindingComponent dataBindingComponent, View view, MaterialCardView cardView, AppCompatTextView titleView, FrameLayout container, IncludedLayout item1, IncludedLayout item2, IncludedLayout item3, IncludedLayout item4, IncludedLayout item5, IncludedLayout item6, IncludedLayout item7, IncludedLayout item8, View divider, RecyclerView recycler, Button moreButton, AppCompatTextView footerText) {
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
