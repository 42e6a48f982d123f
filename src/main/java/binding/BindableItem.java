package binding;

import java.util.Collections;
import java.util.List;

/**
 * A list row that knows its own layout and the binding variable its model goes into, so one
 * adapter can show any mix of rows. Java, so Kotlin code can read getModelId() as modelId.
 */
public interface BindableItem {
    /** Identity of the row for diffing; null when the row has none. */
    Long getModelId();

    int layoutId();

    /** The BR id the row is set into, or null when the layout takes no variable. */
    Integer bindingVariableId();

    /** True when the row's binding must run executePendingBindings right after it is bound. */
    boolean requireExecutePendingBindings();

    /** Ids of the views inside the row that report clicks; none by default. */
    default List<Integer> targetViewIds() {
        return Collections.emptyList();
    }
}
