/*
 * Holds the view references for two different card layouts, and the constructor picks the layout.
 * One takes a LinearLayout container, an image icon and text views and observes two local fields.
 * The other takes MaterialCardView, ConstraintLayout and SwitchCompat views and observes four.
 * Both fill the shared fields in the same slots, so code reading titleView or divider works with
 * either layout, while captionView, labelView and secondaryView hold different kinds of view
 * depending on which constructor ran.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardItemBinding2 extends ViewDataBinding {
    public Object cachedTag;
    /**
     * A LinearLayout from the first constructor and a MaterialCardView from the second; the
     * ViewGroup type fits both.
     */
    public final ViewGroup container;
    public final View secondaryView;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView bodyView;
    /**
     * A caption TextView in the first layout but the body ConstraintLayout in the second, hence
     * the plain View type.
     */
    public final View captionView;
    /**
     * The second constructor stores a SwitchCompat here, which is a TextView subclass.
     */
    public final TextView labelView;
    public final AppCompatTextView primaryView;
    public final AppCompatTextView actionView;
    public final AppCompatTextView metaView;
    public final AppCompatTextView extraView;
    public final View divider;

    // The payment-card screen's view model (PaymentCardBindingImpl, variable 53).
    public Object viewModel;

    // The my-info header (MyPageBinding) names the views of the first layout after what they show;
    // set by the first constructor only.
    public ViewGroup recentlyLayout;
    public View memberSkinView;
    public ConstraintLayout profileLayout;
    public AppCompatTextView cartTv;
    public AppCompatTextView cashTv;
    public AppCompatTextView couponTv;
    public View profileIdTv;
    public TextView skinMessageTv;
    public AppCompatTextView noSkinMessageTv;
    public AppCompatTextView pointTv;
    public AppCompatTextView scrapTv;
    public AppCompatTextView ticketTv;

    public CardItemBinding2(
            DataBindingComponent component,
            View root,
            LinearLayout container,
            AppCompatImageView icon,
            ConstraintLayout root2,
            AppCompatTextView titleView,
            AppCompatTextView subtitleView,
            AppCompatTextView bodyView,
            TextView caption,
            TextView label,
            AppCompatTextView primaryView,
            AppCompatTextView actionButton,
            AppCompatTextView metaView,
            AppCompatTextView extraView,
            View divider
    ) {
        // Two observed local fields for this layout.
        super(component, root, 2);
        this.container = container;
        this.secondaryView = icon;
        this.rootLayout = root2;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.bodyView = bodyView;
        this.captionView = caption;
        this.labelView = label;
        this.primaryView = primaryView;
        this.actionView = actionButton;
        this.metaView = metaView;
        this.extraView = extraView;
        this.divider = divider;
        // The alias fields receive the very same objects as the shared fields, so writing text
        // through cartTv or titleView changes one and the same view.
        this.recentlyLayout = container;
        this.memberSkinView = icon;
        this.profileLayout = root2;
        this.cartTv = titleView;
        this.cashTv = subtitleView;
        this.couponTv = bodyView;
        this.profileIdTv = caption;
        this.skinMessageTv = label;
        this.noSkinMessageTv = primaryView;
        this.pointTv = actionButton;
        this.scrapTv = metaView;
        this.ticketTv = extraView;
    }

    public CardItemBinding2(
            DataBindingComponent component,
            View root,
            MaterialCardView container,
            MaterialCardView secondaryView,
            ConstraintLayout root2,
            ConstraintLayout body,
            SwitchCompat checkView,
            AppCompatTextView titleView,
            AppCompatTextView subtitleView,
            AppCompatTextView bodyView,
            AppCompatTextView primaryView,
            AppCompatTextView actionButton,
            AppCompatTextView metaView,
            AppCompatTextView extraView,
            View divider
    ) {
        // Four observed local fields. The alias fields set by the first constructor stay null
        // here, so code using them must know which layout it holds.
        super(component, root, 4);
        this.container = container;
        this.secondaryView = secondaryView;
        this.rootLayout = root2;
        this.captionView = body;
        this.labelView = checkView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.bodyView = bodyView;
        this.primaryView = primaryView;
        this.actionView = actionButton;
        this.metaView = metaView;
        this.extraView = extraView;
        this.divider = divider;
    }
}
