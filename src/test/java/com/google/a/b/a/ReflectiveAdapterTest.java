/*
 * Tests the adapter that i builds for a class through three cases: SerializedName with an
 * alternate, two fields claiming one JSON name, and a field holding its own owner plus a JSON null
 * for a primitive. The helpers build a fresh i and adapter on every call.
 */
package com.google.a.b.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import org.junit.Test;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.Collections;

public class ReflectiveAdapterTest {
    /**
     * age starts at 7 so that the null-read case can tell the initializer's value from a default
     * zero.
     */
    static class Person {
        @SerializedName(value = "full_name", alternate = {"name"})
        String fullName;
        int age = 7;
    }

    static class Clash {
        @SerializedName("x")
        int first;
        @SerializedName("x")
        int second;
    }

    static class Node {
        Node self;
        String tag;
    }

    private static <T> TypeAdapter<T> adapter(Class<T> type) {
        // The ConstructorConstructor gets no instance creators and no reflection filters; the
        // expected JSON shows unannotated fields under their Java names.
        i factory = new i(new ConstructorConstructor(Collections.emptyMap(), true, Collections.emptyList()), Field::getName,
                Excluder.DEFAULT, new JsonAdapterAnnotationTypeAdapterFactory());
        return factory.create(new Gson(), TypeToken.get(type));
    }

    private static <T> String write(Class<T> type, T value) throws IOException {
        StringWriter json = new StringWriter();
        adapter(type).write(new JsonWriter(json), value);
        return json.toString();
    }

    private static <T> T read(Class<T> type, String json) throws IOException {
        return adapter(type).read(new JsonReader(new StringReader(json)));
    }

    @Test
    public void aRenamedFieldIsWrittenUnderItsNameAndReadBackFromItsAlternate() throws IOException {
        Person person = new Person();
        person.fullName = "Ann";
        person.age = 30;
        // Keys follow declaration order, with fullName written under its primary name full_name.
        assertEquals("{\"full_name\":\"Ann\",\"age\":30}", write(Person.class, person));
        // The alternate is accepted on read, so name fills fullName.
        Person read = read(Person.class, "{\"name\":\"Bob\",\"age\":31}");
        assertEquals("Bob", read.fullName);
        assertEquals(31, read.age);
    }

    @Test
    public void twoFieldsUnderOneNameAreRefused() {
        // The clash is refused while the adapter is built, so adapter itself throws before any
        // JSON is read or written.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> adapter(Clash.class));
        assertTrue(e.getMessage().endsWith("declares multiple JSON fields named x"));
    }

    @Test
    public void aFieldHoldingItsOwnerIsNotWrittenAndANullLeavesAPrimitive() throws IOException {
        Node node = new Node();
        node.self = node;
        node.tag = "t";
        // self holds node itself, yet the expected JSON has only tag.
        assertEquals("{\"tag\":\"t\"}", write(Node.class, node));
        // A JSON null for age leaves the initializer's 7 rather than failing or writing 0.
        assertEquals(7, read(Person.class, "{\"age\":null}").age);
    }
}
