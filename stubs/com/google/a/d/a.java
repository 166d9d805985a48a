// Stand-in for a piece of Gson under its ProGuard name, handing on to the real Gson: its JsonReader. The short-named calls declare no checked exception: an IOException becomes t.
package com.google.a.d;

import com.google.a.t;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;

public class a extends JsonReader {
    private interface Call<R> {
        R run() throws IOException;
    }

    public a(Reader in) {
        super(in);
    }

    private static <R> R call(Call<R> call) {
        try {
            return call.run();
        } catch (IOException e) {
            throw new t(e);
        }
    }

    /** Begins an object. */
    public void c() {
        call(() -> { beginObject(); return null; });
    }

    /** Ends an object. */
    public void d() {
        call(() -> { endObject(); return null; });
    }

    /** Whether the current object or array has another element. */
    public boolean e() {
        return call(this::hasNext);
    }

    /** The next token. */
    public b f() {
        return call(() -> b.valueOf(peek().name()));
    }

    /** The next name. */
    public String g() {
        return call(this::nextName);
    }

    /** Consumes a null. */
    public void j() {
        call(() -> { nextNull(); return null; });
    }

    /** Skips the next value. */
    public void n() {
        call(() -> { skipValue(); return null; });
    }
}
