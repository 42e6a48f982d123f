/*
 * Binds a notification settings screen: six switches mirror six Boolean StateFlows of a
 * NotificationSettingsViewModel, next to two link texts and an included title bar. executeBindings
 * registers each flow under a local field id. An emission therefore reaches onFieldChange, sets
 * that flow's dirty bit and leads to a rebind that rechecks only the matching switches. Toggles
 * flow the other way: each switch has a CheckedChangeListener with a source id, and
 * onCheckedChanged maps that id to a NotiConfigType for onConfigToggled. Invalidation, pending
 * checks and the lifecycle owner are passed on to the title bar.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import jalvitro.mobile.domain.model.enums.NotiConfigType;
import jalvitro.mobile.model.component.TitleBarModel;
import jalvitro.mobile.ui.component.common.HyperLinkItem;

import app.callback.CheckedChangeListener;
import app.callback.OnCheckedChangeListener;
import app.binding.adapters.ViewExtensionsKt;
import app.core.TextViewExtensionsKt;
import app.explore.MainRootViewModel;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import app.main.MainViewModel;
import app.mypage.NotificationSettingsViewModel;

public final class NotificationSettingsBinding extends AbstractItemBinding implements OnCheckedChangeListener {

    /**
     * Eleven binding slots; the included title bar's binding occupies the last one, slot 10.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);

    public final AppbarMyBinding titleBar;

    /**
     * Each listener carries the source id given in the constructor: listener is 1 and listener2
     * through listener6 are 2 to 6. onCheckedChanged turns that id into a config type.
     */
    public final CheckedChangeListener listener;

    public final CheckedChangeListener listener2;

    public final CheckedChangeListener listener3;

    public final CheckedChangeListener listener4;

    public final CheckedChangeListener listener5;

    public final CheckedChangeListener listener6;

    /**
     * Dirty bits 0x1 to 0x20 stand for the six flows in local field id order: SMS, service push,
     * email, device push, disturb-time push and marketing push. Bit 0x40 marks a new view model
     * and 0x200 full invalidation.
     */
    public long flags = -1;

    // The base's slots as this layout fills them: six switches and two link texts.
    private final SwitchCompat image;
    private final SwitchCompat item;
    private final SwitchCompat header;
    private final SwitchCompat badge;
    private final SwitchCompat title;
    private final SwitchCompat subtitle;
    private final TextView footer;

    static {
        String[] str = new String[1];
        str[0] = "appbar_my";

        // The included layout appbar_my sits inside the view at slot 1, and its binding is stored
        // at slot 10.
        sIncludes.setIncludes(1, str, new int[]{10}, new int[]{2131558436});
    }

    public NotificationSettingsBinding(DataBindingComponent component, View root) {
        // No id map is passed, so mapBindings fills all eleven slots from view tags and the
        // include table.
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, sIncludes, null));
    }

    private NotificationSettingsBinding(DataBindingComponent component, View root, Object[] os) {
        super(component, root, (SwitchCompat) os[2], (SwitchCompat) os[8], (SwitchCompat) os[6], (SwitchCompat) os[5], (SwitchCompat) os[7], (SwitchCompat) os[4], (TextView) os[9], (TextView) os[3]);
        // executeBindings ties each switch to one setting: image to device push, item to marketing
        // email, header to disturb-time push, badge to marketing push, title to SMS and subtitle
        // to service push.
        image = (SwitchCompat) os[2];
        item = (SwitchCompat) os[8];
        header = (SwitchCompat) os[6];
        badge = (SwitchCompat) os[5];
        title = (SwitchCompat) os[7];
        subtitle = (SwitchCompat) os[4];
        footer = (TextView) os[3];
        SwitchCompat switchCompat7 = (SwitchCompat) os[2];
        switchCompat7.setTag(null);
        SwitchCompat switchCompat8 = (SwitchCompat) os[8];
        switchCompat8.setTag(null);
        SwitchCompat switchCompat6 = (SwitchCompat) os[6];
        switchCompat6.setTag(null);
        SwitchCompat switchCompat5 = (SwitchCompat) os[5];
        switchCompat5.setTag(null);
        SwitchCompat switchCompat4 = (SwitchCompat) os[7];
        switchCompat4.setTag(null);
        SwitchCompat switchCompat3 = (SwitchCompat) os[4];
        switchCompat3.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) os[0];
        linearLayout2.setTag(null);
        FrameLayout frameLayout = (FrameLayout) os[1];
        frameLayout.setTag(null);
        titleBar = (AppbarMyBinding) os[10];
        // Registers the title bar as a child binding of this one.
        setContainedBinding(titleBar);
        TextView textView2 = (TextView) os[9];
        textView2.setTag(null);
        TextView textView = (TextView) os[3];
        textView.setTag(null);
        setRootTag(root);
        // These source ids must match the cases in onCheckedChanged. Which switch gets which
        // listener is decided in executeBindings, not by the field names.
        listener6 = new CheckedChangeListener(this, 6);
        listener4 = new CheckedChangeListener(this, 4);
        listener2 = new CheckedChangeListener(this, 2);
        listener = new CheckedChangeListener(this, 1);
        listener5 = new CheckedChangeListener(this, 5);
        listener3 = new CheckedChangeListener(this, 3);
        invalidateAll();
    }

    // Local field ids follow the order in which executeBindings registers the view model's flows.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: an emission from marketingPushEnabled arrives as local id 5 and sets 0x20.
        // Returning true lets the library schedule a rebind.
        switch (localFieldId) {
            case 0:
                return observeMarketingSmsEnabled((StateFlow) object, fieldId);
            case 1:
                return observeServicePushEnabled((StateFlow) object, fieldId);
            case 2:
                return observeMarketingEmailEnabled((StateFlow) object, fieldId);
            case 3:
                return observeDevicePushEnabled((StateFlow) object, fieldId);
            case 4:
                return observeMarketingDisturbTimePushEnabled((StateFlow) object, fieldId);
            case 5:
                return observeMarketingPushEnabled((StateFlow) object, fieldId);
            default:
                return false;
        }
    }

    private boolean observeMarketingSmsEnabled(StateFlow data, int fieldId) {
        // Only fieldId 0, the whole-value change, marks the flow dirty; any other id is ignored
        // and returns false. The five methods below follow the same rule, each with its own bit.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            flags |= 0x1L;
        }
        return true;
    }

    private boolean observeServicePushEnabled(StateFlow data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            flags |= 0x2L;
        }
        return true;
    }

    private boolean observeMarketingEmailEnabled(StateFlow data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            flags |= 0x4L;
        }
        return true;
    }

    private boolean observeDevicePushEnabled(StateFlow data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            flags |= 0x8L;
        }
        return true;
    }

    private boolean observeMarketingDisturbTimePushEnabled(StateFlow data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            flags |= 0x10L;
        }
        return true;
    }

    private boolean observeMarketingPushEnabled(StateFlow data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            flags |= 0x20L;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // The owner is passed on so the included title bar observes with the same lifecycle as
        // this screen.
        super.setLifecycleOwner(owner);
        titleBar.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Id 53 stores the view model in the base's data field and sets 0x40. That bit makes
        // executeBindings re-register all six flows and reread the links and the title bar model.
        if (53 == variableId) {
            data = (NotificationSettingsViewModel) value;
            synchronized (this) {
                flags |= 0x40L;
            }
            notifyPropertyChanged(53);
            requestRebind();
            return true;
        } else if (49 == variableId) {
            MainViewModel mainVm = (MainViewModel) value;
            return true;
        } else if (67 == variableId) {
            MainRootViewModel rootViewModel = (MainRootViewModel) value;
            return true;
        }
        return false;
    }

    @Override
    public final void onCheckedChanged(int sourceId, CompoundButton buttonView, boolean isChecked) {
        NotificationSettingsViewModel vm;
        switch (sourceId) {
            case 1: {
                vm = (NotificationSettingsViewModel) data;
                if (vm != null) {
                    vm.onConfigToggled(buttonView, isChecked, NotiConfigType.DEVICE_PUSH);
                }
                break;
            }
            case 2: {
                vm = (NotificationSettingsViewModel) data;
                if (vm != null) {
                    vm.onConfigToggled(buttonView, isChecked, NotiConfigType.SERVICE_PUSH);
                }
                break;
            }
            case 3: {
                vm = (NotificationSettingsViewModel) data;
                if (vm != null) {
                    vm.onConfigToggled(buttonView, isChecked, NotiConfigType.MARKETING_PUSH);
                }
                break;
            }
            case 4: {
                vm = (NotificationSettingsViewModel) data;
                if (vm != null) {
                    vm.onConfigToggled(buttonView, isChecked, NotiConfigType.MARKETING_DISTURB_TIME_PUSH);
                }
                break;
            }
            case 5: {
                vm = (NotificationSettingsViewModel) data;
                if (vm != null) {
                    vm.onConfigToggled(buttonView, isChecked, NotiConfigType.MARKETING_SMS);
                }
                break;
            }
            case 6: {
                vm = (NotificationSettingsViewModel) data;
                if (vm != null) {
                    vm.onConfigToggled(buttonView, isChecked, NotiConfigType.MARKETING_EMAIL);
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        NotificationSettingsViewModel vm;
        boolean marketingSmsEnabled;
        TitleBarModel titleBarModel;
        HyperLinkItem marketingInfoLink;
        boolean servicePushEnabled;
        boolean marketingEmailEnabled;
        boolean marketingDisturbTimePushEnabled;
        boolean marketingPushEnabled;
        HyperLinkItem privacyPolicyLink;
        boolean devicePushEnabled;

        // Taking and clearing the bits under the lock means that changes arriving during this pass
        // set fresh bits for the next one.
        synchronized (this) {
            flags = this.flags;
            this.flags = 0;
        }

        vm = (NotificationSettingsViewModel) data;

        // Mask 0x27f covers every bit the values depend on. When none is set, all values take
        // defaults and every guarded block below is skipped too.
        if ((flags & 0x27fL) != 0) {
            // Each flow block runs when its own bit, the view-model bit 0x40 or invalidation 0x200
            // is set; for SMS the mask is 0x200 | 0x40 | 0x1 = 0x241. With a null view model the
            // registration for that id is replaced with null, and safeUnbox turns the missing
            // value into false.
            if ((flags & 0x241L) != 0) {
                StateFlow marketingSmsEnabledObservable;
                if (vm != null) {
                    marketingSmsEnabledObservable = FlowKt.asStateFlow(vm.marketingSmsEnabled);
                } else {
                    marketingSmsEnabledObservable = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, marketingSmsEnabledObservable);
                marketingSmsEnabled = ViewDataBinding.safeUnbox(marketingSmsEnabledObservable != null ? (Boolean) marketingSmsEnabledObservable.getValue() : null);
            } else {
                marketingSmsEnabled = false;
            }
            // The title bar model and both links are plain fields rather than flows, so they are
            // reread only with a new view model or on invalidation (0x240).
            if ((flags & 0x240L) != 0 && vm != null) {
                titleBarModel = vm.titleBarModel;
                privacyPolicyLink = vm.privacyPolicyLink;
                marketingInfoLink = vm.marketingInfoLink;
            } else {
                privacyPolicyLink = null;
                titleBarModel = null;
                marketingInfoLink = null;
            }
            if ((flags & 0x242L) != 0) {
                StateFlow servicePushEnabledObservable;
                if (vm != null) {
                    servicePushEnabledObservable = FlowKt.asStateFlow(vm.servicePushEnabled);
                } else {
                    servicePushEnabledObservable = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, servicePushEnabledObservable);
                servicePushEnabled = ViewDataBinding.safeUnbox(servicePushEnabledObservable != null ? (Boolean) servicePushEnabledObservable.getValue() : null);
            } else {
                servicePushEnabled = false;
            }
            if ((flags & 0x244L) != 0) {
                StateFlow marketingEmailEnabledObservable;
                if (vm != null) {
                    marketingEmailEnabledObservable = FlowKt.asStateFlow(vm.marketingEmailEnabled);
                } else {
                    marketingEmailEnabledObservable = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, marketingEmailEnabledObservable);
                marketingEmailEnabled = ViewDataBinding.safeUnbox(marketingEmailEnabledObservable != null ? (Boolean) marketingEmailEnabledObservable.getValue() : null);
            } else {
                marketingEmailEnabled = false;
            }
            if ((flags & 0x248L) != 0) {
                StateFlow devicePushEnabledObservable;
                if (vm != null) {
                    devicePushEnabledObservable = FlowKt.asStateFlow(vm.devicePushEnabled);
                } else {
                    devicePushEnabledObservable = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, devicePushEnabledObservable);
                devicePushEnabled = ViewDataBinding.safeUnbox(devicePushEnabledObservable != null ? (Boolean) devicePushEnabledObservable.getValue() : null);
            } else {
                devicePushEnabled = false;
            }
            if ((flags & 0x250L) != 0) {
                StateFlow marketingDisturbTimePushEnabledObservable;
                if (vm != null) {
                    marketingDisturbTimePushEnabledObservable = FlowKt.asStateFlow(vm.marketingDisturbTimePushEnabled);
                } else {
                    marketingDisturbTimePushEnabledObservable = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, marketingDisturbTimePushEnabledObservable);
                marketingDisturbTimePushEnabled = ViewDataBinding.safeUnbox(marketingDisturbTimePushEnabledObservable != null ? (Boolean) marketingDisturbTimePushEnabledObservable.getValue() : null);
            } else {
                marketingDisturbTimePushEnabled = false;
            }
            if ((flags & 0x260L) != 0) {
                StateFlow marketingPushEnabledObservable;
                if (vm != null) {
                    marketingPushEnabledObservable = FlowKt.asStateFlow(vm.marketingPushEnabled);
                } else {
                    marketingPushEnabledObservable = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, marketingPushEnabledObservable);
                marketingPushEnabled = ViewDataBinding.safeUnbox(marketingPushEnabledObservable != null ? (Boolean) marketingPushEnabledObservable.getValue() : null);
            } else {
                marketingPushEnabled = false;
            }
        } else {
            marketingPushEnabled = false;
            marketingSmsEnabled = false;
            devicePushEnabled = false;
            titleBarModel = null;
            marketingInfoLink = null;
            servicePushEnabled = false;
            marketingDisturbTimePushEnabled = false;
            privacyPolicyLink = null;
            marketingEmailEnabled = false;
        }

        if ((flags & 0x248L) != 0) {
            ViewExtensionsKt.setChecked(image, devicePushEnabled);
        }
        // Listeners are attached only on full invalidation. They read the current view model when
        // fired, so a model change needs no reattachment.
        if ((flags & 0x200L) != 0) {
            image.setOnCheckedChangeListener(listener);
            item.setOnCheckedChangeListener(listener6);
            header.setOnCheckedChangeListener(listener4);
            badge.setOnCheckedChangeListener(listener3);
            title.setOnCheckedChangeListener(listener5);
            subtitle.setOnCheckedChangeListener(listener2);
        }
        if ((flags & 0x244L) != 0) {
            ViewExtensionsKt.setChecked(item, marketingEmailEnabled);
        }
        // The disturb-time switch is enabled only while marketing push is on. Both it and the
        // marketing push switch update on bit 0x20.
        if ((flags & 0x260L) != 0) {
            header.setEnabled(marketingPushEnabled);
            ViewExtensionsKt.setChecked(badge, marketingPushEnabled);
        }
        if ((flags & 0x250L) != 0) {
            ViewExtensionsKt.setChecked(header, marketingDisturbTimePushEnabled);
        }
        if ((flags & 0x241L) != 0) {
            ViewExtensionsKt.setChecked(title, marketingSmsEnabled);
        }
        if ((flags & 0x242L) != 0) {
            ViewExtensionsKt.setChecked(subtitle, servicePushEnabled);
        }
        if ((flags & 0x240L) != 0) {
            titleBar.setTitleBarModel(titleBarModel);
            // The marketing info link goes to the base's price text and the privacy policy link to
            // footer.
            TextViewExtensionsKt.setAccentHyperLinkText(price, marketingInfoLink);
            TextViewExtensionsKt.setAccentHyperLinkText(footer, privacyPolicyLink);
        }
        // The title bar's pending bindings run inside this pass, after its model has been set.
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (flags != 0) {
                return true;
            }
        }
        // A pending change in the included title bar also counts, so the screen is never reported
        // idle while its header still has to rebind.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only 0x200 is set, but every mask includes it, so all values are rebound. The title
            // bar is invalidated as well.
            flags = 0x200L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }
}
