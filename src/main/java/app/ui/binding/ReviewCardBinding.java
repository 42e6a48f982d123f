/*
 * Keeps typed references to each view of a review card layout, including two lists, two animation
 * views, four GraphicItem views and a scroll host, so callers use them without lookups. The
 * constructor only stores its arguments. reviewCount and reviewCard are plain fields with no
 * setters or rebind logic here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;

import app.binding.adapters.GraphicItem;
import jalvitro.mobile.custom.NestedScrollableHost;
import jalvitro.mobile.ui.component.review.ReviewContentCard;

public abstract class ReviewCardBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final AppCompatImageView avatarView;
    public final TextView nameView;
    public final ChipGroup tagGroup;
    public final ImageView thumbView;
    public final LinearLayout row1;
    public final LinearLayout row2;
    public final LinearLayout row3;
    public final LinearLayout row4;
    public final LinearLayout row5;
    /**
     * loadingView and successView are both LottieAnimationView; only their field names set them
     * apart.
     */
    public final LottieAnimationView loadingView;
    public final LottieAnimationView successView;
    public final NestedScrollableHost scrollHost;
    public final RecyclerView topList;
    public final RecyclerView bottomList;
    public final TextView titleView;
    public final TextView infoView1;
    public final TextView infoView2;
    public final TextView infoView3;
    public final TextView infoView4;
    public final TextView infoView5;
    public final TextView dateView;
    public final TextView timeView;
    public final TextView priceView;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    /**
     * stat1 to stat4 are GraphicItem instances held like the views; the constructor stores them
     * without calling anything on them.
     */
    public final GraphicItem stat1;
    public final GraphicItem stat2;
    public final GraphicItem stat3;
    public final GraphicItem stat4;
    /**
     * An Integer object, so null is possible and differs from zero.
     */
    public Integer reviewCount;
    public ReviewContentCard reviewCard;

    /**
     * Arguments are positional and many share a type (five LinearLayouts, ten TextViews), so a
     * swapped pair compiles and binds the wrong view.
     */
    public ReviewCardBinding(DataBindingComponent dataBindingComponent, View view, MaterialCardView cardView, AppCompatImageView avatarView, TextView nameView, ChipGroup tagGroup, ImageView thumbView, LinearLayout row1, LinearLayout row2, LinearLayout row3, LinearLayout row4, LinearLayout row5, LottieAnimationView loadingView, LottieAnimationView successView, NestedScrollableHost scrollHost, RecyclerView topList, RecyclerView bottomList, TextView titleView, TextView infoView1, TextView infoView2, TextView infoView3, TextView infoView4, TextView infoView5, TextView dateView, TextView timeView, TextView priceView, View divider1, View divider2, View divider3, GraphicItem stat1, GraphicItem stat2, GraphicItem stat3, GraphicItem stat4) {
        // Four observable local fields are reserved for this layout.
        super(dataBindingComponent, view, 4);
        this.cardView = cardView;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.tagGroup = tagGroup;
        this.thumbView = thumbView;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
        this.loadingView = loadingView;
        this.successView = successView;
        this.scrollHost = scrollHost;
        this.topList = topList;
        this.bottomList = bottomList;
        this.titleView = titleView;
        this.infoView1 = infoView1;
        this.infoView2 = infoView2;
        this.infoView3 = infoView3;
        this.infoView4 = infoView4;
        this.infoView5 = infoView5;
        this.dateView = dateView;
        this.timeView = timeView;
        this.priceView = priceView;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.stat1 = stat1;
        this.stat2 = stat2;
        this.stat3 = stat3;
        this.stat4 = stat4;
    }
}
