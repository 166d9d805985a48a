// Stand-in for a piece of Gson under its ProGuard name, handing on to the real Gson: its JsonAdapter annotation.
package com.google.a.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.TYPE})
public @interface b {
    /** The adapter class. */
    Class<?> a();
}
