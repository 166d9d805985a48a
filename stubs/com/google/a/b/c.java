// Stand-in for a piece of Gson under its ProGuard name, handing on to the real Gson: its ConstructorConstructor.
package com.google.a.b;

import com.google.gson.InstanceCreator;
import com.google.gson.ReflectionAccessFilter;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;

public final class c {
    private final ConstructorConstructor constructors = new ConstructorConstructor(
            Collections.<Type, InstanceCreator<?>>emptyMap(), true, Collections.<ReflectionAccessFilter>emptyList());

    @SuppressWarnings("unchecked")
    public <T> h<T> a(com.google.a.c.a<T> type) {
        final ObjectConstructor<T> constructor = constructors.get((TypeToken<T>) TypeToken.get(type.b()));
        return new h<T>() {
            @Override
            public T a() {
                return constructor.construct();
            }
        };
    }
}
