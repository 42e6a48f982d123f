/*
 * Binds a title bar layout of a back button and a title text to a TitleBarModel. setModel and a
 * change in the model's title LiveData each set a bit in dirtyFlags and then request a rebind.
 * Every method reads or writes dirtyFlags only while synchronized on the binding. executeBindings
 * takes and clears those bits, re-observes the title and writes it to titleText, and after a full
 * invalidation it wires backButton's click to callback. handleClick passes a click to the current
 * model's onBackPressed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding.adapters.ViewExtensionsKt;
import jalvitro.mobile.model.component.TitleBarModel;
import callback.ClickHandler;
import callback.ClickListener;
import app.core.TextViewExtensionsKt;

public final class AppbarCloseBinding extends ViewDataBinding implements ClickHandler {

    public final AppCompatImageView backButton;
    public final TextView titleText;
    public TitleBarModel model;
    public final ClickListener callback;
    public long dirtyFlags;

    public AppbarCloseBinding(DataBindingComponent component, View view) {
        // The 1 reserves a single observed-field slot, id 0, which executeBindings fills with the
        // title LiveData.
        super(component, view, 1);
        // Three views are mapped: os[0] is the root ConstraintLayout, os[1] the title text and
        // os[2] the back button.
        Object[] os = ViewDataBinding.mapBindings(component, view, 3, null, null);
        this.backButton = (AppCompatImageView) os[2];
        // This value does not last: the invalidateAll() call at the end of the constructor replaces it with 4.
        this.dirtyFlags = -1L;
        this.backButton.setTag(null);
        ((ConstraintLayout) os[0]).setTag(null);
        this.titleText = (TextView) os[1];
        this.titleText.setTag(null);
        setRootTag(view);
        // This must be assigned before any executeBindings() pass with bit 4 set, because that pass attaches it
        // to backButton.
        this.callback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int status) {
        // Only slot 0, the title LiveData, is observed, so any other id is not this binding's
        // change.
        if (fieldId != 0) {
            return false;
        }
        LiveData observable = (LiveData) value;
        if (status == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean b = false;
        // 75 is the only variable id this binding takes; returning false for any other id tells
        // the caller it was not handled.
        if (75 == variableId) {
            setModel((TitleBarModel) value);
            b = true;
        }
        return b;
    }

    public final void setModel(TitleBarModel model) {
        this.model = model;
        // Bit 2 alone still refreshes the title, since executeBindings tests mask 7, but it does
        // not rebind the click.
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(75);
        requestRebind();
    }

    @Override
    public final void handleClick(int index, View view) {
        // Read once into a local so the null check and the call use the same model; with no model
        // a click does nothing.
        TitleBarModel model = this.model;
        if (model != null) {
            model.onBackPressed(view);
        }
    }

    /**
     * Bit 1 means the observed title changed, bit 2 means the model was replaced, and bit 4 comes
     * from invalidateAll(). Mask 7 refreshes the title on any of them, but the click binding runs only on bit
     * 4.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TitleBarModel model = this.model;
        LiveData leftAction = null;
        String title = null;
        long dirtyFlagsLocal7 = dirtyFlags & 7L;
        if (dirtyFlagsLocal7 != 0L) {
            if (model != null) {
                leftAction = model.getTitle();
            }
            // Called even when leftAction is null, which drops the observer of a previous model's
            // title when the model is cleared.
            updateLiveDataRegistration(0, leftAction);
            if (leftAction != null) {
                title = (String) leftAction.getValue();
            }
        }
        if ((dirtyFlags & 4L) != 0L) {
            ViewExtensionsKt.bindClickWithLoginCheck(this.backButton, this.callback, null, null);
        }
        if (dirtyFlagsLocal7 != 0L) {
            TextViewExtensionsKt.bindText(this.titleText, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, discarding bits 1 and 2, which does no harm because mask 7
            // in executeBindings refreshes the title for bit 4 as well.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
