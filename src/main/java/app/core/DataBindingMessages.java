/*
 * Composes human-readable error messages for data-binding and type-lookup failures, plus a coarse
 * label for counts. The model-type message walks the view holder's class hierarchy to find a
 * resolved generic argument and falls back to the holder's own class and Object when none is
 * found. The missing-class message maps an enum ordinal to a container class name. Every method is
 * static and builds its text from the arguments alone.
 */
package app.core;

import android.util.Pair;

import compat.EnumCompat;
import app.injection.util.TypeResolver;
import app.notification.ClassicTypeSystemContext;
import app.notification.NotificationHelper;
import app.notification.TypedHolder;
import binding.BindableItem;
import app.adapter.BindableViewHolder;

public abstract class DataBindingMessages {
    public static String modelTypeMismatchMessage(Object item, BindableViewHolder holder) {
        Pair<Class<?>, Class<?>> genericClasses;
        Class<?> itemClass = item.getClass();
        Class<?> viewHolderClass = holder.getClass();
        Class<?> targetClass = Object.class;

        // Any exception thrown by the type lookup is treated as no match, so the message is still
        // produced.
        try {
            genericClasses = null;
            Class<?> currentClass = holder.getClass();
            // Climbs from the holder's runtime class toward Object. The first class whose type
            // argument resolves stops the walk, and the pair records that class's superclass
            // together with the resolved type.
            while (currentClass != null && currentClass != Object.class) {
                Class<?> resolved = TypeResolver.resolveTypeArgument(currentClass);
                if (resolved != null) {
                    genericClasses = new Pair<>(currentClass.getSuperclass(), resolved);
                    break;
                }
                currentClass = currentClass.getSuperclass();
            }
        } catch (Exception e) {
            genericClasses = null;
        }

        if (genericClasses != null) {
            viewHolderClass = (Class<?>) genericClasses.first;
            targetClass = (Class<?>) genericClasses.second;
        } else {
            // With no resolved pair, the holder's own class is reported and the target type stays
            // Object.
            viewHolderClass = holder.getClass();
        }

        return "The model type [" + itemClass.getName() + "] doesn't match with [" + viewHolderClass.getName() +
                "]. Check whether it is correct for the generic type of [" + viewHolderClass.getSimpleName() +
                "<" + targetClass.getSimpleName() + ">]. You might need to check which one you intent between [" +
                itemClass.getSimpleName() + "] and [" + targetClass.getSimpleName() + "] for the model to be bound.";
    }

    public static String missingVariableMessage(String layoutName, BindableItem holder) {
        // A null layout name or holder yields the generic text without names instead of throwing.
        if (layoutName == null || holder == null) {
            return "There is no variable for the model in layout xml, Did you declare the variable in your layout xml?";
        }
        return "There is no variable for [" + holder.getClass().getSimpleName() +
                "] in [" + layoutName + ".xml]. Did you declare the variable in your layout xml?";
    }

    public static String missingClassMessage(Class<?> typeClass, int type) {
        String currentContainer = ClassicTypeSystemContext.class.getName();
        // Ordinal 0 maps to TypedHolder and 2 to NotificationHelper; any other ordinal keeps
        // ClassicTypeSystemContext.
        int containerType = EnumCompat.ordinal(type);
        if (containerType != 0) {
            if (containerType == 2) {
                currentContainer = NotificationHelper.class.getName();
            }
        } else {
            currentContainer = TypedHolder.class.getName();
        }

        String requiredContainer = ClassicTypeSystemContext.class.getName();
        // The required container is derived from the same type by the same mapping as the current
        // one.
        int requiredType = EnumCompat.ordinal(type);
        if (requiredType != 0) {
            if (requiredType == 2) {
                requiredContainer = NotificationHelper.class.getName();
            }
        } else {
            requiredContainer = TypedHolder.class.getName();
        }

        return "There is no [" + typeClass.getName() + "] in [" + currentContainer +
                "]. Please, Add [" + typeClass.getName() + "] to [" + requiredContainer + "]";
    }

    /**
     * Buckets by range: 7 gives "1+", 30 gives "10+", 75 gives "50+". Values from 100 to 999 round
     * down to whole hundreds, so 250 gives "200+", and 1000 or more rounds down to whole
     * thousands, so 12345 gives "12K+".
     */
    public static String countBucketLabel(int count) {
        if (1 <= count && count < 10) {
            return "1+";
        } else if (10 <= count && count < 50) {
            return "10+";
        } else if (50 <= count && count < 100) {
            return "50+";
        } else if (100 <= count && count < 1000) {
            return (count / 100) * 100 + "+";
        } else {
            // Counts below 1 also land here; integer division gives 0 for 0 and for -5, so both
            // yield "0K+".
            return (count / 1000) + "K+";
        }
    }
}
