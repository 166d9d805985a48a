// Stand-in for Gson's JsonAdapterAnnotationTypeAdapterFactory, whose getTypeAdapter is not public: builds the adapter
// that a JsonAdapter annotation names, through the real Gson.
package com.google.a.b.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.reflect.TypeToken;

public final class JsonAdapterAnnotationTypeAdapterFactory {
    public TypeAdapter<?> getTypeAdapter(ConstructorConstructor constructorConstructor, Gson context, TypeToken<?> type,
            JsonAdapter annotation) {
        // Unlike Gson, factories and serializers fail this cast; nullSafe is ignored.
        return (TypeAdapter<?>) constructorConstructor.get(TypeToken.get(annotation.value())).construct();
    }
}
