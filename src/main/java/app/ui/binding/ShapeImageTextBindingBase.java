/*
 * Abstract binding for a single item layout that takes eighteen views in its constructor. It then
 * exposes seventeen of them a second time under other names, and dividerBottom is the only one
 * without a second name. The second names are the same objects, not extra views, so a change made
 * through either name shows on the same view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.review.listener.ConsultationReviewCell;

/**
 * Base for one item layout. Every view field is final and set once by the constructor; only
 * item can be reassigned.
 */
public abstract class ShapeImageTextBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView badgeLabel;
    @NonNull
    public final AppCompatTextView dateLabel;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final AppCompatTextView footerLabel;
    @NonNull
    public final AppCompatTextView discountLabel;
    @NonNull
    public final AppCompatTextView descriptionLabel;
    @NonNull
    public final AppCompatTextView venueLabel;
    @NonNull
    public final AppCompatTextView originalPriceLabel;
    @NonNull
    public final AppCompatTextView tagLabel;
    @NonNull
    public final AppCompatTextView priceLabel;
    @NonNull
    public final AppCompatTextView subtitleLabel;
    @NonNull
    public final ShapeableImageView thumbnailImage;
    @NonNull
    public final AppCompatTextView titleLabel;
    @NonNull
    public final AppCompatTextView statusLabel;
    @NonNull
    public final AppCompatTextView timeLabel;
    @NonNull
    public final AppCompatTextView ratingLabel;
    @NonNull
    public final AppCompatTextView reviewCountLabel;
    /**
     * Not assigned in this class, so it stays null until a subclass sets it.
     */
    public ConsultationReviewCell item;

    // The consultation card (ConsultationInfoBinding) names the same views after what they show.
    @NonNull
    public final AppCompatTextView writeReviewButton;
    @NonNull
    public final ShapeableImageView eventImageView;
    @NonNull
    public final AppCompatTextView createdAtText;
    @NonNull
    public final AppCompatTextView doctorLabel;
    @NonNull
    public final AppCompatTextView doctorText;
    @NonNull
    public final AppCompatTextView eventNameText;
    @NonNull
    public final AppCompatTextView productLabel;
    @NonNull
    public final AppCompatTextView hospitalText;
    @NonNull
    public final AppCompatTextView languageLabel;
    @NonNull
    public final AppCompatTextView languageText;
    @NonNull
    public final AppCompatTextView contentLabel;
    @NonNull
    public final AppCompatTextView contentText;
    @NonNull
    public final AppCompatTextView messengerLabel;
    @NonNull
    public final AppCompatTextView messengerText;
    @NonNull
    public final AppCompatTextView productText;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final View eventClickArea;

    /**
     * thumbnailImage is the second view parameter, not in field order; arguments must follow this
     * order or views land in the wrong fields.
     */
    public ShapeImageTextBindingBase(DataBindingComponent component, View view,
                                     AppCompatTextView badgeLabel, ShapeableImageView thumbnailImage,
                                     AppCompatTextView dateLabel, AppCompatTextView footerLabel,
                                     AppCompatTextView discountLabel, AppCompatTextView descriptionLabel,
                                     AppCompatTextView venueLabel, AppCompatTextView originalPriceLabel,
                                     AppCompatTextView tagLabel, AppCompatTextView priceLabel,
                                     AppCompatTextView subtitleLabel, AppCompatTextView titleLabel,
                                     AppCompatTextView statusLabel, AppCompatTextView timeLabel,
                                     AppCompatTextView ratingLabel, AppCompatTextView reviewCountLabel,
                                     View dividerBottom, View dividerTop) {
        // Passing 0 to super reserves no observable local fields.
        super(component, view, 0);
        this.badgeLabel = badgeLabel;
        this.thumbnailImage = thumbnailImage;
        this.dateLabel = dateLabel;
        this.footerLabel = footerLabel;
        this.discountLabel = discountLabel;
        this.descriptionLabel = descriptionLabel;
        this.venueLabel = venueLabel;
        this.originalPriceLabel = originalPriceLabel;
        this.tagLabel = tagLabel;
        this.priceLabel = priceLabel;
        this.subtitleLabel = subtitleLabel;
        this.titleLabel = titleLabel;
        this.statusLabel = statusLabel;
        this.timeLabel = timeLabel;
        this.ratingLabel = ratingLabel;
        this.reviewCountLabel = reviewCountLabel;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        // Each second name is assigned an existing view, so writeReviewButton is badgeLabel and
        // doctorText is discountLabel. Setting text on one updates the other.
        this.writeReviewButton = badgeLabel;
        this.eventImageView = thumbnailImage;
        this.createdAtText = dateLabel;
        this.doctorLabel = footerLabel;
        this.doctorText = discountLabel;
        this.eventNameText = descriptionLabel;
        this.productLabel = venueLabel;
        this.hospitalText = originalPriceLabel;
        this.languageLabel = tagLabel;
        this.languageText = priceLabel;
        this.contentLabel = subtitleLabel;
        this.contentText = titleLabel;
        this.messengerLabel = statusLabel;
        this.messengerText = timeLabel;
        this.productText = ratingLabel;
        this.priceText = reviewCountLabel;
        // eventClickArea is the top divider view, so a click listener set on it attaches to
        // dividerTop.
        this.eventClickArea = dividerTop;
    }
}
