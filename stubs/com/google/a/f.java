// Stand-in for a piece of Gson under its ProGuard name, handing on to the real Gson: the Gson context, which hands out Gson's adapter for a type.
package com.google.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

public final class f {
    private final Gson gson = new Gson();

    @SuppressWarnings("unchecked")
    public <T> v<T> a(com.google.a.c.a<T> type) {
        final TypeAdapter<T> adapter = gson.getAdapter((TypeToken<T>) TypeToken.get(type.b()));
        return new v<T>() {
            @Override
            public void a(com.google.a.d.c out, T value) throws IOException {
                adapter.write(out, value);
            }

            @Override
            public T b(com.google.a.d.a in) {
                try {
                    return adapter.read(in);
                } catch (IOException e) {
                    throw new t(e);
                }
            }
        };
    }
}
