/*
 * Binds one review cell to a row of views and pushes its data there in a single pass. setVariable
 * stores the cell and marks bit 0x1; invalidateAll sets bit 0x2; both request a rebind.
 * executeBindings then takes the flags under the lock and reads the cell's rating, hashtags, list
 * flag and review content. It writes text and visibility to the views, so photo reviews show
 * photoView with the first image and other reviews show the text block instead. A click on the
 * root layout reaches handleClick through mClickHandler, which passes the review id to the cell's
 * click handler.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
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
import jalvitro.mobile.domain.model.ui.event.ReviewEvent;

import java.util.List;

/**
 * Binds a HomeBestReviewCell (variable 53) to a review row. Dirty bits: 0x1 means the cell was set
 * and 0x2 means a full rebind was requested by invalidateAll(). 0x4 and 0x8 are only derived inside executeBindings().
 */
public final class CellHomeBestReviewBinding extends InfoRowBinding2 implements ClickHandler {

    /**
     * Gives the two id-only views slots 9 and 10 in the array that mapBindings fills, so the
     * constructor can read them by index.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass; the
     * constructor's invalidateAll then replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView imageView;
    public final AppCompatTextView contentText;
    public final View divider;
    /**
     * handleClick ignores the source id, so every click on the row takes the same path.
     */
    public final ClickListener mClickHandler;

    static {
        sViewsWithIds.put(2131362350, 9);
        sViewsWithIds.put(2131362871, 10);
    }

    public CellHomeBestReviewBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an 11-slot array: slots 0 to 8 come from the layout's binding tags and
        // slots 9 and 10 from sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private CellHomeBestReviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[5]
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (View) bindings[2]
            );
        ConstraintLayout spacerLayout = (ConstraintLayout) bindings[9];
        AppCompatImageView guideImage = (AppCompatImageView) bindings[10];
        // Clears the binding tag each view carried so mapBindings could find it; the two id-only
        // views are left as they are.
        this.productName.setTag(null);
        this.photoView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (AppCompatImageView) bindings[3];
        this.imageView.setTag(null);
        this.contentText = (AppCompatTextView) bindings[4];
        this.contentText.setTag(null);
        this.divider = (View) bindings[8];
        this.divider.setTag(null);
        this.ratingText.setTag(null);
        this.solutionTags.setTag(null);
        this.bottomDivider.setTag(null);
        // Links the root view to this binding.
        setRootTag(root);
        // Keep this before invalidateAll(): executeBindings() hands mClickHandler to rootLayout on the 0x2 pass that invalidateAll()
        // requests.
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
        // Only variable 53 is accepted; any other id returns false and leaves the flags untouched.
        if (53 == variableId) {
            this.labelModel = (HomeBestReviewCell) variable;
            synchronized (this) {
                // OR keeps a pending 0x2, so a cell set before the first pass still gets the click
                // listener attached in that pass.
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
        // Reads the field once, and each step stops quietly on null: a click with no cell, no
        // handler or no content does nothing.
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
            // Taking the flags and clearing them under one lock means a bit set during this pass
            // stays for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        HomeBestReviewCell labelModel = this.labelModel;
        // Either bit, a new cell or a full rebind, recomputes every derived value below.
        long modelDirty = dirtyFlags & 0x3L;
        String labelModelRatingText;
        String labelModelSolutionTagsText;
        boolean notPhotoReview;
        boolean dividerVisible;
        List<ImageTemplate> contentImages;
        boolean isPhotoReview;
        boolean imagesEmpty;
        String treatmentProductName;
        String contentReviewContents;
        if (modelDirty != 0L) {
            boolean isList;
            ReviewContent content;
            if (labelModel != null) {
                labelModelRatingText = labelModel.getRating();
                isList = labelModel.isList();
                content = labelModel.getContent();
                labelModelSolutionTagsText = labelModel.getHashtags();
            } else {
                // With no cell, texts become null and isList is false, so the divider is shown.
                isList = false;
                labelModelSolutionTagsText = null;
                labelModelRatingText = null;
                content = null;
            }
            // Only a PHOTO_REVIEW type turns this off, so null content or a null type still shows
            // the text block.
            notPhotoReview = true;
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
            TreatmentReviewType photoReview = TreatmentReviewType.PHOTO_REVIEW;
            // Comparing references works because each enum constant exists once.
            isPhotoReview = contentReviewType == photoReview;
            if (contentReviewType == photoReview) {
                notPhotoReview = false;
            }
            // A null list counts as not empty and sets 0x4, but the null check when firstImage is
            // read still gives no image.
            if (contentImages != null) {
                imagesEmpty = contentImages.isEmpty();
            } else {
                imagesEmpty = false;
            }
            // 0x4L: take the first image, 0x8L: the image list is empty
            if (modelDirty != 0L) {
                // Example: images [a, b] give 0x4 and firstImage a; images [] give 0x8, so get(0)
                // is never called on an empty list.
                if (imagesEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        } else {
            // No model bit also means no 0x2, so none of these defaults reach a view.
            imagesEmpty = false;
            isPhotoReview = false;
            dividerVisible = false;
            notPhotoReview = false;
            labelModelSolutionTagsText = null;
            treatmentProductName = null;
            contentReviewContents = null;
            labelModelRatingText = null;
            contentImages = null;
        }
        ImageTemplate firstImage = (0x4L & dirtyFlags) != 0L && contentImages != null ? contentImages.get(0) : null;
        long bindDirty = dirtyFlags & 0x3L;
        // Even with 0x4 set, an empty list or a pass without model bits clears the image before it
        // is bound.
        if (bindDirty == 0L || imagesEmpty) {
            firstImage = null;
        }
        if (bindDirty != 0L) {
            TextViewExtensionsKt.setText(this.productName, treatmentProductName);
            ViewExtensionsKt.setVisibleOrGone(this.photoView, isPhotoReview);
            ImageViewsKt.setImageWithDefaults(this.photoView, firstImage, null, null, false);
            // imageView, contentText and bottomDivider all follow notPhotoReview, so they appear
            // and disappear together, opposite to photoView.
            ViewExtensionsKt.setVisibleOrGone(this.imageView, notPhotoReview);
            ViewExtensionsKt.setVisibleOrGone(this.contentText, notPhotoReview);
            TextViewExtensionsKt.setText(this.contentText, contentReviewContents);
            ViewExtensionsKt.setVisibleOrGone(this.divider, dividerVisible);
            TextViewExtensionsKt.setText(this.ratingText, labelModelRatingText);
            TextViewExtensionsKt.setText(this.solutionTags, labelModelSolutionTagsText);
            ViewExtensionsKt.setVisibleOrGone(this.bottomDivider, notPhotoReview);
        }
        // The listener is attached only on a full rebind; it need not change with the cell because
        // handleClick reads the current cell when clicked.
        if ((dirtyFlags & 0x2L) != 0L) {
            this.rootLayout.setOnClickListener(mClickHandler);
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
            // Assigns rather than ORs: 0x2 alone already drives every write in executeBindings, so
            // dropping a pending 0x1 loses nothing.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
