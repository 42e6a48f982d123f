/*
 * Holds a Kotlin EnumEntries list over all ItemType constants, in values() order.
 */
package app.layout;

import app.ui.actions.ItemType;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class ItemTypeRegistry {
    public static final EnumEntries itemTypes = EnumEntriesKt.enumEntries(ItemType.values());
}
