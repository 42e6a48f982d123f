/*
 * Shows a title and an optional date in two text views. setTitle ORs in bit 1 and setDate ORs in
 * bit 2, then each requests a rebind. executeBindings updates the title when bit 1 or 4 is set and
 * the date view when bit 2 or 4 is set. The date view is shown only for a non-null date and is
 * filled through setDateTextOrDefault together with a string loaded from resources.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewExtensionsKt;
import app.core.TextViewExtensionsKt;
import app.core.TextViewExtensionsKt;

import java.time.OffsetDateTime;

public final class ReviewDateBinding extends ViewDataBinding {
    public String title;
    public OffsetDateTime date;
    public long dirtyFlags;
    public final LinearLayout root;
    public final AppCompatTextView titleView;
    public final AppCompatTextView dateView;

    public ReviewDateBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null));
    }

    private ReviewDateBinding(DataBindingComponent component, View root, Object[] objects) {
        super(component, root, 0);
        LinearLayout rootLayout = (LinearLayout) objects[0];
        this.root = rootLayout;
        // Starts with every bit set, so the first pass through executeBindings() treats all fields as changed.
        this.dirtyFlags = -1L;
        this.root.setTag(null);
        this.titleView = (AppCompatTextView) objects[1];
        this.titleView.setTag(null);
        this.dateView = (AppCompatTextView) objects[2];
        this.dateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object, int index) {
        return false;
    }

    @Override
    public final boolean setVariable(int fieldId, Object value) {
        // Id 27 is the title and id 20 is the date. Any other id returns false.
        if (27 == fieldId) {
            this.setTitle((String) value);
        } else {
            if (20 != fieldId) {
                return false;
            }

            this.setDate((OffsetDateTime) value);
        }

        return true;
    }

    public final void setDate(OffsetDateTime date) {
        this.date = date;
        synchronized (this) {
            // The flag is changed under the same lock that executeBindings() uses to read and clear it.
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(20);
        this.requestRebind();
    }

    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(27);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String title = this.title;
        OffsetDateTime date = this.date;
        // Mask 6 combines bit 2 (date set) and bit 4 (full invalidation). For example, calling
        // only setTitle leaves the flags at 1, and 1 & 6 = 0, so the date view is not touched.
        long dateFlags = dirtyFlags & 6L;
        boolean visible = false;
        if (dateFlags != 0L) {
            if (date != null) {
                visible = true;
            } else {
                visible = false;
            }
        }

        // Mask 5 combines bit 1 (title set) and bit 4. Calling only setDate leaves the flags at 2,
        // and 2 & 5 = 0, so the title view is left alone.
        if ((dirtyFlags & 5L) != 0L) {
            TextViewExtensionsKt.setText(this.titleView, title);
        }

        if ((dirtyFlags & 6L) != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.dateView, visible);
            // The date is passed as it stands, null included, along with a string read from the
            // view's resources.
            app.core.TextViewExtensionsKtKt.setDateTextOrDefault(this.dateView, date, this.dateView.getResources().getString(2132018412));
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; bit 4 is in both masks used by executeBindings(), so every view is
            // rebound.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }
}
