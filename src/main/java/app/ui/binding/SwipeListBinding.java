/*
 * Binds a consultation list screen: a swipe-refresh list of consultations with paging, an included
 * title-bar binding, a hint text and an app bar. The data view model arrives through setVariable()
 * as bit 0x10. Its photo-review text and points StateFlows and its refresh LiveData are observed
 * in slots 0, 3 and 1, and their emissions arrive through onFieldChange() as 0x1, 0x8 and 0x2.
 * executeBindings() clears the flags once per pass, reads only the values whose masks match,
 * writes the matching views and finally runs the title bar's own bindings. onLocationAction()
 * starts a refresh on the view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import jalvitro.mobile.model.component.TitleBarModel;

public final class SwipeListBinding extends AbstractRecyclerBinding implements app.ui.binding.callback.LocationActionListener {
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
  public static final SparseIntArray viewIdToIndex;
  static {
    includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    // The included layout is placed at bindings index 5 and cast to AppbarTitleBarBinding in the
    // constructor.
    includedLayouts.setIncludes(0,
          new String[]{"appbar_title_bar"},
          new int[]{5},
          new int[]{2131558437});
    viewIdToIndex = new SparseIntArray();
    // Seven slots in all; this view is found by id at slot 6, and the rest come from tags.
    viewIdToIndex.put(2131362380, 6);
  }
  // listeners
  public final app.ui.binding.callback.RefreshCallback refreshCallback;
  // The base's slots under this layout's names: the app bar, the list, the refresh layout, the
  // included title bar and the hint text.
  private final Object appBarLayout;
  private final Object list;
  private final Object refresh;
  private final Object layoutAppbar;
  private final Object consultationHint;

  public SwipeListBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 7, includedLayouts, viewIdToIndex));
  }
  private SwipeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (AppBarLayout) bindings[3], (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1]
        , (AppbarTitleBarBinding) bindings[5]
        , (AppCompatTextView) bindings[4]
        );
    // The same views go to the base class and are stored here again as Object, so each use below
    // casts them back.
    this.appBarLayout = bindings[3];
    this.list = bindings[2];
    this.refresh = bindings[1];
    this.layoutAppbar = bindings[5];
    this.consultationHint = bindings[4];
    ((AppBarLayout) this.appBarLayout).setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((RecyclerView) this.list).setTag(null);
    ((SwipeRefreshLayout) this.refresh).setTag(null);
    androidx.databinding.ViewDataBinding layoutAppbar = (AppbarTitleBarBinding) this.layoutAppbar;
    // The title bar is registered as a child binding; slot 2 in onFieldChange() is that binding
    // and marks 0x4.
    if (layoutAppbar != null) {
      setContainedBinding(layoutAppbar);
    }
    ((AppCompatTextView) this.consultationHint).setTag(null);
    setRootTag(root);
    // listeners
    refreshCallback = new app.ui.binding.callback.RefreshCallback(this, 1);
    invalidateAll();
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelPhotoReviewTextFlow(object, fieldId);
      case 1 :
        return onChangeViewModelRefreshFlow(object, fieldId);
      case 2 :
        return onChangeViewModelLayoutAppbar((AppbarTitleBarBinding) object, fieldId);
      case 3 :
        return onChangeViewModelPointsFlow(object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelPhotoReviewTextFlow(Object viewModelPhotoReviewTextFlow, int fieldId) {
    // fieldId 0 is a value change; any other id returns false and leaves the flags alone.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRefreshFlow(Object viewModelRefreshFlow, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLayoutAppbar(AppbarTitleBarBinding viewModelLayoutAppbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPointsFlow(Object viewModelPointsFlow, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    ((AppbarTitleBarBinding) layoutAppbar).setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (53 == variableId) {
      // A new data model sets 0x10, which every mask in executeBindings() except the 0x80 one
      // contains, so every flow is re-registered against it.
      this.data = (app.consultation.viewmodel.ConsultationListViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(53);
      requestRebind();
    }
    else if (49 == variableId || 67 == variableId) {
      // accepted, but not bound by this layout
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    app.consultation.viewmodel.ConsultationListViewModel data = (app.consultation.viewmodel.ConsultationListViewModel) this.data;
    app.list.DiffListManager consultations;
    TitleBarModel payload;
    consultation.ConsultationPagingListener pagingListener;
    String photoReviewText;
    boolean refreshing;
    boolean points;

    // Mask 0x9b leaves out 0x4, so a title-bar change alone skips every value read here. The
    // included binding's executePendingBindings() is still called at the end.
    if ((dirtyFlags & 0x9bL) != 0L) {
        // Consultations, the title-bar model and a new paging listener are taken only when data is
        // set or on a full rebind. With no data, all three stay null.
        if ((dirtyFlags & 0x90L) != 0L && data != null) {
            consultations = data.getConsultationsFlow();
            payload = data.getTitleBarModel();
            pagingListener = new consultation.ConsultationPagingListener(data, 0);
        } else {
            consultations = null;
            pagingListener = null;
            payload = null;
        }
        if ((dirtyFlags & 0x91L) != 0L) {
                kotlinx.coroutines.flow.StateFlow photoReviewTextFlow;
                if (data != null) {
                    photoReviewTextFlow = data.getPhotoReviewTextFlow();
                } else {
                    photoReviewTextFlow = null;
                }
                // Passing null when data is null unregisters slot 0, so an old model's flow stops
                // marking this binding dirty.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, photoReviewTextFlow);

                if (photoReviewTextFlow != null) {
                    photoReviewText = (String) photoReviewTextFlow.getValue();
                } else {
                    photoReviewText = null;
                }
        } else {
            photoReviewText = null;
        }
        if ((dirtyFlags & 0x92L) != 0L) {
                androidx.lifecycle.LiveData refreshFlow;
                if (data != null) {
                    refreshFlow = data.getRefreshFlow();
                } else {
                    refreshFlow = null;
                }
                updateLiveDataRegistration(1, refreshFlow);

                // A null flow or value unboxes to false, so the refresh indicator is turned off.
                refreshing = androidx.databinding.ViewDataBinding.safeUnbox(refreshFlow != null ? (Boolean) refreshFlow.getValue() : null);
        } else {
            refreshing = false;
        }
        if ((dirtyFlags & 0x98L) != 0L) {
                kotlinx.coroutines.flow.StateFlow pointsFlow;
                if (data != null) {
                    pointsFlow = data.getPointsFlow();
                } else {
                    pointsFlow = null;
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, pointsFlow);

                // Trace: points emits true, onFieldChange() slot 3 sets 0x8, and 0x8 matches only
                // 0x9b and 0x98. Only points is then read, and the app bar and list adapters
                // receive true.
                points = androidx.databinding.ViewDataBinding.safeUnbox(pointsFlow != null ? (Boolean) pointsFlow.getValue() : null);
        } else {
            points = false;
        }
    } else {
        consultations = null;
        pagingListener = null;
        payload = null;
        photoReviewText = null;
        refreshing = false;
        points = false;
    }
        if ((dirtyFlags & 0x98L) != 0L) {
            app.binding.adapters.ViewExtensionsKt.setAppBarDraggable((AppBarLayout) appBarLayout, points);
            app.binding.adapters.RecyclerViewUtils.setScrollable((RecyclerView) list, points);
        }
        if ((dirtyFlags & 0x90L) != 0L) {
            app.binding.adapters.RecyclerViewUtils.bindItems((RecyclerView) list, consultations);
            // A new paging listener is built on each such pass and handed to the list along with
            // the new items.
            app.binding.adapters.RecyclerViewUtils.addPagingScrollListener((RecyclerView) list, pagingListener, null);
            ((AppbarTitleBarBinding) layoutAppbar).setModel(payload);
        }
        if ((dirtyFlags & 0x80L) != 0L) {
            // This runs only on a full rebind, so the refresh listener is attached once per
            // invalidation.
            app.binding.adapters.ViewExtensionsKt.enableRefresh((SwipeRefreshLayout) refresh);
            ((SwipeRefreshLayout) refresh).setOnRefreshListener(refreshCallback);
        }
        if ((dirtyFlags & 0x92L) != 0L) {
            ((SwipeRefreshLayout) refresh).setRefreshing(refreshing);
        }
        if ((dirtyFlags & 0x91L) != 0L) {
            app.core.TextViewExtensionsKt.setText((AppCompatTextView) consultationHint, photoReviewText);
        }
        // Called on every pass, so title-bar changes marked by 0x4 are applied even when no mask
        // above matched.
        executeBindingsOn(((AppbarTitleBarBinding) layoutAppbar));
  }
  @Override
  public final void onLocationAction() {
    app.consultation.viewmodel.ConsultationListViewModel data = (app.consultation.viewmodel.ConsultationListViewModel) this.data;
    if (data != null) {
        // Launches the refresh job in the view model's scope and then clears pagingFlag. With no
        // data, nothing happens.
        app.coroutines.CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(data), null, null, new consultation.ConsultationRefreshJob(data, null), 3);
        data.pagingFlag.setValue(Boolean.FALSE);
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    // The included title bar's pending work also counts as pending for this binding.
    if (((AppbarTitleBarBinding) layoutAppbar).hasPendingBindings()) {
      return true;
    }
    return false;
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 128 is 0x80, part of every mask in executeBindings(). The title bar is reset as well, so both rebind.
      mDirtyFlags = 128L;
    }
    ((AppbarTitleBarBinding) layoutAppbar).invalidateAll();
    requestRebind();
  }
  // dirty flag: one bit per observed field or variable that needs rebinding
  public long mDirtyFlags = 0xffffffffffffffffL;
}
