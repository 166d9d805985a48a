// Stand-in for Gson's TypeAdapterRuntimeTypeWrapper, which is not public: writes a value with the adapter of its runtime
// type where that type is more specific than the declared one, through the real Gson.
package com.google.a.b.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

final class TypeAdapterRuntimeTypeWrapper<T> extends TypeAdapter<T> {
    private final Gson context;
    private final TypeAdapter<T> delegate;
    private final Type type;

    TypeAdapterRuntimeTypeWrapper(Gson context, TypeAdapter<T> delegate, Type type) {
        this.context = context;
        this.delegate = delegate;
        this.type = type;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter out, T value) throws IOException {
        Type runtimeType = value != null && (type instanceof Class || type instanceof TypeVariable) ? value.getClass() : type;
        // Unlike Gson, a reflective runtime-type adapter wins even over a user-registered adapter
        // of the declared type.
        TypeAdapter<T> adapter = runtimeType == type ? delegate : (TypeAdapter<T>) context.getAdapter(TypeToken.get(runtimeType));
        adapter.write(out, value);
    }

    @Override
    public T read(JsonReader in) throws IOException {
        return delegate.read(in);
    }
}
