// Stand-in for a piece of Gson under its ProGuard name, handing on to the real Gson: its $Gson$Types.
package com.google.a.b;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

public final class b {
    public static Type a(Type context, Class<?> contextRawType, Type toResolve) {
        return $Gson$Types.resolve(context, contextRawType, toResolve);
    }
}
