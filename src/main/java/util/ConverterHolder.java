/*
 * Holds one shared ObserveCoroutine, built around a new ClickListener when the class is first
 * initialized.
 */
package util;

import callback.ClickListener;
import observe.ObserveCoroutine;

public abstract class ConverterHolder {
    public static final ObserveCoroutine converter = new ObserveCoroutine(new ClickListener());
}
