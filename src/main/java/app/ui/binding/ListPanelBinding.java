/*
 * Turns a carousel card into view state. setVariable stores the card, sets dirty bit 1 and asks
 * for a rebind. executeBindings later copies and clears the dirty bits under the lock, then pushes
 * the card's title, subtitle, badge flag, item list and view pool into the views. invalidateAll
 * sets bit 2 alone, which both refreshes the card-derived views and attaches the click listener
 * and item spacing. No observable fields are tracked, so only setVariable and invalidateAll start
 * a pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.ViewExtensionsKt;
import app.binding.adapters.RecyclerViewUtils;
import callback.ClickHandler;
import callback.ClickListener;
import app.home.cards.HorizontalXlEventCarouselCard;
import app.home.cards.TitleInfo;
import app.navigation.DialogHelper;
import app.binding.adapters.RecyclerViewUtils;
import app.core.TextViewExtensionsKt;

/**
 * Binds a HorizontalXlEventCarouselCard to an image, a list and three text views. Dirty bit 1
 * marks a new card and bit 2 marks the initial pass started by invalidateAll().
 */
public final class ListPanelBinding extends AbstractRecyclerBinding implements ClickHandler {

	/**
	 * Maps one layout view id to binding slot 6, so mapBindings also returns the barrier, which
	 * has no binding expressions of its own.
	 */
	public static final SparseIntArray sViewsWithIds;
	/**
	 * Every bit starts set, but the constructor's call to invalidateAll() replaces this with 2 before any pass
	 * runs.
	 */
	public long mDirtyFlags = -1L;
	/**
	 * Built once per binding with this binding as handler and id 1; it is attached to the image
	 * view only on a pass with bit 2 set.
	 */
	public final ClickListener mClickListener;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131362033, 6);
	}

	public ListPanelBinding(DataBindingComponent component, View view) {
		// mapBindings walks the inflated tree and returns seven views, slots 0 to 6, found through
		// their binding tags plus the id map above.
		this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 7, null, sViewsWithIds));
	}

	private ListPanelBinding(DataBindingComponent component, View view, Object[] objects) {
		// Five of the mapped views go to the base class; slot 0, the ConstraintLayout root, and
		// slot 6, the barrier, are only used locally.
		super(component, view, (ImageView) objects[3], (RecyclerView) objects[5], (TextView) objects[4], (TextView) objects[1], (TextView) objects[2]);
		Barrier barrier = (Barrier) objects[6];
		((View) this.firstView).setTag((Object) null);
		((ConstraintLayout) objects[0]).setTag((Object) null);
		// Clears the binding tags that mapBindings used to locate each view, since they are no
		// longer needed once the views are mapped.
		this.rootView.setTag((Object) null);
		((View) this.secondView).setTag((Object) null);
		((View) this.thirdView).setTag((Object) null);
		((View) this.fourthView).setTag((Object) null);
		// Records this binding on the root view so it can be looked up from the view later.
		this.setRootTag(view);
		this.mClickListener = new ClickListener(this, 1);
		// Runs last, after every view field is set: it replaces the all-ones flags with bit 2 and
		// schedules the first pass.
		this.invalidateAll();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object groupId, int objectId) {
		// No observable fields are registered here, so no observer callback ever marks anything
		// dirty.
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		boolean handled = true;
		// Only variable id 53 is accepted; any other id leaves all state untouched and reports
		// false.
		if(53 == variableId) {
			this.data = (HorizontalXlEventCarouselCard) variable;
			// The card is stored before the bit is set, so the pass that sees bit 1 also sees the
			// new card.
			synchronized(this) {
				this.mDirtyFlags |= 1L;
			}
			this.notifyPropertyChanged(53);
			this.requestRebind();
		} else {
			handled = false;
		}

		return handled;
	}

	@Override
	public final void handleClick(int sourceId, View view) {
	}

	@Override
	public final void executeBindings() {
		long dirtyFlag;
		synchronized(this) {
			// Copying and clearing under the lock means a bit set while this pass runs survives
			// and triggers another pass instead of being lost.
			dirtyFlag = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}

		HorizontalXlEventCarouselCard data = (HorizontalXlEventCarouselCard) this.data;
		// Mask 3 covers both bit 1 (new card) and bit 2 (initial pass), so either one refreshes
		// everything derived from the card.
		long dataDirty = 3L & dirtyFlag;
		RecyclerView.RecycledViewPool pool = null;
		boolean subTitleVisible = false;
		boolean hasTitle;
		boolean badgeVisible;
		Object list;
		String subTitleTxt;
		String titleTxt;
		if(dataDirty != 0L) {
			TitleInfo title;
			if(data != null) {
				title = data.getTitle();
				badgeVisible = title != null && title.isBadgeVisible;
				String titleValue = title != null ? title.title : null;
				// A null or empty title hides the title view; for example, title "Events" gives
				// hasTitle true, while title "" gives false.
				hasTitle = !(titleValue == null || titleValue.length() == 0);
				list = data.getSubmittable();
				if(title != null) {
					String subTitleValue = title.subTitle;
					// subTitleVisible keeps its false default unless a title exists and its
					// subtitle has at least one character.
					if(subTitleValue != null && subTitleValue.length() != 0) {
						subTitleVisible = true;
					}
				}
				// pool stays null for a null card and is still passed on below.
				pool = data.getRecycledViewPool();
			} else {
				title = null;
				list = null;
				hasTitle = false;
				badgeVisible = false;
			}

			if(title != null) {
				subTitleTxt = title.subTitle;
				titleTxt = title.title;
			} else {
				subTitleTxt = null;
				titleTxt = null;
			}
		} else {
			list = null;
			subTitleTxt = null;
			titleTxt = null;
			hasTitle = false;
			badgeVisible = false;
		}

		if(dataDirty != 0L) {
			// The image view is passed Boolean.FALSE on every card pass, whatever the card holds.
			ViewExtensionsKt.setVisibleOrGone((ImageView) this.firstView, Boolean.FALSE);
			RecyclerViewUtils.setLinearRecycledViewPool((RecyclerView) this.rootView, pool);
			RecyclerViewUtils.bindItems((RecyclerView) this.rootView, list);
			ViewExtensionsKt.setVisibleOrGone((TextView) this.secondView, subTitleVisible);
			TextViewExtensionsKt.setTextOrEmpty((TextView) this.secondView, subTitleTxt);
			ViewExtensionsKt.setVisibleOrGone((TextView) this.thirdView, hasTitle);
			TextViewExtensionsKt.setTextOrEmpty((TextView) this.thirdView, titleTxt);
			ViewExtensionsKt.setVisibleOrGone((TextView) this.fourthView, badgeVisible);
		}

		// Bit 2 is set only by invalidateAll(), so the click listener and margin are applied once per reset,
		// not on every card change.
		if((dirtyFlag & 2L) != 0L) {
			((ImageView) this.firstView).setOnClickListener(this.mClickListener);
			RecyclerView recyclerView = (RecyclerView) this.rootView;
			RecyclerViewUtils.setItemSpacing(recyclerView, 2131165432, recyclerView, 0.0F);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			// Any set bit, including bit 2 from invalidateAll(), counts as pending.
			if(this.mDirtyFlags == 0L) {
				return false;
			}
		}

		return true;
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
			// Assigns rather than ORs, so a pending bit 1 is dropped; bit 2 alone still refreshes
			// the card views because the card mask is 3.
			this.mDirtyFlags = 2L;
		}

		this.requestRebind();
	}
}
