package com.google.a.b.a;

import com.google.a.t;
import com.google.a.v;
import com.google.a.w;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds an object adapter by binding every included field of a class and its superclasses to one
 * or more names.
 */
public final class i implements w {
   private final com.google.a.b.c a_4;
   private final com.google.a.e b_3;
   private final com.google.a.b.d c;
   private final d d;

   public i(com.google.a.b.c constructorConstructor, com.google.a.e namingStrategy, com.google.a.b.d excluder, d adapterFactory) {
      this.a_4 = constructorConstructor;
      this.b_3 = namingStrategy;
      this.c = excluder;
      this.d = adapterFactory;
   }

   public boolean a(Field f, boolean serialize) {
      return a(f, serialize, this.c);
   }

   /**
    * A field is included for a direction only when c.a rejects neither its declared type nor the
    * field itself.
    */
   static boolean a(Field field, boolean serialize, com.google.a.b.d excluder) {
      return !excluder.a(field.getType(), serialize) && !excluder.a(field, serialize);
   }

   private b a(final com.google.a.f context, final Field field, String name, final com.google.a.c.a<?> fieldType, boolean serialize, boolean deserialize) {
      final boolean isPrimitive = com.google.a.b.i.a(fieldType.a());
      com.google.a.a.b annotation = field.getAnnotation(com.google.a.a.b.class);
      v typeAdapter = null;
      if(annotation != null) {
         typeAdapter = this.d.a(this.a_4, context, fieldType, annotation);
      }

      // The flag records whether the annotation supplied the adapter, so writing can use that
      // adapter unwrapped. Otherwise the context supplies one.
      final boolean jsonAdapterPresent = typeAdapter != null;
      if(typeAdapter == null) {
         typeAdapter = context.a(fieldType);
      }

      final v finalTypeAdapter = typeAdapter;
      return new b(name, serialize, deserialize) {
         @Override
         void a(com.google.a.d.c writer, Object value) throws IOException, IllegalAccessException {
            Object fieldValue = field.get(value);
            // Without an annotation adapter, a new m is built on each write from the adapter and
            // the field's declared type.
            v tempTypeAdapter = jsonAdapterPresent ? finalTypeAdapter : new m<>(context, finalTypeAdapter, fieldType.b());
            tempTypeAdapter.a(writer, fieldValue);
         }

         @Override
         void a(com.google.a.d.a reader, Object value) throws IllegalAccessException {
            Object fieldValue = finalTypeAdapter.b(reader);
            // A null read is not stored into a field flagged isPrimitive, because Field.set throws
            // for null on a primitive. The field keeps its constructed value.
            if(fieldValue != null || !isPrimitive) {
               field.set(value, fieldValue);
            }

         }

         @Override
         public boolean a(Object value) throws IllegalAccessException {
            // A field whose value is the owning object itself is not written, which stops a
            // one-step self reference from recursing.
            return this.i && field.get(value) != value;
         }
      };
   }

   /**
    * The primary name comes first, then the alternates in declared order. Name "x" with alternates
    * {"y","z"} gives [x, y, z].
    */
   private List<String> a(Field f) {
      com.google.a.a.c annotation = f.getAnnotation(com.google.a.a.c.class);
      List<String> fieldNames;
      if(annotation == null) {
         fieldNames = Collections.singletonList(this.b_3.a(f));
      } else {
         String name = annotation.a();
         String[] alternate = annotation.b();
         if(alternate.length == 0) {
            fieldNames = Collections.singletonList(name);
         } else {
            fieldNames = new ArrayList<>(alternate.length + 1);
            fieldNames.add(name);

            for(String alternateName : alternate) {
               fieldNames.add(alternateName);
            }
         }
      }

      return fieldNames;
   }

   @Override
   public <T> v<T> a(com.google.a.f gson, com.google.a.c.a<T> type) {
      Class<? super T> raw = type.a();
      // Only primitive classes fail this check, so no adapter is produced for them.
      if(!Object.class.isAssignableFrom(raw)) {
         return null;
      } else {
         com.google.a.b.h constructor = this.a_4.a(type);
         i.a adapter = new i.a(constructor, this.a(gson, type, raw));
         return adapter;
      }
   }

   private Map<String, b> a(com.google.a.f context, com.google.a.c.a<?> type, Class<?> raw) {
      // Insertion order is write order: the class's own fields come first, then each superclass's
      // fields in turn.
      Map<String, b> result = new LinkedHashMap<>();
      if(raw.isInterface()) {
         return result;
      } else {
         Type declaredType = type.b();

         // walk up the class hierarchy, resolving generic types along the way
         for(; raw != Object.class; raw = type.a()) {
            for(Field field : raw.getDeclaredFields()) {
               boolean serialize = this.a(field, true);
               boolean deserialize = this.a(field, false);
               if(serialize || deserialize) {
                  field.setAccessible(true);
                  // The type is resolved against the current type, so a field of type T seen
                  // through Box<String> becomes String.
                  Type fieldType = com.google.a.b.b.a(type.b(), raw, field.getGenericType());
                  List<String> fieldNames = this.a(field);
                  b previous = null;

                  for(int index = 0, size = fieldNames.size(); index < size; ++index) {
                     String name = fieldNames.get(index);
                     // alternate names are only used for deserialization
                     if(index != 0) {
                        serialize = false;
                     }

                     b boundField = this.a(context, field, name, com.google.a.c.a.a(fieldType), serialize, deserialize);
                     // previous keeps the first binding this field displaced. A clash between two
                     // of the field's own names also counts.
                     b replaced = result.put(name, boundField);
                     if(previous == null) {
                        previous = replaced;
                     }
                  }

                  if(previous != null) {
                     throw new IllegalArgumentException(declaredType + " declares multiple JSON fields named " + previous.h);
                  }
               }
            }

            // The superclass is resolved against the current type so type arguments flow upward,
            // as in Sub extends Base<String>.
            type = com.google.a.c.a.a(com.google.a.b.b.a(type.b(), raw, raw.getGenericSuperclass()));
         }

         return result;
      }
   }

   public static final class a<T> extends v<T> {
      private final com.google.a.b.h<T> a;
      private final Map<String, b> b_3;

      a(com.google.a.b.h<T> constructor, Map<String, b> boundFields) {
         this.a = constructor;
         this.b_3 = boundFields;
      }

      @Override
      public void a(com.google.a.d.c out, T value) throws IOException {
         if(value == null) {
            out.f();
         } else {
            out.d();

            try {
               for(b boundField : this.b_3.values()) {
                  // Alternate-name entries were bound with serialize false, so only primary names
                  // are written.
                  if(boundField.a(value)) {
                     out.a(boundField.h);
                     boundField.a(out, value);
                  }
               }
            } catch (IllegalAccessException e) {
               // Fields were made accessible while binding, so this is treated as impossible.
               throw new AssertionError(e);
            }

            out.e();
         }

      }

      @Override
      public T b(com.google.a.d.a in) {
         if(in.f() == com.google.a.d.b.NULL) {
            in.j();
            return null;
         } else {
            Object instance = this.a.a();

            try {
               in.c();

               while(in.e()) {
                  String name = in.g();
                  b field = this.b_3.get(name);
                  // Unknown and read-disabled names are skipped. A repeated name, or a name
                  // together with its alternate, sets the field again, so the last one wins.
                  if(field != null && field.j) {
                     field.a(in, instance);
                  } else {
                     in.n();
                  }
               }
            } catch (IllegalStateException e) {
               // An IllegalStateException is rethrown wrapped in t.
               throw new t(e);
            } catch (IllegalAccessException e) {
               throw new AssertionError(e);
            }

            in.d();
            return (T) instance;
         }
      }
   }

   /**
    * One field under one name: h is the name, i says whether it is written, and j says whether it
    * is read.
    */
   abstract static class b {
      final String h;
      final boolean i;
      final boolean j;

      protected b(String name, boolean serialized, boolean deserialized) {
         this.h = name;
         this.i = serialized;
         this.j = deserialized;
      }

      abstract boolean a(Object value) throws IllegalAccessException;

      abstract void a(com.google.a.d.c writer, Object value) throws IOException, IllegalAccessException;

      abstract void a(com.google.a.d.a reader, Object value) throws IllegalAccessException;
   }
}
