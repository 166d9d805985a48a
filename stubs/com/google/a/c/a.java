// Stand-in for a piece of Gson under its ProGuard name, handing on to the real Gson: its TypeToken.
package com.google.a.c;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public final class a<T> {
    private final TypeToken<T> token;

    private a(TypeToken<T> token) {
        this.token = token;
    }

    /** The raw type. */
    public Class<? super T> a() {
        return token.getRawType();
    }

    /** The type. */
    public Type b() {
        return token.getType();
    }

    public static a<?> a(Type type) {
        return new a<>(TypeToken.get(type));
    }
}
