// Stand-in for a piece of Gson under its ProGuard name, handing on to the real Gson: its ObjectConstructor.
package com.google.a.b;

public interface h<T> {
    T a();
}
