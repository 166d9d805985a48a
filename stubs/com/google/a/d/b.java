// Stand-in for a piece of Gson under its ProGuard name, handing on to the real Gson: its JsonToken.
package com.google.a.d;

public enum b {
    BEGIN_ARRAY, END_ARRAY, BEGIN_OBJECT, END_OBJECT, NAME, STRING, NUMBER, BOOLEAN, NULL, END_DOCUMENT
}
