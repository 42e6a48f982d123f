/*
 * Binds an image and a count to a template item: the image is loaded into the image view, and the
 * title view's visibility follows whether the count is zero. setImage and setCount each raise
 * their own bit and request a rebind. executeBindings clears the flags under one lock and redraws
 * only the parts whose bits, or the full-refresh bit, are set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewExtensionsKt;
import app.binding.adapters.ImageViewsKt;
import jalvitro.mobile.domain.model.template.ImageTemplate;

public final class TemplateBinding extends TemplateItemBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 1 means count, 2 means image, and 4 means a full refresh from invalidateAll().
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131363998, 3);
        sViewsWithIds.put(2131364019, 4);
        sViewsWithIds.put(2131362858, 5);
    }

    public TemplateBinding(DataBindingComponent component, View view) {
        // Six slots: 0 to 2 come from binding tags and 3 to 5 from the id map.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds));
    }

    private TemplateBinding(DataBindingComponent component, View view, Object[] objs) {
        // Slots 1 to 4 become imageView, titleView, leftDivider and rightDivider, in
        // TemplateItemBinding's parameter order.
        super(component, view, (AppCompatImageView) objs[1], (AppCompatTextView) objs[2], (View) objs[3], (View) objs[4]);
        AppCompatImageView appCompatImageView = (AppCompatImageView) objs[1];
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) objs[5];
        this.imageView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objs[0];
        constraintLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Each accepted id goes through its setter, so setVariable and direct setter calls mark
        // the same bit.
        if (63 == variableId) {
            setCount((Integer) variable);
            return true;
        }
        if (30 != variableId) {
            return false;
        }
        setImage((ImageTemplate) variable);
        return true;
    }

    @Override
    public final void setImage(ImageTemplate image) {
        this.image = image;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public final void setCount(Integer count) {
        this.count = count;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(63);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Integer count = this.count;
        ImageTemplate image = this.image;
        // Mask 5 is count or full refresh; mask 6 below is image or full refresh. Example:
        // setCount(3) gives flags 1, so the image is not reloaded and the title gets false.
        long j = 5L & dirtyFlags;
        // A null count unboxes to 0, so null and 0 both give true.
        boolean zIsCountZero = j != 0L && ViewDataBinding.safeUnbox(count) == 0;
        if ((dirtyFlags & 6L) != 0L) {
            ImageViewsKt.loadImageWithDefaults(this.imageView, image, null, null, false);
        }
        if (j != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.titleView, zIsCountZero);
        }
    }
}
