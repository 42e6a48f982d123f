/*
 * Binds a SolutionTagCell to a card with one title text; clicking the title passes the cell's
 * title to the cell's onClick lambda. A variant int chosen at construction selects a switch branch
 * in each method, and each branch shown performs the same steps. Dirty bit 0x1 marks a new cell
 * and 0x4 a full refresh. executeBindings sets the title when either bit is set and attaches the
 * click listener only on a full refresh.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import jalvitro.mobile.ui.component.search.SolutionTagCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import callback.ClickHandler;
import callback.ClickListener;
import app.core.TextViewExtensionsKt;

public final class SolutionTagCellBinding extends ViewDataBinding implements ClickHandler {

    /**
     * The bound cell, read both when binding and at click time.
     */
    public SolutionTagCell mTag;
    /**
     * Fixed at construction; it selects the switch branch in each method below.
     */
    public final int variant;
    /**
     * Bits: 0x1 means the cell changed, and 0x4 means a full refresh from invalidateAll.
     */
    public long mDirtyFlags;
    public final TextView titleText;
    public final ClickListener clickListener;

    public SolutionTagCellBinding(DataBindingComponent bindingComponent, View root,
            int variant) {
        // Two slots with no id-only views: the card root at 0 and the title text at 1.
        this(bindingComponent, root, variant, ViewDataBinding.mapBindings(
                bindingComponent, root, 2, null, null));
    }
    private SolutionTagCellBinding(DataBindingComponent bindingComponent, View root,
            int variant, Object[] bindings) {
        // The 0 registers no observable local fields.
        super(bindingComponent, root, 0);
        this.variant = variant;
        // Both branches map the same two views, clear their tags, create the click listener with
        // source id 1 and request the first binding.
        switch (variant) {
            case 1: {
                this.mDirtyFlags = -1L;
                ((MaterialCardView) bindings[0]).setTag(null);
                this.titleText = (TextView) bindings[1];
                this.titleText.setTag(null);
                setRootTag(root);
                // listeners
                this.clickListener = new ClickListener(this, 1);
                invalidateAll();
                break;
            }
            default: {
                this.mDirtyFlags = -1L;
                ((MaterialCardView) bindings[0]).setTag(null);
                this.titleText = (TextView) bindings[1];
                this.titleText.setTag(null);
                setRootTag(root);
                // listeners
                this.clickListener = new ClickListener(this, 1);
                invalidateAll();
                break;
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (this.variant) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        switch (this.variant) {
            case 0:
                // Id 38 stores the cell, sets 0x1 and schedules a rebind.
                if (38 == variableId) {
                    this.mTag = (SolutionTagCell) variable;
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    notifyPropertyChanged(38);
                    requestRebind();
                } else {
                    // Id 39 returns true, but its value is only cast to Integer and sets no dirty
                    // bit; a non-Integer value throws ClassCastException. Other ids return false.
                    if (39 != variableId) {
                        return false;
                    }
                    Integer index = (Integer) variable;
                }
                return true;
            default:
                if (38 == variableId) {
                    this.mTag = (SolutionTagCell) variable;
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    notifyPropertyChanged(38);
                    requestRebind();
                } else {
                    if (39 != variableId) {
                        return false;
                    }
                    Integer index = (Integer) variable;
                }
                return true;
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        switch (this.variant) {
            case 0: {
                // The cell is read at click time, and a missing cell or lambda makes the click do
                // nothing; sourceId is not checked because only one listener is created.
                SolutionTagCell tag = this.mTag;
                if (tag != null) {
                    Function1<String, Unit> tagOnClick = tag.getOnClick();
                    if (tagOnClick != null) {
                        tagOnClick.invoke(tag.getTitle());
                    }
                }
                return;
            }
            default: {
                SolutionTagCell tag = this.mTag;
                if (tag != null) {
                    Function1<String, Unit> tagOnClick = tag.getOnClick();
                    if (tagOnClick != null) {
                        tagOnClick.invoke(tag.getTitle());
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void executeBindings() {
        switch (this.variant) {
            case 0: {
                long dirtyFlags;
                synchronized(this) {
                    // The snapshot is taken and the flags cleared under the lock, so a setVariable
                    // during binding marks work for the next pass.
                    dirtyFlags = mDirtyFlags;
                    mDirtyFlags = 0L;
                }
                SolutionTagCell tag = this.mTag;
                // Mask 0x5: a new cell (0x1) or a full refresh (0x4) rewrites the title, and with
                // no cell the title is set to null.
                long tagDirtyFlags = 0x5L & dirtyFlags;
                String tagTitle = tagDirtyFlags != 0L && tag != null ? tag.getTitle() : null;
                // The listener is attached only on the full-refresh bit, so setVariable alone
                // never attaches it again.
                if ((dirtyFlags & 0x4L) != 0L) {
                    this.titleText.setOnClickListener(this.clickListener);
                }
                if (tagDirtyFlags != 0L) {
                    TextViewExtensionsKt.setText(this.titleText, tagTitle);
                }
                return;
            }
            default: {
                long dirtyFlags;
                synchronized(this) {
                    dirtyFlags = mDirtyFlags;
                    mDirtyFlags = 0L;
                }
                SolutionTagCell tag = this.mTag;
                long tagDirtyFlags = 0x5L & dirtyFlags;
                String tagTitle = tagDirtyFlags != 0L && tag != null ? tag.getTitle() : null;
                if ((dirtyFlags & 0x4L) != 0L) {
                    this.titleText.setOnClickListener(this.clickListener);
                }
                if (tagDirtyFlags != 0L) {
                    TextViewExtensionsKt.setText(this.titleText, tagTitle);
                }
                return;
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        switch (this.variant) {
            case 0: {
                boolean pending;
                synchronized(this) {
                    // Pending means any bit is still set, including the all-ones value from
                    // construction.
                    if (mDirtyFlags != 0L) {
                        pending = true;
                    } else {
                        pending = false;
                    }
                }
                return pending;
            }
            default: {
                boolean pending;
                synchronized(this) {
                    if (mDirtyFlags != 0L) {
                        pending = true;
                    } else {
                        pending = false;
                    }
                }
                return pending;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        switch (this.variant) {
            case 0:
                synchronized(this) {
                    // Replaces the flags with 0x4 so the next pass attaches the listener and
                    // writes the title.
                    mDirtyFlags = 0x4L;
                }
                requestRebind();
                return;
            default:
                synchronized(this) {
                    mDirtyFlags = 0x4L;
                }
                requestRebind();
                return;
        }
    }
}
