/*
 * Binds one image cell of a review item. It loads the cell's image, shows or hides the image view
 * from the cell's login state, sets the container's width, and routes container clicks back to the
 * cell with the current position. setVariable stores the cell or the position and sets a dirty
 * bit, and invalidateAll forces a full pass. executeBindings applies views only when the cell bit
 * or the full-pass bit is set. Clicks arrive through mCallback58 in handleClick, which reads the
 * fields at click time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewExtensionsKt;
import app.binding.adapters.ImageViewsKt;

import callback.ClickHandler;
import callback.ClickListener;

import jalvitro.mobile.domain.model.template.ImageTemplate;
import jalvitro.mobile.domain.model.ui.auth.LoginRequiredState;
import jalvitro.mobile.ui.component.review.ReviewUserImageCell;

public final class ReviewUserImageBinding extends GenericItemBinding implements ClickHandler
{
    /**
     * Maps a layout view id to slot 2 of the bindings array.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final ClickListener mCallback58;
    /**
     * Bit 0x1 marks a new cell, 0x2 a new position and 0x4 a full pass.
     */
    public long mDirtyFlags;
    /** The image view and its container (the base's primary and secondary views), the bound cell and its position. */
    public final Object imageView;
    public final Object container;
    public Object mImageCell;
    public Object mPosition;
    
    static {
        (VIEWS_WITH_IDS = new SparseIntArray()).put(2131362840, 2);
    }
    
    public ReviewUserImageBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // Slot 0 is the container, 1 the image view and 2 the view mapped by id.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, ReviewUserImageBinding.VIEWS_WITH_IDS));
    }

    private ReviewUserImageBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        super(dataBindingComponent, view, (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[0]);
        final AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[1];
        final ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        final ImageView extraImageView = (ImageView) bindings[2];
        this.imageView = this.primaryView;
        this.container = this.secondaryView;
        this.mDirtyFlags = -1L;
        ((AppCompatImageView) this.imageView).setTag(null);
        ((ConstraintLayout) this.container).setTag(null);
        this.setRootTag(view);
        // Created before invalidateAll(), so it exists when the first pass attaches it to the container. Id 1
        // comes back as n in onClick.
        this.mCallback58 = new ClickListener(this, 1);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ReviewUserImageCell mImageCell = (ReviewUserImageCell) this.mImageCell;
        // Only the cell and full-pass bits matter here. A position change (0x2) updates no view,
        // because handleClick reads mPosition when the click happens.
        final long n = mDirtyFlags & 0x5L;
        boolean noAccessToken = false;
        LoginRequiredState loginRequiredState;
        ImageTemplate image;
        boolean isSingleImage;
        if (n != 0L) {
            if (mImageCell != null) {
                loginRequiredState = mImageCell.getLoginRequiredState();
                image = mImageCell.getImage();
                isSingleImage = mImageCell.isSingleImage();
            }
            else {
                isSingleImage = false;
                loginRequiredState = null;
                image = null;
            }
            if (loginRequiredState != null) {
                noAccessToken = loginRequiredState.getHasAccessToken();
            }
            // Inverts the token flag. When the login state reports an access token, the image view
            // is hidden; with no cell or no login state, it stays visible.
            noAccessToken ^= true;
        }
        else {
            isSingleImage = false;
            loginRequiredState = null;
            image = null;
        }
        if (n != 0L) {
            ViewExtensionsKt.setVisibleOrGone((AppCompatImageView) this.imageView, noAccessToken);
            ImageViewsKt.loadImageWithDefaults((AppCompatImageView) this.imageView, image, null, null, true);
            ViewExtensionsKt.bindClickWithLoginCheck((ConstraintLayout) this.container, this.mCallback58, loginRequiredState, null);
            final ConstraintLayout container = (ConstraintLayout) this.container;
            // The container width depends on whether the cell holds a single image, together with
            // a dimension resource read in pixels.
            ViewExtensionsKt.setMatchParentWidth(container, isSingleImage, container.getResources().getDimension(2131165405));
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public final void handleClick(final int n, final View view) {
        // Ignores the listener id and the view. A null cell makes the click do nothing, and a null
        // position is passed on as is.
        final ReviewUserImageCell mImageCell = (ReviewUserImageCell) this.mImageCell;
        final Integer mPosition = (Integer) this.mPosition;
        if (mImageCell != null) {
            mImageCell.onImageClick(mPosition);
        }
    }
    
    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Id 38 takes the cell and id 39 the position. A value of the wrong type throws
        // ClassCastException, and any other id returns false.
        if (38 == n) {
            this.mImageCell = (ReviewUserImageCell) o;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(38);
            this.requestRebind();
        }
        else {
            if (39 != n) {
                return false;
            }
            this.mPosition = (Integer) o;
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(39);
            this.requestRebind();
        }
        return true;
    }
}
