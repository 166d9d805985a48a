// Stand-in for a piece of Gson under its ProGuard name, handing on to the real Gson: its runtime type wrapper, which writes a value with the adapter of its runtime type where
// that type is more specific than the declared one.
package com.google.a.b.a;

import com.google.a.f;
import com.google.a.v;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

final class m<T> extends v<T> {
    private final f context;
    private final v<T> delegate;
    private final Type type;

    m(f context, v<T> delegate, Type type) {
        this.context = context;
        this.delegate = delegate;
        this.type = type;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void a(com.google.a.d.c out, T value) throws IOException {
        Type runtimeType = value != null && (type instanceof Class || type instanceof TypeVariable) ? value.getClass() : type;
        v<T> adapter = runtimeType == type ? delegate : (v<T>) context.a(com.google.a.c.a.a(runtimeType));
        adapter.a(out, value);
    }

    @Override
    public T b(com.google.a.d.a in) {
        return delegate.b(in);
    }
}
