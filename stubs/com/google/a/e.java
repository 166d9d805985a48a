// Stand-in for a piece of Gson under its ProGuard name, handing on to the real Gson: its FieldNamingStrategy.
package com.google.a;

import java.lang.reflect.Field;

public interface e {
    String a(Field f);
}
