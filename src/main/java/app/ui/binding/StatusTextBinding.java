/*
 * Binds a status row of title, subtitle and highlight labels from three values stored on the
 * TextLabelsBinding base. Each setter stores its value, sets its own dirty bit, notifies its
 * property id and requests a rebind. executeBindings then updates only the labels whose own bit or
 * the full-rebind bit 8 is set. Changes to different values between rebinds add up in dirtyFlags,
 * so one pass applies them all.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.binding.adapters.ViewExtensionsKt;

import app.core.TextViewExtensionsKt;

public final class StatusTextBinding extends TextLabelsBinding {
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(2131363992, 4);
    }

    public StatusTextBinding(DataBindingComponent dataBindingComponent, View view) {
        // Five slots: the id in viewIndexes places its view at slot 4, and the layout's binding
        // tags fill slots 0 to 3.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, null, viewIndexes));
    }

    private StatusTextBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (AppCompatTextView) objArr[2], (AppCompatTextView) objArr[3], (AppCompatTextView) objArr[1], (View) objArr[4]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.highlightLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        this.titleLabel.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Ids 35, 76 and 62 go to the typed setters, whose casts throw on a wrong type. Other ids
        // return false.
        if (35 == i) {
            setHighlighted((Boolean) obj);
        } else if (76 == i) {
            setTitleText((String) obj);
        } else if (62 != i) {
            return false;
        } else {
            setSubtitleText((String) obj);
        }
        return true;
    }

    @Override
    public final void setHighlighted(Boolean bool) {
        this.highlighted = bool;
        synchronized (this) {
            // Bit layout: 1 highlighted, 2 title, 4 subtitle, and 8 for the full rebind set by
            // invalidateAll.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }

    @Override
    public final void setSubtitleText(String str) {
        this.subtitleText = str;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(62);
        requestRebind();
    }

    @Override
    public final void setTitleText(String str) {
        this.titleText = str;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(76);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Values are read after the flags are cleared. A setter that runs during this pass sets a
        // fresh bit and requests another rebind, so its value is not lost.
        Boolean bool = this.highlighted;
        String title = this.titleText;
        String subtitle = this.subtitleText;
        // Each mask pairs a value's bit with bit 8: 10 is 2|8 for the title, 12 is 4|8 for the
        // subtitle and 9 is 1|8 for the highlight. After setTitleText alone, dirty is 2, so only
        // 10 & 2 is nonzero and only the title label is rewritten.
        long titleDirty = 10 & dirty;
        long subtitleDirty = dirty & 12;
        if ((9 & dirty) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.highlightLabel, bool);
        }
        if (subtitleDirty != 0) {
            TextViewExtensionsKt.setText(this.subtitleLabel, subtitle);
        }
        if (titleDirty != 0) {
            TextViewExtensionsKt.setText(this.titleLabel, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 appears in all three masks, so a full rebind refreshes every label.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }
}
