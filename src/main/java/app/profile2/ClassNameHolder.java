/*
 * Holds one shared FqName constant naming java.lang.Class.
 */
package app.profile2;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public abstract class ClassNameHolder {

    public static final FqName javaClassName = new FqName("java.lang.Class");

}
