/*
 * Connects a SelsaDexViewModel to a pull-to-refresh screen with two RecyclerViews, several text
 * labels, an image and an included title-bar binding. Observed flows and LiveData report changes
 * through onFieldChange, which only sets a dirty bit. executeBindings later takes and clears those
 * bits and pushes only the affected values into the views. The three listeners built in the
 * constructor call back into onRefresh and handleClick, which launch view-model coroutines.
 * Setting the view model through setVariable, or calling invalidateAll, sets bits that every apply
 * block tests, so that pass re-reads all values and re-registers their observers.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import jalvitro.mobile.model.component.TitleBarModel;

import app.binding.adapters.ViewExtensionsKt;
import app.binding.adapters.RecyclerViewUtils;
import callback.ClickHandler;
import callback.ClickListener;
import app.callback.RefreshCallback;
import app.callback.RefreshListener;
import app.tortenix.RefreshCoroutine;
import app.tortenix.SelsaDexViewModel;
import app.tortenix.TrackCashInfoNextClick;
import app.tortenix.TrackKebabButtonClick;
import app.core.TextViewExtensionsKt;
import app.navigation.DialogHelper;
import app.explore.MainRootViewModel;
import app.list.DiffListManager;
import app.main.MainViewModel;
import app.mypage.SwitchAction;
import app.binding.adapters.RecyclerViewUtils;
import app.core.TextViewExtensionsKt;

/**
 * Binds SelsaDexViewModel to the my-page screen and an included title bar. Bits 1 to 0x80 follow
 * observed slots 0 to 7 in A, 0x100 is the included binding, 0x200 the view model and 0x1000 a
 * full rebind.
 */
public final class FragmentCashHistoryBinding extends ScreenBindingBase implements RefreshCallback, ClickHandler {
   /**
    * Fourteen binding slots, indices 0 to 13; the same count goes to mapBindings in the public
    * constructor, and the private constructor reads slots up to 13.
    */
   public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
   /**
    * Maps view ids to slots 12 and 13 so that mapBindings also collects these views, even though
    * they have no binding expressions.
    */
   public static final SparseIntArray viewIdMap;
   /**
    * Starts with every bit set, but the constructor's invalidateAll call replaces it with the
    * full-rebind bit alone before any pass runs.
    */
   public long dirtyFlags = -1L;
   /**
    * The ids given to these listeners in the constructor (1, 2 and 3) are the source ids that
    * reach onRefresh and handleClick.
    */
   public final RefreshListener refreshListener;
   public final ClickListener cashInfoClickListener;
   public final ClickListener kebabClickListener;

   static {
      // The included layout name pairs with binding index 11, which the constructor casts to
      // AppbarMyBinding.
      String[] layoutNames = {"appbar_my"};
      includedLayouts.setIncludes(0, layoutNames, new int[]{11}, new int[]{2131558436});
      viewIdMap = new SparseIntArray();
      // Slot 12 is read as the CollapsingToolbarLayout and slot 13 as the plain View passed to the
      // base constructor.
      viewIdMap.put(2131362380, 12);
      viewIdMap.put(2131363994, 13);
   }

   public FragmentCashHistoryBinding(DataBindingComponent component, View view) {
      // mapBindings walks the inflated view tree once and returns the views and the included
      // binding by slot, which the private constructor then casts.
      this(component, view, ViewDataBinding.mapBindings(component, view, 14, includedLayouts, viewIdMap));
   }

   private FragmentCashHistoryBinding(DataBindingComponent component, View view, Object[] bindings) {
      // This slot order fixes which view each base-class field refers to; for example slot 6
      // becomes footer and slot 11 becomes the included title-bar binding, content.
      super(component, view, (AppBarLayout)bindings[3], (AppCompatImageView)bindings[6], (AppbarMyBinding)bindings[11], (RecyclerView)bindings[2],
              (RecyclerView)bindings[10], (SwipeRefreshLayout)bindings[1], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[9],
              (AppCompatTextView)bindings[5], (AppCompatTextView)bindings[7], (AppCompatTextView)bindings[8], (View)bindings[13]);
      CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout)bindings[12];
      ((AppBarLayout)this.header).setTag(null);
      ((AppCompatImageView)this.footer).setTag(null);
      // Registering the included binding as contained lets its own change notifications reach this
      // binding; the step is skipped when slot 11 was not found.
      ViewDataBinding includedBinding = (AppbarMyBinding)this.content;
      if(includedBinding != null) {
         setContainedBinding(includedBinding);
      }
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.list.setTag(null);
      ((RecyclerView)this.calendarView).setTag(null);
      ((SwipeRefreshLayout)this.refreshLayout).setTag(null);
      ((AppCompatTextView)this.firstLabel).setTag(null);
      ((AppCompatTextView)this.secondLabel).setTag(null);
      ((AppCompatTextView)this.thirdLabel).setTag(null);
      ((AppCompatTextView)this.titleText).setTag(null);
      ((AppCompatTextView)this.subtitleText).setTag(null);
      // Tags the root view so that the binding can later be looked up from it.
      this.setRootTag(view);
      this.refreshListener = new RefreshListener(this, 1);
      this.cashInfoClickListener = new ClickListener(this, 2);
      this.kebabClickListener = new ClickListener(this, 3);
      // Sets the full-rebind bit and schedules the first pass, so every view gets its first value
      // and its listeners.
      this.invalidateAll();
   }

   /**
    * Called when an observed object in slot localFieldId changes; only fieldId 0, a whole-value
    * change, ORs that slot's bit into dirtyFlags under the lock and returns true, which makes the
    * base class request a rebind. Any other fieldId, and any slot above 8, returns false and
    * requests nothing. For example, a new value on the flow registered in slot 3 sets 0x8, and the
    * next executeBindings then refreshes only the views guarded by 0x1208.
    */
   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = true;
      switch(localFieldId) {
      case 0: {
         kotlinx.coroutines.flow.StateFlow showLoadMore = (kotlinx.coroutines.flow.StateFlow)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 1L;
            }
         } else {
            changed = false;
         }
         return changed;
      }
      case 1: {
         kotlinx.coroutines.flow.StateFlow showEmpty = (kotlinx.coroutines.flow.StateFlow)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 2L;
            }
         } else {
            changed = false;
         }
         return changed;
      }
      case 2: {
         LiveData expanded = (LiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 4L;
            }
         } else {
            changed = false;
         }
         return changed;
      }
      case 3: {
         kotlinx.coroutines.flow.StateFlow refreshing = (kotlinx.coroutines.flow.StateFlow)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 8L;
            }
         } else {
            changed = false;
         }
         return changed;
      }
      case 4: {
         kotlinx.coroutines.flow.StateFlow loading = (kotlinx.coroutines.flow.StateFlow)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 0x10L;
            }
         } else {
            changed = false;
         }
         return changed;
      }
      case 5: {
         kotlinx.coroutines.flow.StateFlow footerText = (kotlinx.coroutines.flow.StateFlow)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 0x20L;
            }
         } else {
            changed = false;
         }
         return changed;
      }
      case 6: {
         kotlinx.coroutines.flow.StateFlow subtitle = (kotlinx.coroutines.flow.StateFlow)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 0x40L;
            }
         } else {
            changed = false;
         }
         return changed;
      }
      case 7: {
         kotlinx.coroutines.flow.StateFlow headerText = (kotlinx.coroutines.flow.StateFlow)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 0x80L;
            }
         } else {
            changed = false;
         }
         return changed;
      }
      case 8: {
         AppbarMyBinding content = (AppbarMyBinding)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 0x100L;
            }
         } else {
            changed = false;
         }
         return changed;
      }
      default:
         return false;
      }
   }

   /**
    * Passes the same owner to the included title-bar binding, so its LiveData observers follow the
    * same lifecycle as this binding's.
    */
   @Override
   public final void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      ((AppbarMyBinding)this.content).setLifecycleOwner(owner);
   }

   /**
    * Variable id 53 replaces the view model in pendingValue, sets 0x200 so that every block
    * depending on the view model runs again, and schedules a rebind. Ids 49 and 67 also return
    * true; any other id returns false.
    */
   @Override
   public final boolean setVariable(int variableId, Object variable) {
      if(53 == variableId) {
         this.pendingValue = (SelsaDexViewModel)variable;
         synchronized(this) {
            this.dirtyFlags |= 0x200L;
         }
         this.notifyPropertyChanged(53);
         this.requestRebind();
      } else if(49 == variableId) {
         MainViewModel activityViewModel = (MainViewModel)variable;
      } else {
         if(67 != variableId) {
            return false;
         }
         MainRootViewModel rootViewModel = (MainRootViewModel)variable;
      }
      return true;
   }

   /**
    * Reached through refreshListener, which executeBindings installs as the SwipeRefreshLayout's
    * refresh listener; it launches RefreshCoroutine in the view model's scope and does nothing
    * while no view model is set.
    */
   @Override
   public final void onRefresh() {
      SelsaDexViewModel viewModel = (SelsaDexViewModel)this.pendingValue;
      if(viewModel != null) {
         app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new RefreshCoroutine(viewModel, null), 3);
      }
   }

   /**
    * Dispatches by listener id: 2, installed on the first label, launches TrackCashInfoNextClick,
    * and 3, installed on the footer image, launches TrackKebabButtonClick, each in the view
    * model's scope. Any other id, and any click while the view model is null, does nothing.
    */
   @Override
   public final void handleClick(int sourceId, View view) {
      if(sourceId != 2) {
         if(sourceId == 3) {
            SelsaDexViewModel viewModel = (SelsaDexViewModel)this.pendingValue;
            if(viewModel != null) {
               app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new TrackKebabButtonClick(viewModel, null), 3);
            }
         }
      } else {
         SelsaDexViewModel viewModel = (SelsaDexViewModel)this.pendingValue;
         if(viewModel != null) {
            app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new TrackCashInfoNextClick(viewModel, null), 3);
         }
      }
   }

   /**
    * Reads and clears dirtyFlags in one synchronized step, so a change that arrives during the
    * pass sets fresh bits for a later pass instead of being lost. Each block tests its own slot
    * bit together with 0x1200, the view-model and full-rebind bits; for example 0x1201 is true
    * when the showLoadMore flow changed, a new view model arrived, or everything is being rebound.
    */
   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      // Read once, so every block in this pass uses the same view model; when it is null, each
      // value falls back to null or false.
      SelsaDexViewModel viewModel = (SelsaDexViewModel)this.pendingValue;
      Boolean showLoadMore;
      DiffListManager historyAdapter;
      DiffListManager tagAdapter;
      TitleBarModel titleBarModel;
      SwitchAction scrollAction;
      boolean expandedValue;
      Boolean loading;
      String footerText;
      String subtitle;
      String headerText;
      Boolean showEmpty;
      boolean refreshing;
      // 0x12ff covers slots 0 to 7 plus 0x200 and 0x1000; when only 0x100, the included binding's
      // bit, is set, nothing is read and every local keeps its default.
      if((0x12ffL & flags) != 0L) {
         if((flags & 0x1201L) != 0L) {
            kotlinx.coroutines.flow.StateFlow showLoadMoreFlow;
            if(viewModel != null) {
               showLoadMoreFlow = viewModel.showLoadMore;
            } else {
               showLoadMoreFlow = null;
            }
            // Moves slot 0's observer onto the current flow, or drops it when the flow is null, so
            // later emissions call onFieldChange with this slot; the other flows below do the same
            // for their own slots.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, showLoadMoreFlow);
            if(showLoadMoreFlow != null) {
               showLoadMore = (Boolean)showLoadMoreFlow.getValue();
            } else {
               showLoadMore = null;
            }
         } else {
            showLoadMore = null;
         }
         if((flags & 0x1202L) != 0L) {
            kotlinx.coroutines.flow.StateFlow showEmptyFlow;
            if(viewModel != null) {
               showEmptyFlow = viewModel.showEmpty;
            } else {
               showEmptyFlow = null;
            }
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, showEmptyFlow);
            if(showEmptyFlow != null) {
               showEmpty = (Boolean)showEmptyFlow.getValue();
            } else {
               showEmpty = null;
            }
         } else {
            showEmpty = null;
         }
         // The two adapters, the title-bar model and the paging callback are plain fields, not
         // observed ones, so they are read only when the view model is replaced or on a full
         // rebind.
         if((flags & 0x1200L) != 0L && viewModel != null) {
            historyAdapter = viewModel.historyAdapter;
            tagAdapter = viewModel.tagAdapter;
            titleBarModel = viewModel.titleBarModel;
            // A new SwitchAction wrapping the view model is built on each such pass and handed to
            // the paging scroll listener further down.
            scrollAction = new SwitchAction(viewModel, 4);
         } else {
            historyAdapter = null;
            tagAdapter = null;
            titleBarModel = null;
            scrollAction = null;
         }
         if((flags & 0x1204L) != 0L) {
            LiveData expanded;
            if(viewModel != null) {
               expanded = viewModel.expanded;
            } else {
               expanded = null;
            }
            // Slot 2 holds a LiveData rather than a StateFlow, so it is observed through
            // updateLiveDataRegistration, which depends on the lifecycle owner set on this
            // binding.
            this.updateLiveDataRegistration(2, expanded);
            // safeUnbox turns a null value, or a missing LiveData, into false.
            expandedValue = ViewDataBinding.safeUnbox(expanded != null ? (Boolean)expanded.getValue() : null);
         } else {
            expandedValue = false;
         }
         if((flags & 0x1208L) != 0L) {
            kotlinx.coroutines.flow.StateFlow refreshingFlow;
            if(viewModel != null) {
               refreshingFlow = viewModel.refreshing;
            } else {
               refreshingFlow = null;
            }
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, refreshingFlow);
            refreshing = ViewDataBinding.safeUnbox(refreshingFlow != null ? (Boolean)refreshingFlow.getValue() : null);
         } else {
            refreshing = false;
         }
         if((flags & 0x1210L) != 0L) {
            kotlinx.coroutines.flow.StateFlow loadingFlow;
            if(viewModel != null) {
               loadingFlow = viewModel.loading;
            } else {
               loadingFlow = null;
            }
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, loadingFlow);
            if(loadingFlow != null) {
               loading = (Boolean)loadingFlow.getValue();
            } else {
               loading = null;
            }
         } else {
            loading = null;
         }
         if((flags & 0x1220L) != 0L) {
            kotlinx.coroutines.flow.StateFlow footerTextFlow;
            if(viewModel != null) {
               footerTextFlow = viewModel.footerText;
            } else {
               footerTextFlow = null;
            }
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 5, footerTextFlow);
            if(footerTextFlow != null) {
               footerText = (String)footerTextFlow.getValue();
            } else {
               footerText = null;
            }
         } else {
            footerText = null;
         }
         if((flags & 0x1240L) != 0L) {
            kotlinx.coroutines.flow.StateFlow subtitleFlow;
            if(viewModel != null) {
               subtitleFlow = viewModel.subtitle;
            } else {
               subtitleFlow = null;
            }
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 6, subtitleFlow);
            String subtitleValue = subtitleFlow != null ? (String)subtitleFlow.getValue() : null;
            // The flow value becomes the format argument of a string resource, and the formatted
            // result is later set on secondLabel as HTML with links.
            subtitle = ((AppCompatTextView)this.secondLabel).getResources().getString(2132017410, subtitleValue);
         } else {
            subtitle = null;
         }
         if((flags & 0x1280L) != 0L) {
            kotlinx.coroutines.flow.StateFlow headerTextFlow;
            if(viewModel != null) {
               headerTextFlow = viewModel.headerText;
            } else {
               headerTextFlow = null;
            }
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 7, headerTextFlow);
            if(headerTextFlow != null) {
               headerText = (String)headerTextFlow.getValue();
            } else {
               headerText = null;
            }
         } else {
            headerText = null;
         }
      } else {
         // No observed slot, view-model or full-rebind bit is set, so these defaults are never
         // applied: each apply block below tests bits that fall inside 0x12ff.
         headerText = null;
         subtitle = null;
         showEmpty = null;
         showLoadMore = null;
         refreshing = false;
         historyAdapter = null;
         tagAdapter = null;
         titleBarModel = null;
         scrollAction = null;
         expandedValue = false;
         loading = null;
         footerText = null;
      }
      // The refreshing value, false when absent, switches app-bar dragging and list scrolling
      // together.
      if((0x1208L & flags) != 0L) {
         ViewExtensionsKt.setAppBarDraggable((AppBarLayout)this.header, refreshing);
         RecyclerViewUtils.setScrollable(this.list, refreshing);
      }
      if((flags & 0x1201L) != 0L) {
         // showLoadMore decides whether the footer image is shown or gone.
         ViewExtensionsKt.setVisibleOrGone((AppCompatImageView)this.footer, showLoadMore);
      }
      // 0x1000 is set by invalidateAll, so the click listeners, the removed item animator, the
      // calendar spacing decoration and the refresh setup are applied once per full rebind, not on
      // every data change.
      if((0x1000L & flags) != 0L) {
         // The kebab listener goes on the footer image and the cash-info listener goes on the
         // first label, both through bindClickWithLoginCheck.
         ViewExtensionsKt.bindClickWithLoginCheck((AppCompatImageView)this.footer, this.kebabClickListener, null, null);
         RecyclerViewUtils.removeItemAnimator(this.list);
         RecyclerView calendarView = (RecyclerView)this.calendarView;
         DialogHelper.addSpacingDecoration(calendarView, 2131165446, calendarView, 0.0F);
         ViewExtensionsKt.enableRefresh((SwipeRefreshLayout)this.refreshLayout);
         ((SwipeRefreshLayout)this.refreshLayout).setOnRefreshListener(this.refreshListener);
         ViewExtensionsKt.bindClickWithLoginCheck((AppCompatTextView)this.firstLabel, this.cashInfoClickListener, null, null);
      }
      // The title-bar model goes to the included binding, which applies it in its own pass at the
      // end of this method.
      if((flags & 0x1200L) != 0L) {
         ((AppbarMyBinding)this.content).setTitleBarModel(titleBarModel);
         RecyclerViewUtils.setItems(this.list, historyAdapter);
         // scrollAction is handed over as a Kotlin Function0 for the paging scroll listener; it is
         // null when no view model is set.
         RecyclerViewUtils.addPagingScrollListener(this.list, (kotlin.jvm.functions.Function0) scrollAction, null);
         RecyclerViewUtils.setItems((RecyclerView)this.calendarView, tagAdapter);
      }
      if((0x1210L & flags) != 0L) {
         // The loading flow controls whether the calendar list is visible.
         ViewExtensionsKt.setVisibleOrGone((RecyclerView)this.calendarView, loading);
      }
      // The refresh indicator follows the slot 2 LiveData value, which is false when that LiveData
      // is absent.
      if((flags & 0x1204L) != 0L) {
         ((SwipeRefreshLayout)this.refreshLayout).setRefreshing(expandedValue);
      }
      if((0x1240L & flags) != 0L) {
         TextViewExtensionsKt.setHtmlTextWithLinks((AppCompatTextView)this.secondLabel, subtitle, null);
      }
      if((0x1280L & flags) != 0L) {
         TextViewExtensionsKt.setText((AppCompatTextView)this.thirdLabel, headerText);
      }
      // showEmpty shows or hides titleText and subtitleText together; subtitleText gets its text
      // separately, from footerText below.
      if((flags & 0x1202L) != 0L) {
         ViewExtensionsKt.setVisibleOrGone((AppCompatTextView)this.titleText, showEmpty);
         ViewExtensionsKt.setVisibleOrGone((AppCompatTextView)this.subtitleText, showEmpty);
      }
      if((flags & 0x1220L) != 0L) {
         TextViewExtensionsKt.setText((AppCompatTextView)this.subtitleText, footerText);
      }
      // Runs the included title-bar binding's pending pass after this one, so the model set above
      // reaches its views in the same frame.
      executeBindingsOn(((AppbarMyBinding)this.content));
   }

   /**
    * True while this binding has dirty bits or while the included title-bar binding has pending
    * work of its own.
    */
   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }
      if(((AppbarMyBinding)this.content).hasPendingBindings()) {
         return true;
      }
      return false;
   }

   /**
    * Overwrites dirtyFlags with 0x1000 alone; because every apply block tests that bit, the next
    * pass re-reads and re-registers everything and installs the listeners again. The included
    * binding is invalidated as well, then a pass is scheduled.
    */
   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 4096L;
      }
      ((AppbarMyBinding)this.content).invalidateAll();
      this.requestRebind();
   }
}
