/*
 * Creates twelve extension descriptors once at class initialization. Each ties together a
 * containing message type, a number, a field kind and a value class. registerAllExtensions then
 * adds them all to a registrar. Ten carry MenuHeaderItem messages, one an Integer and one an
 * AppBarCloseBinding message.
 */
package message.extensions;

import messages.CollectionSizes;
import messages.EventTrackerCallback;
import messages.HiltEntryPoint;
import messages.ReceiptViewModel;
import messages.AppBarCloseBinding;
import app.confirm.MenuHeaderItem;
import app.ui.binding.AppBarBinding;
import messages.LoadReservationDetailAction;
import messages.CardDeleteContinuation;
import messages.InterestMyViewModel;
import messages.FooterMessage;

import protolite.DevMenuClickAction;
import protolite.BottomSheetState;
import protolite.ExtensionFactory;
import protolite.ExtensionRegistrar;

public abstract class MessageExtensions {
    /**
     * Every field has the BottomSheetState type whatever its value class; the value class is set
     * only by the last factory argument.
     */
    public static final BottomSheetState actionsExtension;
    public static final BottomSheetState bodyExtension;
    public static final BottomSheetState buttonExtension;
    public static final BottomSheetState detailExtension;
    public static final BottomSheetState footerExtension;
    public static final BottomSheetState imageExtension;
    public static final BottomSheetState intExtension;
    public static final BottomSheetState linkExtension;
    public static final BottomSheetState payloadExtension;
    public static final BottomSheetState promptExtension;
    public static final BottomSheetState stateExtension;
    public static final BottomSheetState titleExtension;

    static {
        // createExtensionWithDefault takes one more argument than createExtension. Here that is 0
        // and null, where payloadExtension passes its AppBarCloseBinding default twice.
        intExtension = ExtensionFactory.createExtensionWithDefault(CollectionSizes.defaultInstance, 0, null, 151, DevMenuClickAction.INT32, Integer.class);
        // Eight extensions use 150, each on a different container, and 151 appears both on
        // CollectionSizes and on EventTrackerCallback, so a number is unique only together with
        // its container.
        promptExtension = ExtensionFactory.createExtension(AppBarBinding.defaultInstance, MenuHeaderItem.defaultInstance, 150, DevMenuClickAction.MESSAGE, MenuHeaderItem.class);
        detailExtension = ExtensionFactory.createExtension(LoadReservationDetailAction.defaultInstance, MenuHeaderItem.defaultInstance, 150, DevMenuClickAction.MESSAGE, MenuHeaderItem.class);
        stateExtension = ExtensionFactory.createExtension(InterestMyViewModel.defaultInstance, MenuHeaderItem.defaultInstance, 150, DevMenuClickAction.MESSAGE, MenuHeaderItem.class);
        // EventTrackerCallback contains four extensions: 150 here, 152 for link, 153 for button
        // and 151 for payload, so each number appears once on it.
        bodyExtension = ExtensionFactory.createExtension(EventTrackerCallback.defaultInstance, MenuHeaderItem.defaultInstance, 150, DevMenuClickAction.MESSAGE, MenuHeaderItem.class);
        linkExtension = ExtensionFactory.createExtension(EventTrackerCallback.defaultInstance, MenuHeaderItem.defaultInstance, 152, DevMenuClickAction.MESSAGE, MenuHeaderItem.class);
        buttonExtension = ExtensionFactory.createExtension(EventTrackerCallback.defaultInstance, MenuHeaderItem.defaultInstance, 153, DevMenuClickAction.MESSAGE, MenuHeaderItem.class);
        // Unlike its siblings on EventTrackerCallback, this extension's value is an
        // AppBarCloseBinding, whose default instance is passed for both default arguments.
        payloadExtension = ExtensionFactory.createExtensionWithDefault(EventTrackerCallback.defaultInstance, AppBarCloseBinding.defaultInstance, AppBarCloseBinding.defaultInstance, 151, DevMenuClickAction.MESSAGE, AppBarCloseBinding.class);
        imageExtension = ExtensionFactory.createExtension(CardDeleteContinuation.defaultInstance, MenuHeaderItem.defaultInstance, 150, DevMenuClickAction.MESSAGE, MenuHeaderItem.class);
        titleExtension = ExtensionFactory.createExtension(ReceiptViewModel.defaultInstance, MenuHeaderItem.defaultInstance, 150, DevMenuClickAction.MESSAGE, MenuHeaderItem.class);
        footerExtension = ExtensionFactory.createExtension(FooterMessage.defaultInstance, MenuHeaderItem.defaultInstance, 150, DevMenuClickAction.MESSAGE, MenuHeaderItem.class);
        actionsExtension = ExtensionFactory.createExtension(HiltEntryPoint.defaultInstance, MenuHeaderItem.defaultInstance, 150, DevMenuClickAction.MESSAGE, MenuHeaderItem.class);
    }

    /**
     * Adds all twelve descriptors, one add call each, in the order they are created. The static
     * block has finished before this body runs, so no field is read before it is assigned.
     */
    public static void registerAllExtensions(final ExtensionRegistrar registrar) {
        registrar.add(MessageExtensions.intExtension);
        registrar.add(MessageExtensions.promptExtension);
        registrar.add(MessageExtensions.detailExtension);
        registrar.add(MessageExtensions.stateExtension);
        registrar.add(MessageExtensions.bodyExtension);
        registrar.add(MessageExtensions.linkExtension);
        registrar.add(MessageExtensions.buttonExtension);
        registrar.add(MessageExtensions.payloadExtension);
        registrar.add(MessageExtensions.imageExtension);
        registrar.add(MessageExtensions.titleExtension);
        registrar.add(MessageExtensions.footerExtension);
        registrar.add(MessageExtensions.actionsExtension);
    }
}
