/*
 * Binds three strings and a click listener onto three TextViews inside a FrameLayout. Each
 * setVariable branch stores its value, sets its own dirty bit (0x1 to, 0x2 name, 0x4 sub value,
 * 0x8 handler) and requests a rebind, while invalidateAll sets 0x10. executeBindings takes and
 * clears the bits, then updates only the views whose bits are set, adding branch bits 0x20 to
 * 0x100 along the way. Clicks on titleImg go through mPropertyHandler to handleClick, which reads
 * handlerThis at click time.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewExtensionsKt;
import app.core.TextViewExtensionsKt;
import callback.ClickHandler;
import callback.ClickListener;

public final class FrameTextsBinding extends ViewDataBinding implements ClickHandler {

    public static final int ZERO = 0;
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final TextView routineList;
    @NonNull
    public final TextView thumbnailPreviewList;
    @NonNull
    public final TextView titleImg;
    @Nullable
    public String propertyTo;
    @Nullable
    public String propertySubValue;
    @Nullable
    public String propertyName;
    @Nullable
    public View.OnClickListener handlerThis;
    /**
     * Created once with source id 1; it passes each click back to handleClick on this binding.
     */
    public final ClickListener mPropertyHandler;
    public long dirtyFlags = -1;

    public FrameTextsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots are mapped by position with no id table: 0 the FrameLayout, 1 routineList, 2
        // thumbnailPreviewList, 3 titleImg.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, null, null);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.routineList = (TextView) bindings[1];
        this.routineList.setTag(null);
        this.thumbnailPreviewList = (TextView) bindings[2];
        this.thumbnailPreviewList.setTag(null);
        this.titleImg = (TextView) bindings[3];
        this.titleImg.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll, so the first pass, which attaches it under bit 0x10, has
        // a listener to attach.
        mPropertyHandler = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 52, 12, 74 and 43 select to, name, sub value and handler. The handler bit 0x8 is
        // never tested in executeBindings, because clicks read handlerThis when they happen.
        if (52 == variableId) {
            this.propertyTo = (String) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(52);
            requestRebind();
        } else if (12 == variableId) {
            this.propertyName = (String) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(12);
            requestRebind();
        } else if (74 == variableId) {
            this.propertySubValue = (String) variable;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(74);
            requestRebind();
        } else if (43 == variableId) {
            this.handlerThis = (View.OnClickListener) variable;
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(43);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // A null handler makes the click do nothing.
        android.view.View.OnClickListener handlerThis = this.handlerThis;
        if (handlerThis != null) {
            handlerThis.onClick(callbackArg_0);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps a setVariable call made during this
        // pass from being dropped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String propertyTo = this.propertyTo;
        String propertyName = this.propertyName;
        String propertySubValue = this.propertySubValue;
        boolean subValueVisible = false;
        boolean hasSubValue = false;
        int subValueColor = 0;

        // 0x14 covers the sub value bit and the full-invalidate bit. A non-null sub value adds
        // 0x140 and a null one adds 0xA0, and only 0x40 from these is read later.
        if ((dirtyFlags & 0x14L) != 0) {
            hasSubValue = propertySubValue != null;
            if ((dirtyFlags & 0x14L) != 0) {
                if (hasSubValue) {
                    dirtyFlags |= 0x140L;
                } else {
                    dirtyFlags |= 0xA0L;
                }
            }
            // The text colour of thumbnailPreviewList is chosen between two colour resources by
            // whether the sub value is non-null.
            subValueColor = ViewDataBinding.getColorFromResource(thumbnailPreviewList, hasSubValue ? 2131099766 : 2131100684);
        }
        boolean subValueNotEmpty = false;
        if ((dirtyFlags & 0x40L) != 0) {
            // Examples: "" gives hasSubValue true and notEmpty false, so routineList is gone.
            // "abc" makes it visible. null leaves bit 0x40 clear, so subValueVisible stays false
            // and it is gone.
            subValueNotEmpty = !(propertySubValue != null && propertySubValue.isEmpty());
        }
        if ((dirtyFlags & 0x14L) != 0 && hasSubValue) {
            subValueVisible = subValueNotEmpty;
        }

        if ((dirtyFlags & 0x14L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.routineList, subValueVisible);
            TextViewExtensionsKt.setText(this.routineList, propertySubValue);
            // The colour goes to thumbnailPreviewList even though that view's text comes from
            // propertyTo.
            this.thumbnailPreviewList.setTextColor(subValueColor);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // propertyTo fills thumbnailPreviewList and is refreshed on its own bit or on a full
            // invalidate.
            TextViewExtensionsKt.setText(this.thumbnailPreviewList, propertyTo);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener is attached only on a full invalidate, since later handler changes take
            // effect through handleClick.
            this.titleImg.setOnClickListener(mPropertyHandler);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewExtensionsKt.setText(this.titleImg, propertyName);
        }
    }

}
