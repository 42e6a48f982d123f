/*
 * Binds a TitleBarModel to a see-through app bar's back button, close button and title text. The
 * model's foreground colour, back, close and title LiveData are observed in local slots 0 to 3. A
 * change to one of them marks that slot's dirty bit, and setting a new model marks 0x10.
 * executeBindings then reruns only the groups whose bit, the model bit or the initial-bind bit is
 * set. Clicks from both buttons come back through their ClickListener ids to handleClick.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding.adapters.ImageViewsKt;
import app.binding.adapters.ViewExtensionsKt;
import app.core.TextViewExtensionsKt;
import callback.ClickHandler;
import callback.ClickListener;
import jalvitro.mobile.model.component.TitleBarModel;

/**
 * Binding of appbar_title_transparent (DataBinderMapperImpl): a see-through title bar over a list or
 * pager, with back and close buttons and a title text bound to a TitleBarModel (variable 53).
 * No evidence beyond PagerBinding / TransparentTitleListBinding (which set the model and toggle the
 * root's visibility); written after AppbarTitleBarBinding without its logo and progress bar.
 */
public final class AppbarTitleTransparentBinding extends ViewDataBinding implements ClickHandler {

    public final AppCompatImageView backButton;
    public final AppCompatImageView closeButton;
    public final TextView titleText;

    public TitleBarModel model;
    // 0x1 foreground colour, 0x2 back visibility, 0x4 close visibility, 0x8 title, 0x10 model, 0x20 initial bind.
    public long dirtyFlags;

    public final ClickListener backClickListener;
    public final ClickListener closeClickListener;

    public AppbarTitleTransparentBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 4);
        // Four views in layout index order: the root at 0, then back button, title text and close
        // button.
        Object[] views = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null);
        this.dirtyFlags = -1L;
        ((View) views[0]).setTag(null);
        this.backButton = (AppCompatImageView) views[1];
        this.backButton.setTag(null);
        this.titleText = (TextView) views[2];
        this.titleText.setTag(null);
        this.closeButton = (AppCompatImageView) views[3];
        this.closeButton.setTag(null);
        setRootTag(view);
        // Ids 1 and 2 are the clickId values handleClick receives for the back and close buttons.
        this.backClickListener = new ClickListener(this, 1);
        this.closeClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes (fieldId 0) of the four observed slots count. Slot 2 changing
        // sets 1 << 2 = 0x4, which reruns just the close-visibility group.
        if (localFieldId < 0 || localFieldId > 3 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // 53 is the only variable this binding accepts; any other id returns false so the caller
        // can try elsewhere.
        if (53 == variableId) {
            setTitleBarModel((TitleBarModel) value);
            return true;
        }
        return false;
    }

    public final void setTitleBarModel(TitleBarModel model) {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(53);
        requestRebind();
    }

    @Override
    public final void handleClick(int clickId, View view) {
        TitleBarModel local = this.model;
        // Both buttons run the model's onBackPressed; with no model set, a click does nothing.
        if (local != null && (clickId == 1 || clickId == 2)) {
            local.onBackPressed(view);
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TitleBarModel local = this.model;
        Integer fgValue = null;
        Boolean backValue = null;
        Boolean closeValue = null;
        String titleValue = null;
        // 0x31 is the foreground bit plus the model and initial-bind bits, so a new model or the
        // first bind reruns every group, while a colour change alone reruns only this one.
        if ((dirty & 0x31L) != 0L) {
            LiveData foreground = local != null ? local.getForegroundColor() : null;
            // Registering the current LiveData in slot 0 drops the previous model's observer for
            // that slot, so only the bound model's changes reach onFieldChange.
            updateLiveDataRegistration(0, foreground);
            fgValue = foreground != null ? (Integer) foreground.getValue() : null;
            // One colour tints both buttons and the title, so they always match.
            ImageViewsKt.applyTint(this.backButton, fgValue);
            ImageViewsKt.applyTint(this.closeButton, fgValue);
            TextViewExtensionsKt.setTextColorOrDefault(this.titleText, fgValue);
        }
        if ((dirty & 0x32L) != 0L) {
            LiveData back = local != null ? local.getBack() : null;
            updateLiveDataRegistration(1, back);
            backValue = back != null ? (Boolean) back.getValue() : null;
            ViewExtensionsKt.setVisibleOrGone(this.backButton, backValue);
        }
        if ((dirty & 0x34L) != 0L) {
            LiveData close = local != null ? local.getClose() : null;
            updateLiveDataRegistration(2, close);
            closeValue = close != null ? (Boolean) close.getValue() : null;
            ViewExtensionsKt.setVisibleOrGone(this.closeButton, closeValue);
        }
        if ((dirty & 0x38L) != 0L) {
            LiveData title = local != null ? local.getTitle() : null;
            updateLiveDataRegistration(3, title);
            titleValue = title != null ? (String) title.getValue() : null;
            TextViewExtensionsKt.setText(this.titleText, titleValue);
            // The title is hidden only for an empty string; a null title or null model keeps it
            // visible with no text.
            ViewExtensionsKt.setVisibleOrGone(this.titleText, !(titleValue != null && titleValue.isEmpty()));
        }
        // Click wiring runs only on a full invalidate, since the listeners are final and never
        // change.
        if ((dirty & 0x20L) != 0L) {
            ViewExtensionsKt.bindClickWithLoginCheck(this.backButton, this.backClickListener, null, null);
            ViewExtensionsKt.bindClickWithLoginCheck(this.closeButton, this.closeClickListener, null, null);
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
            // Sets only the initial-bind bit, which every group mask includes, so the next
            // executeBindings rebinds everything.
            this.dirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
