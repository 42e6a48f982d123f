/*
 * Shows the two review strings of a LanleVexCell's point and forwards title clicks to the cell.
 * The cell's point StateFlow is registered in observable slot 0, so an emission returns through
 * onFieldChange as bit 0x1, and setItem marks 0x2. Either bit makes executeBindings re-register
 * the current item's flow and re-read its value. The click listener is built once in the
 * constructor and attached only on the full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.binding.adapters.ViewExtensionsKt;
import app.core.TextViewExtensionsKt;
import kotlinx.coroutines.flow.StateFlow;
import app.review.listener.LanleVexCell;
import callback.ClickHandler;
import callback.ClickListener;
import jalvitro.mobile.domain.model.ui.point.PointModel;

/**
 * Binds a LanleVexCell. Dirty bits: 0x1 the cell's point flow, 0x2 the item, 0x4 full rebind
 * from invalidateAll().
 */
public final class LanleVexBinding extends LabelBinding implements ClickHandler {

	/**
	 * Two untagged views are found by id and placed at slots 4 and 5 of the six-slot array built
	 * by mapBindings.
	 */
	public static final SparseIntArray sIdsToViews = new SparseIntArray();

	static {
		sIdsToViews.put(2131363923, 4);
		sIdsToViews.put(2131363899, 5);
	}

	public long mDirtyFlags = -1L;
	public final AppCompatTextView receiptPhotoView;
	public final AppCompatTextView receiptTextView;
	public final ClickListener mClickHandler;

	public LanleVexBinding(DataBindingComponent component, View root) {
		this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 6, null, sIdsToViews));
	}

	private LanleVexBinding(DataBindingComponent component, View root, Object[] views) {
		super(component, root, (AppCompatTextView) views[1]);
		this.titleView.setTag(null);
		((ConstraintLayout) views[0]).setTag(null);
		this.receiptPhotoView = (AppCompatTextView) views[2];
		this.receiptPhotoView.setTag(null);
		this.receiptTextView = (AppCompatTextView) views[3];
		this.receiptTextView.setTag(null);
		this.setRootTag(root);
		// Created before invalidateAll() so the listener exists when the first pass, carrying bit
		// 0x4, attaches it.
		this.mClickHandler = new ClickListener(this, 1);
		this.invalidateAll();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slot 0, the cell's point flow, is the only registered observable, and any other slot is
		// rejected.
		switch(localFieldId) {
			case 0: {
				break;
			}
			default: {
				return false;
			}
		}
		StateFlow observable = (StateFlow) object;
		// Setting 0x1 is enough, since executeBindings re-reads the flow's current value itself.
		if(fieldId == 0) {
			synchronized(this) {
				this.mDirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object object) {
		if(53 == variableId) {
			this.setItem((LanleVexCell) object);
			return true;
		}
		return false;
	}

	@Override
	public final void setItem(LanleVexCell cell) {
		this.item = cell;
		synchronized(this) {
			this.mDirtyFlags |= 2L;
		}
		this.notifyPropertyChanged(53);
		this.requestRebind();
	}

	@Override
	public final void handleClick(int sourceId, View view) {
		// The item is read at click time, so a click reaches whichever cell is bound then. With no
		// item the click does nothing.
		LanleVexCell cell = this.item;
		if(cell != null) {
			cell.onClickWrite.invoke();
		}
	}

	@Override
	public final void executeBindings() {
		long flags;
		synchronized(this) {
			flags = this.mDirtyFlags;
			this.mDirtyFlags = 0x0L;
		}

		LanleVexCell cell = this.item;
		String receiptTextReview;
		String receiptPhotoReview;
		// Mask 7 covers all three bits, because a new emission, a new item and a full rebind all
		// require the flow to be re-read.
		if((flags & 7L) != 0) {
			StateFlow point;
			if(cell != null) {
				point = cell.getPoint();
			}
			else {
				point = null;
			}

			// Moves slot 0's observation to the current item's flow, so a replaced cell's flow
			// stops marking this binding dirty.
			androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, point);
			// With no item, no flow or a null value, both strings stay null and both views are set
			// to null.
			PointModel model = point != null ? (PointModel) point.getValue() : null;
			if(model != null) {
				receiptTextReview = model.getReceiptTextReview();
				receiptPhotoReview = model.getReceiptPhotoReview();
			}
			else {
				receiptPhotoReview = null;
				receiptTextReview = null;
			}
		}
		else {
			receiptPhotoReview = null;
			receiptTextReview = null;
		}
		// For example, setItem alone gives flags 0x2. Then 7 & 2 is nonzero, so the texts update,
		// while 4 & 2 is zero, so the listener keeps its earlier attachment, which reads the item
		// only when clicked.
		if((flags & 4L) != 0) {
			ViewExtensionsKt.setOnClick(titleView, mClickHandler, null, null);
		}
		if((flags & 7L) != 0) {
			TextViewExtensionsKt.setText(receiptPhotoView, receiptPhotoReview);
			TextViewExtensionsKt.setText(receiptTextView, receiptTextReview);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			return this.mDirtyFlags != 0x0L;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
			// 0x4 alone passes both the 7 and the 4 masks, so one full pass sets the texts and
			// attaches the listener.
			this.mDirtyFlags = 0x4L;
		}
		this.requestRebind();
	}
}
