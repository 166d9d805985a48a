// Stand-in for a piece of Gson under its ProGuard name, handing on to the real Gson: its SerializedName annotation.
package com.google.a.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface c {
    /** The name written and read. */
    String a();

    /** Names that are only read. */
    String[] b() default {};
}
