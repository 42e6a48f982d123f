/*
 * Binds a footer links cell to three underlined text labels that act as links. Each label gets a
 * ClickListener with an id from 1 to 3, and clicks come back through handleClick, which calls the
 * cell's terms, privacy or location callback for id 1, 2 or 3. The labels are styled and wired
 * only on a full invalidation (bit 2). Setting the cell (variable 53) marks bit 1, which
 * executeBindings does not act on, since the click handler reads the current cell when the click
 * happens.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewExtensionsKt;
import app.home.cards.FooterLinksCell;
import callback.ClickHandler;
import callback.ClickListener;
import com.google.android.flexbox.FlexboxLayout;
import app.core.TextViewExtensionsKt;

public final class ReceiptDetailBinding extends BaseBinding implements ClickHandler {
    // Maps view ids to their index in the bindings array.
    public static final SparseIntArray idToIndex = new SparseIntArray();
    /**
     * Stays -1 until invalidateAll sets it to 2 at the end of the constructor.
     */
    public long dirtyFlags = -1L;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final ClickListener thirdClickListener;
    public final ClickListener firstClickListener;
    public final ClickListener secondClickListener;

    static {
        // Ids fill slots 4 to 7. Slots 1 to 3 are the three labels, which have no id entries here.
        idToIndex.put(2131362805, 4);
        idToIndex.put(2131363697, 5);
        idToIndex.put(2131362967, 6);
        idToIndex.put(2131363708, 7);
    }

    public ReceiptDetailBinding(final DataBindingComponent component, final View view) {
        // Eight slots: root, three labels, icon, two titles and the flexbox.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, idToIndex));
    }

    private ReceiptDetailBinding(final DataBindingComponent component, final View view, final Object[] bindings) {
        // With zero observed fields, onFieldChange has nothing to handle and returns false.
        super(0, view, component);
        AppCompatImageView iconView = (AppCompatImageView) bindings[4];
        FlexboxLayout linksLayout = (FlexboxLayout) bindings[6];
        TextView firstTitle = (TextView) bindings[5];
        TextView secondTitle = (TextView) bindings[7];
        ((ConstraintLayout) bindings[0]).setTag(null);
        firstLabel = (TextView) bindings[1];
        firstLabel.setTag(null);
        secondLabel = (TextView) bindings[2];
        secondLabel.setTag(null);
        thirdLabel = (TextView) bindings[3];
        thirdLabel.setTag(null);
        setRootTag(view);
        // firstLabel gets id 1 (terms), secondLabel id 2 (privacy) and thirdLabel id 3 (location).
        // These ids come back to handleClick.
        thirdClickListener = new ClickListener(this, 3);
        firstClickListener = new ClickListener(this, 1);
        secondClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean handled;
        if (53 == variableId) {
            // item is a base-class field, cast back to FooterLinksCell where it is used.
            item = (FooterLinksCell) variable;
            synchronized (this) {
                // Bit 1 has no effect in executeBindings, which acts only on bit 2. The new cell
                // is picked up when a click happens.
                dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(53);
            this.requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void handleClick(final int id, final View view) {
        // Any id other than 1, 2 or 3 does nothing, and so does a click before a cell is set.
        if (id != 1) {
            if (id != 2) {
                if (id == 3) {
                    final FooterLinksCell item = (FooterLinksCell) this.item;
                    if (item != null) {
                        item.getOnClickLocation().invoke();
                    }
                }
            } else {
                final FooterLinksCell item = (FooterLinksCell) this.item;
                if (item != null) {
                    item.getOnClickPrivacy().invoke();
                }
            }
        } else {
            final FooterLinksCell item = (FooterLinksCell) this.item;
            if (item != null) {
                item.getOnClickTerms().invoke();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 2 comes only from invalidateAll, so underlines and listeners are attached once, not
        // on every cell change.
        if ((dirtyFlags & 2L) != 0L) {
            TextViewExtensionsKt.setUnderline(this.firstLabel, true);
            ViewExtensionsKt.bindClickWithLoginCheck(this.firstLabel, this.firstClickListener, null, null);
            TextViewExtensionsKt.setUnderline(this.secondLabel, true);
            ViewExtensionsKt.bindClickWithLoginCheck(this.secondLabel, this.secondClickListener, null, null);
            TextViewExtensionsKt.setUnderline(this.thirdLabel, true);
            ViewExtensionsKt.bindClickWithLoginCheck(this.thirdLabel, this.thirdClickListener, null, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
