// Stand-in for a piece of Gson under its ProGuard name, handing on to the real Gson: its Primitives.
package com.google.a.b;

import com.google.gson.internal.Primitives;

import java.lang.reflect.Type;

public final class i {
    public static boolean a(Type type) {
        return Primitives.isPrimitive(type);
    }
}
