// Stand-in for the Naver Maps SDK (not served here): the marker it puts on classes, constructors,
// methods and fields that its native library reaches by name (so shrinkers keep them).
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.CONSTRUCTOR, ElementType.METHOD, ElementType.FIELD})
public @interface NativeAccess {
}
