/*
 * Shows a dialog-style item built from string resource ids. setItem stores the TitleContents, sets
 * bit 1 and requests a rebind, and executeBindings resolves the ids into the title, subtitle,
 * message and action texts. Whether the item has a cancel id decides the visibility of both the
 * title view and the divider. No observable fields exist, so setItem (called directly or through
 * setVariable) and invalidateAll are the only triggers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.binding.adapters.ViewExtensionsKt;
import app.dialog.TitleContents;
import app.core.TextViewExtensionsKt;

/**
 * Binds a TitleContents to title, subtitle, message and action texts and a divider. Bit 1 marks a
 * new item and bit 2 marks the initial pass from invalidateAll().
 */
public final class MessageBinding extends androidx.databinding.ViewDataBinding {
	public static final int NONE = 0;

	public TitleContents mItem;
	public final FrameLayout mLayout;
	public final TextView mTitleView;
	public final TextView mSubtitleView;
	public long mDirtyFlags;
	public final TextView mMessageView;
	public final TextView mActionView;
	public final View mDivider;

	public MessageBinding(DataBindingComponent component, View view) {
		// Six views, slots 0 to 5, are mapped with no included layouts and no id-only views.
		this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 6, null, null));
	}

	private MessageBinding(DataBindingComponent component, View view, Object[] objects) {
		// Zero observable field slots are reserved, which is why onFieldChange never has work to
		// do.
		super(component, view, 0);
		FrameLayout layout = (FrameLayout) objects[0];
		this.mLayout = layout;
		layout.setTag((Object) null);
		TextView titleView = (TextView) objects[3];
		this.mTitleView = titleView;
		titleView.setTag((Object) null);
		TextView subtitleView = (TextView) objects[5];
		this.mSubtitleView = subtitleView;
		subtitleView.setTag((Object) null);
		// invalidateAll() at the end of the constructor overwrites this with 2.
		this.mDirtyFlags = -1L;
		this.mMessageView = (TextView) objects[1];
		this.mMessageView.setTag((Object) null);
		this.mActionView = (TextView) objects[2];
		this.mActionView.setTag((Object) null);
		View divider = (View) objects[4];
		this.mDivider = divider;
		divider.setTag((Object) null);
		this.setRootTag(view);
		this.invalidateAll();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int objectId) {
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object value) {
		boolean result = true;
		if (53 == variableId) {
			// Only id 53 is accepted, and it is routed through setItem so both paths set the same
			// bit.
			this.setItem((TitleContents) value);
		} else {
			result = false;
		}

		return result;
	}

	public final void setItem(TitleContents item) {
		this.mItem = item;
		synchronized (this) {
			this.mDirtyFlags |= (long) 1;
		}

		this.notifyPropertyChanged(53);
		this.requestRebind();
	}

	@Override
	public final void executeBindings() {
		String subTitleTxt;
		boolean isSubTitle;
		int disTxt;
		int titleTxt;
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}

		TitleContents item = this.mItem;
		// Mask 3 covers bit 1 (new item) and bit 2 (initial pass).
		long itemDirty = dirtyFlags & 3L;
		Integer titleRes = null;
		int titleR = 0;
		if (itemDirty != 0L) {
			int buttonMsg;
			if(null != item) {
				titleTxt = item.getTitle();
				disTxt = item.getDescription();
				// getCancel returns an Integer; whether it is null, not its value, decides
				// isSubTitle.
				titleRes = item.getCancel();
				buttonMsg = item.getConfirm();
			} else{
				buttonMsg = 0;
				titleTxt = 0;
				disTxt = 0;
			}
			isSubTitle = titleRes != null;
			// The confirm id is resolved into the subtitle string through the root view's context.
			subTitleTxt = this.getRoot().getContext().getString(buttonMsg);
			if(itemDirty != 0L) {
				// Bits 8 and 4 are set only on the local copy and do not overlap mask 3, so
				// textDirty below always equals itemDirty.
				dirtyFlags |= isSubTitle ? 8L : 4L;
			}
		}else {
			subTitleTxt = null;
			titleTxt = 0;
			disTxt = 0;
			isSubTitle = false;
		}

		long textDirty = dirtyFlags & 3L;
		if (textDirty != 0L) {
			// With a cancel id, say C, the title view gets C; without one it falls back to the
			// fixed resource id shown here.
			titleR = isSubTitle ? titleRes.intValue() : 2132017805;
		}
		if (textDirty != 0L) {
			// The title view and the divider share isSubTitle: both are shown when a cancel id
			// exists and both are gone otherwise, while the title text is set even when hidden.
			ViewExtensionsKt.setVisibleOrGone(this.mTitleView, isSubTitle);
			this.mTitleView.setText(titleR);
			TextViewExtensionsKt.setTextOrEmpty(this.mSubtitleView, subTitleTxt);
			// setText(int) resolves resource ids: mMessageView gets the item's title id and
			// mActionView gets its description id.
			this.mMessageView.setText(titleTxt);
			this.mActionView.setText(disTxt);
			ViewExtensionsKt.setVisibleOrGone(this.mDivider, isSubTitle);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags == 0L) {
				return false;
			}
		}

		return true;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Assigning drops a pending bit 1, but mask 3 still rebinds everything from the
			// current mItem.
			this.mDirtyFlags = (long) 2;
		}
		this.requestRebind();
	}
}
