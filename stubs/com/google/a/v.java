// Stand-in for a piece of Gson under its ProGuard name, handing on to the real Gson: its TypeAdapter.
package com.google.a;

import java.io.IOException;

public abstract class v<T> {
    /** Writes the value. */
    public abstract void a(com.google.a.d.c out, T value) throws IOException;

    /** Reads a value. */
    public abstract T b(com.google.a.d.a in);
}
