// Stand-in for a piece of Gson under its ProGuard name, handing on to the real Gson: its TypeAdapterFactory.
package com.google.a;

public interface w {
    <T> v<T> a(f gson, com.google.a.c.a<T> type);
}
