/*
 * Binds a title and an optional subtitle to two text views in a LinearLayout. setTitle and
 * setSubtitle, or setVariable with ids 27 and 74, store a string and set bit 0x1 or 0x2, while
 * invalidateAll sets 0x4. executeBindings writes the title when 0x5 matches, and the subtitle with
 * its visibility when 0x6 matches.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import app.binding.adapters.ViewExtensionsKt;
import app.core.TextViewExtensionsKt;

public final class TitleSubtitleBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayout rootLayout;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;

    public long dirtyFlags;
    public String subtitleText;
    public String titleText;

    public TitleSubtitleBinding(DataBindingComponent component, View view) {
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    private TitleSubtitleBinding(DataBindingComponent component, View view, Object[] objects) {
        // No observable fields are tracked (count 0).
        super(component, view, 0);
        this.rootLayout = (LinearLayout) objects[0];
        // This is overwritten with 0x4 by the invalidateAll() call at the end of the constructor.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.titleView = (AppCompatTextView) objects[1];
        this.titleView.setTag(null);
        this.subtitleView = (AppCompatTextView) objects[2];
        this.subtitleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // A non-String argument fails the cast with ClassCastException; any other id returns
        // false.
        if (27 == variableId) {
            setTitle((String) obj);
            return true;
        } else if (74 == variableId) {
            setSubtitle((String) obj);
            return true;
        } else {
            return false;
        }
    }

    public final void setTitle(String title) {
        this.titleText = title;
        synchronized (this) {
            // Only 0x1 is set, so the next pass rewrites the title and leaves the subtitle
            // untouched.
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

    public final void setSubtitle(String subtitle) {
        this.subtitleText = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        boolean subtitleVisible;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Bits are read and cleared together under the lock, so a setter running during this
            // pass marks the next pass.
            this.dirtyFlags = 0;
        }

        String title = this.titleText;
        String subtitle = this.subtitleText;

        // Example: setSubtitle("") sets 0x2, 0x6 matches, subtitleVisible becomes false and the
        // view is set gone with empty text; any non-empty subtitle keeps it visible.
        if ((flags & 0x6L) != 0) {
            // Hidden only for an empty string; a null subtitle still counts as visible
            subtitleVisible = (subtitle == null || !subtitle.isEmpty());
        } else {
            // This value is never read, because the subtitle write below uses the same 0x6 mask.
            subtitleVisible = false;
        }

        if ((flags & 0x5L) != 0) {
            TextViewExtensionsKt.setTextValue(this.titleView, title);
        }

        if ((flags & 0x6L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.subtitleView, subtitleVisible);
            TextViewExtensionsKt.setTextValue(this.subtitleView, subtitle);
        }
    }
}
