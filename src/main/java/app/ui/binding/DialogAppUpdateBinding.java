/*
 * Binds an update dialog with a title, an action text and a cancel text. Four variables (a
 * selection flag, a label and two click listeners) are stored by setVariable, and each sets its
 * own dirty bit and requests a rebind. executeBindings copies and clears the bits, then updates
 * only the views whose inputs changed. The selection picks which string resource the action text
 * shows, and the label, or a default string, becomes the title. Both texts route clicks through
 * ClickListener objects into handleClick, which forwards each click to the stored listener for its
 * callback id.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import callback.ClickListener;
import app.core.TextViewExtensionsKt;

public final class DialogAppUpdateBinding extends ViewDataBinding implements ClickHandler {
    public Boolean selected;
    public String label;
    public View.OnClickListener firstClickListener;
    public View.OnClickListener secondClickListener;
    public final FrameLayout frame;
    // bit 0x1: selected, 0x2: first listener, 0x4: second listener, 0x8: label, 0x10: initial bind
    public long mDirtyFlags;
    public final TextView titleView;
    public final TextView actionView;
    public final TextView cancelView;
    /**
     * Both handlers are built once in the constructor with callback ids 2 (cancel) and 1 (action),
     * which handleClick uses to tell the two views apart.
     */
    public final ClickListener cancelClickHandler;
    public final ClickListener actionClickHandler;

    public DialogAppUpdateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private DialogAppUpdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.frame = (FrameLayout) bindings[0];
        // Starts with every bit set; the invalidateAll at the end of the constructor resets it to
        // the initial-bind bit 0x10 alone.
        this.mDirtyFlags = -1L;
        this.frame.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.actionView = (TextView) bindings[2];
        this.actionView.setTag(null);
        this.cancelView = (TextView) bindings[3];
        this.cancelView.setTag(null);
        setRootTag(root);
        this.cancelClickHandler = new ClickListener(this, 2);
        this.actionClickHandler = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each branch stores the value and sets its bit under the lock so a concurrent
        // executeBindings cannot drop it. It then notifies observers of that property id and
        // schedules a rebind. Unknown ids return false and change nothing.
        if (36 == variableId) {
            this.selected = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(36);
            requestRebind();
        }
        else if (44 == variableId) {
            this.firstClickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(44);
            requestRebind();
        }
        else if (45 == variableId) {
            this.secondClickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(45);
            requestRebind();
        }
        else if (18 == variableId) {
            this.label = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(18);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void handleClick(int callbackId, View sourceView) {
        // Callback 1 (the action text) forwards to the second listener, and callback 2 (the cancel
        // text) forwards to the first. Any other id, or a null listener, does nothing.
        if (callbackId != 1) {
            if (callbackId == 2) {
                View.OnClickListener firstClickListener = this.firstClickListener;
                if (firstClickListener != null) {
                    firstClickListener.onClick(sourceView);
                }
            }
        } else {
            View.OnClickListener secondClickListener = this.secondClickListener;
            if (secondClickListener != null) {
                secondClickListener.onClick(sourceView);
            }
        }
    }

    @Override
    public final void executeBindings()
    {
        long dirtyFlags;
        // The flags are copied and zeroed in one locked step, so bits set during this pass are
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean selected = this.selected;
        String label = this.label;
        // Mask 0x11 covers the selection bit and the initial-bind bit, so the action text is set
        // on the first bind even if no selection was ever given.
        long selectedFlags = dirtyFlags & 0x11L;
        String titleText = null;
        String actionText;
        if (selectedFlags != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset selection shows the second
            // string resource.
            boolean isSelected = ViewDataBinding.safeUnbox(selected);
            if (selectedFlags != 0L) {
                // The chosen branch is recorded only in the local copy, as bit 0x40 or 0x20.
                dirtyFlags |= isSelected ? 0x40L : 0x20L;
            }
            Resources resources;
            int stringId;
            if (isSelected) {
                resources = this.actionView.getResources();
                stringId = 2132019291;
            } else {
                resources = this.actionView.getResources();
                stringId = 2132017293;
            }
            actionText = resources.getString(stringId);
        } else {
            actionText = null;
        }
        // Mask 0x18 covers the label bit and the initial-bind bit. A null label leaves labelEmpty
        // false, so the title is set to null rather than the default. Only an empty string, such
        // as label "", picks the fallback resource.
        long labelFlags = dirtyFlags & 0x18L;
        boolean labelEmpty = false;
        if (labelFlags != 0L) {
            if (label != null) {
                labelEmpty = label.isEmpty();
            }
            if (labelFlags != 0L) {
                dirtyFlags |= labelEmpty ? 0x100L : 0x80L;
            }
        }
        long titleFlags = 0x18L & dirtyFlags;
        if (titleFlags != 0L) {
            // an empty label falls back to the default title
            titleText = labelEmpty ? this.titleView.getResources().getString(2132017297) : label;
        }
        if (titleFlags != 0L) {
            TextViewExtensionsKt.setText(this.titleView, titleText);
        }
        // Click handlers are attached only on the initial bind, because the ClickListener objects
        // never change and read the current listeners when clicked.
        if ((0x10L & dirtyFlags) != 0L) {
            this.actionView.setOnClickListener(this.actionClickHandler);
            this.cancelView.setOnClickListener(this.cancelClickHandler);
        }
        if ((dirtyFlags & 0x11L) != 0L) {
            TextViewExtensionsKt.setText(this.actionView, actionText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * All pending bits are replaced by the initial-bind bit. Since the title and action masks both
     * include 0x10, the next pass refreshes every view.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
