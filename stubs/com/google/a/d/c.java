// Stand-in for a piece of Gson under its ProGuard name, handing on to the real Gson: its JsonWriter.
package com.google.a.d;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;

public class c extends JsonWriter {
    public c(Writer out) {
        super(out);
    }

    /** Begins an object. */
    public void d() throws IOException {
        beginObject();
    }

    /** Ends an object. */
    public void e() throws IOException {
        endObject();
    }

    /** Writes null. */
    public void f() throws IOException {
        nullValue();
    }

    /** Writes a name. */
    public void a(String name) throws IOException {
        name(name);
    }
}
