/*
 * Abstract view binding that only stores references to five views a subclass hands in: a frame, a
 * banner pager, a card and two text views. It sets no values and observes nothing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zhpan.bannerview.BannerViewPager;

public abstract class BannerCardBinding extends ViewDataBinding {

    public BannerCardBinding(DataBindingComponent bindingComponent, View root,
                             FrameLayout frame, BannerViewPager bannerPager,
                             MaterialCardView card, AppCompatTextView titleText,
                             AppCompatTextView subtitleText) {
        // The zero is the observed-field count, so no onFieldChange callback can reach this
        // binding.
        super(bindingComponent, root, 0);
        this.frame = frame;
        this.bannerPager = bannerPager;
        this.card = card;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public final FrameLayout frame;

    public final BannerViewPager bannerPager;

    public final MaterialCardView card;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;
}
