// Stand-in for a piece of Gson under its ProGuard name, handing on to the real Gson: its unchecked syntax exception.
package com.google.a;

public final class t extends RuntimeException {
    public t(Throwable cause) {
        super(cause);
    }
}
