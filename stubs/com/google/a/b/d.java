// Stand-in for a piece of Gson under its ProGuard name, handing on to the real Gson: its Excluder, with Gson's defaults.
package com.google.a.b;

import com.google.gson.internal.Excluder;

import java.lang.reflect.Field;

public final class d {
    private final Excluder excluder = Excluder.DEFAULT;

    public boolean a(Class<?> type, boolean serialize) {
        return excluder.excludeClass(type, serialize);
    }

    public boolean a(Field field, boolean serialize) {
        return excluder.excludeField(field, serialize);
    }
}
