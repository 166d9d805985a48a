package com.google.a.b.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.a.a.c;
import com.google.a.f;
import com.google.a.v;

import org.junit.Test;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Field;

public class ReflectiveAdapterTest {
    static class Person {
        @c(a = "full_name", b = {"name"})
        String fullName;
        int age = 7;
    }

    static class Clash {
        @c(a = "x")
        int first;
        @c(a = "x")
        int second;
    }

    static class Node {
        Node self;
        String tag;
    }

    @SuppressWarnings("unchecked")
    private static <T> v<T> adapter(Class<T> type) {
        i factory = new i(new com.google.a.b.c(), Field::getName, new com.google.a.b.d(), new d());
        return (v<T>) factory.a(new f(), com.google.a.c.a.a(type));
    }

    private static <T> String write(Class<T> type, T value) throws IOException {
        StringWriter json = new StringWriter();
        adapter(type).a(new com.google.a.d.c(json), value);
        return json.toString();
    }

    private static <T> T read(Class<T> type, String json) {
        return adapter(type).b(new com.google.a.d.a(new StringReader(json)));
    }

    @Test
    public void aRenamedFieldIsWrittenUnderItsNameAndReadBackFromItsAlternate() throws IOException {
        Person person = new Person();
        person.fullName = "Ann";
        person.age = 30;
        assertEquals("{\"full_name\":\"Ann\",\"age\":30}", write(Person.class, person));
        Person read = read(Person.class, "{\"name\":\"Bob\",\"age\":31}");
        assertEquals("Bob", read.fullName);
        assertEquals(31, read.age);
    }

    @Test
    public void twoFieldsUnderOneNameAreRefused() {
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> adapter(Clash.class));
        assertTrue(e.getMessage().endsWith("declares multiple JSON fields named x"));
    }

    @Test
    public void aFieldHoldingItsOwnerIsNotWrittenAndANullLeavesAPrimitive() throws IOException {
        Node node = new Node();
        node.self = node;
        node.tag = "t";
        assertEquals("{\"tag\":\"t\"}", write(Node.class, node));
        assertEquals(7, read(Person.class, "{\"age\":null}").age);
    }
}
