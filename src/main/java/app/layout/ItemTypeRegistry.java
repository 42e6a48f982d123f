package app.layout;

import app.items.ItemType;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class ItemTypeRegistry {
    public static final EnumEntries itemTypes = EnumEntriesKt.enumEntries(ItemType.values());
}
