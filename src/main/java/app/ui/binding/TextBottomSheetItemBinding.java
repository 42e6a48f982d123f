/*
 * Renders a text bottom sheet from a BottomSheetViewModel, whose LiveData of TextBottomSheetItem
 * supplies a title, contents and two card buttons with text, style, accent color and visibility.
 * Setting the item marks bit 0x2. executeBindings then registers the item's LiveData under local
 * field 0, so each later value arrives through onFieldChange as bit 0x1 and triggers a full
 * re-read. Button clicks come back through handleClick, which pushes ModeHolder.first or
 * ModeHolder.second into the item's updates LiveData. Click listeners are attached on the full
 * rebind that invalidateAll requests.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.binding.adapters.ViewExtensionsKt;
import app.core.TextViewExtensionsKt;
import app.fragment.BottomSheetViewModel;
import app.fragment.ModeHolder;
import callback.ClickHandler;
import callback.ClickListener;
import app.core.TextViewExtensionsKt;

import jalvitro.mobile.ui.bottomsheet.text.TextBottomSheetItem;
import jalvitro.mobile.ui.bottomsheet.text.TextBottomSheetItemStylesKt;

public final class TextBottomSheetItemBinding extends BottomDialogTextBinding implements ClickHandler {
    /**
     * Index 7 is the only view placed by id, and mapBindings fills 8 slots in total.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView mboundView2;
    public final TextView mboundView6;
    /**
     * Created with source id 1 and attached to leftButton, so its clicks reach handleClick with id
     * 1. mCallback2 does the same for rightButton with id 2.
     */
    public final ClickListener mCallback1;
    public final ClickListener mCallback2;
    /**
     * Dirty bit 0x1 means the observed bottomSheetItem changed, 0x2 means the item was set, and
     * 0x4 means an initial full rebind from invalidateAll(). executeBindings() ORs higher bits into its local copy only.
     */
    public long mDirtyFlags;
    
    static {
        TextBottomSheetItemBinding.sViewsWithIds.put(2131362341, 7);
    }
    
    public TextBottomSheetItemBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, TextBottomSheetItemBinding.sViewsWithIds));
    }

    private TextBottomSheetItemBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, (MaterialCardView)bindings[3], (MaterialCardView)bindings[5], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[1]);
        // Starts with every bit set. invalidateAll() at the end of the constructor replaces this with 4.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.mboundView2 = (TextView)bindings[4];
        this.mboundView2.setTag(null);
        this.mboundView6 = (TextView)bindings[6];
        this.mboundView6.setTag(null);
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.contentsText.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(view);
        // The callbacks are built before invalidateAll, so the first bind, which attaches them
        // when bit 0x4 is set, finds both fields assigned.
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        this.invalidateAll();
    }
    
    /**
     * Only local field 0, the bottomSheetItem LiveData, is observed. fieldId 0 sets bit 0x1 and
     * returns true, and anything else returns false.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        final androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData)o;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
                changed = true;
            }
        }
        return changed;
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object o) {
        // Id 81 is forwarded to setItem and returns true. Any other id returns false.
        boolean b = true;
        if (81 != variableId) {
            b = false;
        }
        else {
            this.setItem((BottomSheetViewModel)o);
        }
        return b;
    }
    
    @Override
    public final void setItem(final BottomSheetViewModel item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x2;
        }
        this.notifyPropertyChanged(81);
        this.requestRebind();
    }
    
    @Override
    public final void handleClick(final int sourceId, final View view) {
        // Source id 1 (left button) sends ModeHolder.first and 2 (right button) sends
        // ModeHolder.second. With no item set, or with any other id, the click does nothing.
        // MutableLiveData.setValue must run on the main thread, which is where view clicks are
        // delivered.
        switch (sourceId) {
            case 1: {
                final BottomSheetViewModel item = this.item;
                if (item != null) {
                    item.getUpdates().setValue(ModeHolder.first);
                    return;
                }
                break;
            }
            case 2: {
                final BottomSheetViewModel item2 = this.item;
                if (item2 != null) {
                    item2.getUpdates().setValue(ModeHolder.second);
                }
                break;
            }
        }
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final BottomSheetViewModel item = this.item;
        // Bits 0x1, 0x2 and 0x4 all mean the item or its value may have changed, so any of them
        // re-reads every property.
        final long itemDirtyFlags = dirtyFlags & 7L;
        String leftButtonText = null;
        String contents;
        String title;
        String rightButtonText;
        int rightButtonStyle;
        int leftButtonStyle;
        int rightButtonColor;
        int leftButtonColor;
        int leftButtonVisibility;
        int contentsVisibility;
        int titleColor;
        int rightButtonVisibility;
        boolean titleVisible;
        if (itemDirtyFlags != 0L) {
            androidx.lifecycle.LiveData bottomSheetItem;
            if (item != null) {
                bottomSheetItem = item.getBottomSheetItem();
            }
            else {
                bottomSheetItem = null;
            }
            // Re-registering on each pass means a newly set item's LiveData takes over local field
            // 0 from the previous one.
            updateLiveDataRegistration(0, bottomSheetItem);
            TextBottomSheetItem value;
            if (bottomSheetItem != null) {
                value = (TextBottomSheetItem)bottomSheetItem.getValue();
            }
            else {
                value = null;
            }
            boolean rightButtonAccent;
            Boolean titleAccent;
            boolean leftButtonAccent;
            // The left style comes from a helper applied to the item rather than a getter. With no
            // value, styles are 0, accents are false and all texts are null.
            if (value != null) {
                rightButtonAccent = value.getRightButtonAccent();
                titleAccent = value.isTitleStrong();
                contents = value.getContents();
                title = value.getTitle();
                leftButtonText = value.getLeftButtonText();
                leftButtonAccent = value.getLeftButtonAccent();
                rightButtonText = value.getRightButtonText();
                rightButtonStyle = value.getRightButtonStyle();
                leftButtonStyle = TextBottomSheetItemStylesKt.getLeftButtonStyle(value);
            }
            else {
                rightButtonText = null;
                titleAccent = null;
                contents = null;
                title = null;
                leftButtonText = null;
                leftButtonStyle = 0;
                rightButtonStyle = 0;
                rightButtonAccent = false;
                leftButtonAccent = false;
            }
            if (itemDirtyFlags != 0L) {
                dirtyFlags |= rightButtonAccent ? 4096L : 2048L;
            }
            if ((dirtyFlags & 7L) != 0L) {
                dirtyFlags |= leftButtonAccent ? 256L : 128L;
            }
            final MaterialCardView rightButton = this.rightButton;
            // Accented left and right buttons share one color resource, while the non-accented
            // colors differ per button. Colors are resolved even when value is null, which gives
            // the non-accented ones.
            rightButtonColor = rightButtonAccent ? ViewDataBinding.getColorFromResource(rightButton, 2131100678) : ViewDataBinding.getColorFromResource(rightButton, 2131100676);
            // safeUnbox turns a null isTitleStrong into false, and the title then gets the
            // non-accented color.
            final boolean titleAccented = ViewDataBinding.safeUnbox(titleAccent);
            leftButtonColor = leftButtonAccent ? ViewDataBinding.getColorFromResource(this.leftButton, 2131100678) : ViewDataBinding.getColorFromResource(this.leftButton, 2131100679);
            if ((dirtyFlags & 7L) != 0L) {
                dirtyFlags |= titleAccented ? 64L : 32L;
            }
            boolean contentsEmpty;
            // Null text counts as not empty, so only an empty string hides a view. Example: null
            // contents give contentsVisibility 0, while "" gives 8.
            if (contents != null) {
                contentsEmpty = contents.isEmpty();
            }
            else {
                contentsEmpty = false;
            }
            if ((dirtyFlags & 7L) != 0L) {
                dirtyFlags |= contentsEmpty ? 16384L : 8192L;
            }
            final boolean titleEmpty = title != null ? title.isEmpty() : false;
            boolean leftButtonTextEmpty;
            if (leftButtonText != null) {
                leftButtonTextEmpty = leftButtonText.isEmpty();
            }
            else {
                leftButtonTextEmpty = false;
            }
            if ((dirtyFlags & 7L) != 0L) {
                dirtyFlags |= leftButtonTextEmpty ? 1024L : 512L;
            }
            boolean rightButtonTextEmpty;
            if (rightButtonText != null) {
                rightButtonTextEmpty = rightButtonText.isEmpty();
            }
            else {
                rightButtonTextEmpty = false;
            }
            if ((dirtyFlags & 7L) != 0L) {
                dirtyFlags |= rightButtonTextEmpty ? 16L : 8L;
            }
            titleColor = titleAccented ? ViewDataBinding.getColorFromResource(this.titleText, 2131100687) : ViewDataBinding.getColorFromResource(this.titleText, 2131100684);
            // a button or the contents with empty text is hidden (View.GONE)
            leftButtonVisibility = leftButtonTextEmpty ? 8 : 0;
            contentsVisibility = contentsEmpty ? 8 : 0;
            rightButtonVisibility = rightButtonTextEmpty ? 8 : 0;
            // The title uses setVisibleOrGone instead of a visibility int, with the same rule, so
            // a null title stays visible.
            titleVisible = !titleEmpty;
        }
        else {
            // These defaults are never written, because with none of the low three bits set the
            // block below is skipped as well.
            rightButtonText = null;
            contents = null;
            title = null;
            leftButtonStyle = 0;
            rightButtonStyle = 0;
            leftButtonColor = 0;
            rightButtonVisibility = 0;
            contentsVisibility = 0;
            rightButtonColor = 0;
            titleColor = 0;
            leftButtonVisibility = 0;
            titleVisible = false;
        }
        if ((dirtyFlags & 7L) != 0L) {
            // Every view is rewritten together on any item change, and each label gets its text
            // appearance before its text.
            TextViewExtensionsKt.setTextAppearanceRes(this.mboundView2, leftButtonStyle);
            TextViewExtensionsKt.setText(this.mboundView2, leftButtonText);
            TextViewExtensionsKt.setTextAppearanceRes(this.mboundView6, rightButtonStyle);
            TextViewExtensionsKt.setText(this.mboundView6, rightButtonText);
            this.leftButton.setVisibility(leftButtonVisibility);
            this.leftButton.setCardBackgroundColor(leftButtonColor);
            this.rightButton.setVisibility(rightButtonVisibility);
            this.rightButton.setCardBackgroundColor(rightButtonColor);
            TextViewExtensionsKt.setText(this.contentsText, contents);
            this.contentsText.setVisibility(contentsVisibility);
            ViewExtensionsKt.setVisibleOrGone(this.titleText, titleVisible);
            TextViewExtensionsKt.setText(this.titleText, title);
            this.titleText.setTextColor(titleColor);
        }
        // Only the full rebind from invalidateAll (bit 0x4) sets the click listeners, so item
        // updates do not reattach them.
        if ((dirtyFlags & 4L) != 0L) {
            this.leftButton.setOnClickListener(this.mCallback1);
            this.rightButton.setOnClickListener(this.mCallback2);
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 4 and drops any pending item bits. Bit 0x4 alone still passes the mask 7, so
            // everything is rebound and the listeners are reattached.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
}
