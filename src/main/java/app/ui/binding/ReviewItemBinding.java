/*
 * Binds a review cell into a review item row. setVariable stores the cell and requests a rebind.
 * executeBindings takes the flags and derives texts, visibility, a first image and an
 * image-container alpha, then writes them to the views. Unlike the row with a plain click
 * listener, the row click is rebound on every model pass through bindLoginRequiredClick with the
 * cell's login state. Each full rebind also hides the close button and the content text after the
 * other writes. handleClick sends the review id to the cell's click handler.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.binding.adapters.ViewExtensionsKt;
import app.home.cards.HomeBestReviewCell;
import app.binding.adapters.ImageViewsKt;
import app.ui.actions.HomeEventHandler;
import callback.ClickHandler;
import callback.ClickListener;
import app.core.TextViewExtensionsKt;
import jalvitro.mobile.domain.model.enums.TreatmentReviewType;
import jalvitro.mobile.domain.model.review.ReviewContent;
import jalvitro.mobile.domain.model.template.ImageTemplate;
import jalvitro.mobile.domain.model.ui.auth.LoginRequiredState;
import jalvitro.mobile.domain.model.ui.event.ReviewEvent;

import java.util.List;

/**
 * Uses the same cell and dirty bits as CellHomeBestReviewBinding: 0x1 when the cell is set, 0x2 for a
 * full rebind, and 0x4/0x8 derived in executeBindings(). It adds a login-gated row click, a thumbnail shown only
 * for text reviews and an image container with its own alpha.
 */
public final class ReviewItemBinding extends InfoRowBinding2 implements ClickHandler {

    /**
     * Gives four id-only views slots 10 to 13; slot 12 goes to the parent constructor, and the
     * others are only read into locals.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView thumbnail;
    public final LinearLayout imageContainer;
    public final AppCompatImageView closeButton;
    public final AppCompatTextView contentText;
    public final View divider;
    /**
     * handleClick ignores the source id, so every click on the row takes the same path.
     */
    public final ClickListener mClickHandler;

    static {
        sViewsWithIds.put(2131362350, 10);
        sViewsWithIds.put(2131362840, 11);
        sViewsWithIds.put(2131363999, 12);
        sViewsWithIds.put(2131362871, 13);
    }

    public ReviewItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 14-slot array: slots 0 to 9 come from binding tags and slots 10 to
        // 13 from sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private ReviewItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[6]
                , (AppCompatImageView) bindings[1], (TextView) bindings[7]
                , (AppCompatTextView) bindings[8], (View) bindings[12]
        );
        ConstraintLayout headerLayout = (ConstraintLayout) bindings[10];
        ImageView spacerImage = (ImageView) bindings[11];
        AppCompatImageView guideImage = (AppCompatImageView) bindings[13];
        // Only the tagged views have their tags cleared; the id-mapped views in slots 10 to 13 are
        // left as they are.
        this.productName.setTag(null);
        this.photoView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbnail = (AppCompatImageView) bindings[2];
        this.thumbnail.setTag(null);
        this.imageContainer = (LinearLayout) bindings[3];
        this.imageContainer.setTag(null);
        this.closeButton = (AppCompatImageView) bindings[4];
        this.closeButton.setTag(null);
        this.contentText = (AppCompatTextView) bindings[5];
        this.contentText.setTag(null);
        this.divider = (View) bindings[9];
        this.divider.setTag(null);
        this.ratingText.setTag(null);
        this.solutionTags.setTag(null);
        setRootTag(root);
        // Keep this before invalidateAll(): the 0x2 pass that invalidateAll() requests passes mClickHandler to the
        // row-click adapter.
        mClickHandler = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only variable 53 is accepted; OR keeps the constructor's 0x2 if no pass has run yet.
        if (53 == variableId) {
            this.labelModel = (HomeBestReviewCell) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(53);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // Reads the field once, and each step stops quietly on null, so a click with no cell,
        // handler or content does nothing.
        HomeBestReviewCell labelModel = this.labelModel;
        if (labelModel != null) {
            HomeEventHandler onReviewClick = labelModel.getOnClick();
            if (onReviewClick != null) {
                ReviewContent content = labelModel.getContent();
                if (content != null) {
                    onReviewClick.invoke(content.getId());
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock keeps bits set during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        HomeBestReviewCell labelModel = this.labelModel;
        long modelDirty = dirtyFlags & 0x3L;
        // With no cell the alpha stays 0, so the image container becomes fully transparent on a
        // model pass.
        float containerAlpha = 0.0F;
        LoginRequiredState labelModelLoginRequiredState;
        String labelModelSolutionTagsText;
        boolean dividerVisible;
        List<ImageTemplate> contentImages;
        String treatmentProductName;
        boolean isPhotoReview;
        boolean isTextReview;
        boolean imagesEmpty;
        String contentReviewContents;
        String labelModelRatingText;
        if (modelDirty != 0L) {
            boolean isList;
            ReviewContent content;
            if (labelModel != null) {
                labelModelRatingText = labelModel.getRating();
                isList = labelModel.isList();
                content = labelModel.getContent();
                labelModelLoginRequiredState = labelModel.getLoginRequiredState();
                labelModelSolutionTagsText = labelModel.getHashtags();
                // Testing a one-element list is the same as testing equality with TEXT_REVIEW:
                // text reviews get 0.7, and every other type, null included, gets 0.5.
                containerAlpha = java.util.Collections.singletonList(TreatmentReviewType.TEXT_REVIEW).contains(labelModel.getContent().getReviewType()) ? 0.7F : 0.5F;
            } else {
                containerAlpha = 0.0F;
                labelModelLoginRequiredState = null;
                labelModelSolutionTagsText = null;
                content = null;
                labelModelRatingText = null;
                isList = false;
            }
            // With no cell isList is false, so the divider is shown.
            dividerVisible = !isList;
            ReviewEvent contentReviewEvent;
            TreatmentReviewType contentReviewType;
            if (content != null) {
                contentReviewEvent = content.getReviewEvent();
                contentReviewType = content.getReviewType();
                contentReviewContents = content.getReviewContents();
                contentImages = content.getImages();
            } else {
                contentReviewType = null;
                contentImages = null;
                contentReviewEvent = null;
                contentReviewContents = null;
            }
            treatmentProductName = contentReviewEvent != null ? contentReviewEvent.getTreatmentProductName() : null;
            // Both tests compare references; a null type makes both false, so photoView and
            // thumbnail are gone.
            isPhotoReview = contentReviewType == TreatmentReviewType.PHOTO_REVIEW;
            isTextReview = contentReviewType == TreatmentReviewType.TEXT_REVIEW;
            // A null list counts as not empty and sets 0x4; the null check when firstImage is read
            // still gives no image.
            if (contentImages != null) {
                imagesEmpty = contentImages.isEmpty();
            } else {
                imagesEmpty = false;
            }
            // 0x4L: take the first image, 0x8L: the image list is empty
            if (modelDirty != 0L) {
                // Example: one image gives 0x4 and firstImage is that image; zero images give 0x8,
                // so get(0) is never called.
                if (imagesEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        } else {
            // No model bit also means no 0x2, so none of these defaults reach a view.
            labelModelRatingText = null;
            isPhotoReview = false;
            isTextReview = false;
            labelModelLoginRequiredState = null;
            labelModelSolutionTagsText = null;
            contentReviewContents = null;
            imagesEmpty = false;
            dividerVisible = false;
            contentImages = null;
            treatmentProductName = null;
        }
        ImageTemplate firstImage = (0x4L & dirtyFlags) != 0L && contentImages != null ? contentImages.get(0) : null;
        long bindDirty = dirtyFlags & 0x3L;
        // Clears the image on an empty list or on a pass without model bits, even if 0x4 is set.
        if (bindDirty == 0L || imagesEmpty) {
            firstImage = null;
        }
        if (bindDirty != 0L) {
            TextViewExtensionsKt.setText(this.productName, treatmentProductName);
            ViewExtensionsKt.setVisibleOrGone(this.photoView, isPhotoReview);
            ImageViewsKt.setImageWithDefaults(this.photoView, firstImage, null, null, true);
            // Rebound on each model pass because it depends on the cell's login state;
            // mClickHandler is the action it runs.
            ViewExtensionsKt.bindLoginRequiredClick(this.rootLayout, mClickHandler, labelModelLoginRequiredState);
            // Only text reviews show the thumbnail; the content text's visibility does not depend
            // on the review type.
            ViewExtensionsKt.setVisibleOrGone(this.thumbnail, isTextReview);
            TextViewExtensionsKt.setText(this.contentText, contentReviewContents);
            ViewExtensionsKt.setVisibleOrGone(this.divider, dividerVisible);
            TextViewExtensionsKt.setText(this.ratingText, labelModelRatingText);
            TextViewExtensionsKt.setText(this.solutionTags, labelModelSolutionTagsText);
            // setAlpha exists on View from API 11, hence the version check.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
                this.imageContainer.setAlpha(containerAlpha);
            }
        }
        // Runs after the model writes, so after a full rebind contentText is gone even though its
        // text was just set; a pass with only 0x1 leaves its visibility unchanged.
        if ((dirtyFlags & 0x2L) != 0L) {
            AppCompatImageView closeButton = this.closeButton;
            Boolean visible = Boolean.FALSE;
            ViewExtensionsKt.setVisibleOrGone(closeButton, visible);
            ViewExtensionsKt.setVisibleOrGone(this.contentText, visible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, counts as pending work.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 outright, since that bit alone drives every model write and the hiding
            // step.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
