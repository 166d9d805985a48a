// Stand-in for a piece of Gson under its ProGuard name, handing on to the real Gson: its JsonAdapter annotation factory, which builds the adapter that the annotation names.
package com.google.a.b.a;

import com.google.a.v;

public final class d {
    public v<?> a(com.google.a.b.c constructorConstructor, com.google.a.f context, com.google.a.c.a<?> type,
            com.google.a.a.b annotation) {
        return (v<?>) constructorConstructor.a(com.google.a.c.a.a(annotation.a())).a();
    }
}
