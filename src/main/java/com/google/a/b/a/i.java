/*
 * Builds a reflective adapter for any non-primitive class type. create first gathers the bound
 * fields. It walks from the requested class up through its superclasses to Object, resolving
 * generic field types at each level. Every field the excluder admits in at least one direction is
 * bound under its primary and alternate JSON names in one insertion-ordered map. Adapter then
 * writes a JSON object by visiting that map in order, and reads one by looking up each incoming
 * name in it to fill an instance made by the ObjectConstructor. An interface yields an empty map,
 * and two bound fields sharing a JSON name make adapter creation throw.
 */
package com.google.a.b.a;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.Primitives;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class i implements TypeAdapterFactory {
   private final ConstructorConstructor constructorConstructor;
   private final FieldNamingStrategy fieldNamingPolicy;
   private final Excluder excluder;
   private final JsonAdapterAnnotationTypeAdapterFactory jsonAdapterFactory;

   public i(ConstructorConstructor constructorConstructor, FieldNamingStrategy namingStrategy, Excluder excluder, JsonAdapterAnnotationTypeAdapterFactory adapterFactory) {
      this.constructorConstructor = constructorConstructor;
      this.fieldNamingPolicy = namingStrategy;
      this.excluder = excluder;
      this.jsonAdapterFactory = adapterFactory;
   }

   /**
    * Checks the field against this factory's own excluder; serialize selects which direction is
    * tested.
    */
   public boolean includeField(Field f, boolean serialize) {
      return includeField(f, serialize, this.excluder);
   }

   /**
    * A field is included for a direction only when the excluder rejects neither its declared type
    * nor the field itself.
    */
   static boolean includeField(Field field, boolean serialize, Excluder excluder) {
      return !excluder.excludeClass(field.getType(), serialize) && !excluder.excludeField(field, serialize);
   }

   /**
    * Chooses the field's adapter once. An adapter from the field's JsonAdapter annotation wins
    * when the annotation factory returns one; otherwise the Gson context supplies the adapter for
    * the resolved field type. isPrimitive comes from the resolved raw type and governs null
    * handling on read.
    */
   private BoundField createBoundField(final Gson context, final Field field, String name, final TypeToken<?> fieldType, boolean serialize, boolean deserialize) {
      final boolean isPrimitive = Primitives.isPrimitive(fieldType.getRawType());
      JsonAdapter annotation = field.getAnnotation(JsonAdapter.class);
      TypeAdapter typeAdapter = null;
      if(annotation != null) {
         typeAdapter = this.jsonAdapterFactory.getTypeAdapter(this.constructorConstructor, context, fieldType, annotation);
      }

      final boolean jsonAdapterPresent = typeAdapter != null;
      if(typeAdapter == null) {
         typeAdapter = context.getAdapter(fieldType);
      }

      final TypeAdapter finalTypeAdapter = typeAdapter;
      return new BoundField(name, serialize, deserialize) {
         @Override
         void write(JsonWriter writer, Object value) throws IOException, IllegalAccessException {
            Object fieldValue = field.get(value);
            // Without an annotation adapter, a new TypeAdapterRuntimeTypeWrapper is built on each
            // write from the adapter and the field's declared type.
            TypeAdapter tempTypeAdapter = jsonAdapterPresent ? finalTypeAdapter : new TypeAdapterRuntimeTypeWrapper<>(context, finalTypeAdapter, fieldType.getType());
            tempTypeAdapter.write(writer, fieldValue);
         }

         @Override
         void read(JsonReader reader, Object value) throws IOException, IllegalAccessException {
            Object fieldValue = finalTypeAdapter.read(reader);
            // A JSON null read into a primitive field is not assigned, so the field keeps whatever
            // value the constructed instance already has; reference fields do receive null.
            if(fieldValue != null || !isPrimitive) {
               field.set(value, fieldValue);
            }

         }

         @Override
         public boolean writeField(Object value) throws IllegalAccessException {
            // Only serialized bindings are written, and a field whose value is the very object
            // holding it is left out, so an object referring to itself is not written recursively
            // through that field.
            return this.serialized && field.get(value) != value;
         }
      };
   }

   /**
    * Returns the JSON names for a field, primary first. Without SerializedName the naming strategy
    * derives the single name. With it, the annotation value comes first and each alternate follows
    * in declared order, e.g. value "id" with alternates {"key","ID"} gives [id, key, ID].
    */
   private List<String> getFieldNames(Field f) {
      SerializedName annotation = f.getAnnotation(SerializedName.class);
      List<String> fieldNames;
      if(annotation == null) {
         fieldNames = Collections.singletonList(this.fieldNamingPolicy.translateName(f));
      } else {
         String name = annotation.value();
         String[] alternate = annotation.alternate();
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
   public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
      Class<? super T> raw = type.getRawType();
      // Primitive classes such as int are not assignable to Object, so null is returned for them
      // and Gson asks its other factories instead.
      if(!Object.class.isAssignableFrom(raw)) {
         return null;
      } else {
         ObjectConstructor<T> constructor = this.constructorConstructor.get(type);
         return new Adapter<>(constructor, this.getBoundFields(gson, type, raw));
      }
   }

   /**
    * Fields are collected subclass first, so the map's order, which is also the write order, lists
    * a class's own fields before those of its superclasses.
    */
   private Map<String, BoundField> getBoundFields(Gson context, TypeToken<?> type, Class<?> raw) {
      Map<String, BoundField> result = new LinkedHashMap<>();
      // An interface declares no instance fields to bind, so its adapter writes an empty object
      // and skips every member on read.
      if(raw.isInterface()) {
         return result;
      } else {
         Type declaredType = type.getType();

         // walk up the class hierarchy, resolving generic types along the way
         for(; raw != Object.class; raw = type.getRawType()) {
            for(Field field : raw.getDeclaredFields()) {
               boolean serialize = this.includeField(field, true);
               boolean deserialize = this.includeField(field, false);
               // A field excluded in both directions is skipped entirely and never made
               // accessible.
               if(serialize || deserialize) {
                  // Accessibility is granted here so the reflective get and set calls in the bound
                  // fields can reach private members.
                  field.setAccessible(true);
                  // Resolving against the current level's type turns type variables into actual
                  // arguments, e.g. a field of type T in Box<T> resolves to String while walking
                  // Box<String>.
                  Type fieldType = $Gson$Types.resolve(type.getType(), raw, field.getGenericType());
                  List<String> fieldNames = this.getFieldNames(field);
                  BoundField previous = null;

                  for(int index = 0, size = fieldNames.size(); index < size; ++index) {
                     String name = fieldNames.get(index);
                     // alternate names are only used for deserialization
                     if(index != 0) {
                        serialize = false;
                     }

                     BoundField boundField = this.createBoundField(context, field, name, TypeToken.get(fieldType), serialize, deserialize);
                     BoundField replaced = result.put(name, boundField);
                     // previous keeps the first binding this field displaced. It becomes non-null
                     // when a name was already used by another field, including a subclass field
                     // processed earlier, or when a name repeats within this field's own list.
                     if(previous == null) {
                        previous = replaced;
                     }
                  }

                  if(previous != null) {
                     throw new IllegalArgumentException(declaredType + " declares multiple JSON fields named " + previous.name);
                  }
               }
            }

            // The superclass is resolved with the current type's arguments before moving up, and
            // the loop's update step then takes its raw class; the walk stops on reaching Object.
            type = TypeToken.get($Gson$Types.resolve(type.getType(), raw, raw.getGenericSuperclass()));
         }

         return result;
      }
   }

   /**
    * Holds the constructor and the name map shared by every read and write; Adapter itself never
    * modifies the map.
    */
   public static final class Adapter<T> extends TypeAdapter<T> {
      private final ObjectConstructor<T> constructor;
      private final Map<String, BoundField> boundFields;

      Adapter(ObjectConstructor<T> constructor, Map<String, BoundField> boundFields) {
         this.constructor = constructor;
         this.boundFields = boundFields;
      }

      @Override
      public void write(JsonWriter out, T value) throws IOException {
         if(value == null) {
            out.nullValue();
         } else {
            out.beginObject();

            try {
               for(BoundField boundField : this.boundFields.values()) {
                  if(boundField.writeField(value)) {
                     out.name(boundField.name);
                     boundField.write(out, value);
                  }
               }
            } catch (IllegalAccessException e) {
               // The fields were made accessible when bound, so an access failure is treated as
               // impossible and surfaces as an AssertionError.
               throw new AssertionError(e);
            }

            out.endObject();
         }

      }

      @Override
      public T read(JsonReader in) throws IOException {
         if(in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
         } else {
            // The instance is created before the object is read, so values set by its constructor
            // survive for any field whose name is absent from the JSON.
            T instance = this.constructor.construct();

            try {
               in.beginObject();

               while(in.hasNext()) {
                  String name = in.nextName();
                  BoundField field = this.boundFields.get(name);
                  // Names not in the map, or mapped to a field excluded from deserialization, have
                  // their whole value skipped, so extra JSON members are ignored rather than
                  // rejected.
                  if(field != null && field.deserialized) {
                     field.read(in, instance);
                  } else {
                     in.skipValue();
                  }
               }
            } catch (IllegalStateException e) {
               // An IllegalStateException is rethrown wrapped in JsonSyntaxException.
               throw new JsonSyntaxException(e);
            } catch (IllegalAccessException e) {
               throw new AssertionError(e);
            }

            in.endObject();
            return instance;
         }
      }
   }

   /**
    * One field under one name, with whether it is written and whether it is read.
    */
   abstract static class BoundField {
      /**
       * The JSON member name this binding is written and looked up under; serialized is false for
       * alternate names.
       */
      final String name;
      final boolean serialized;
      final boolean deserialized;

      protected BoundField(String name, boolean serialized, boolean deserialized) {
         this.name = name;
         this.serialized = serialized;
         this.deserialized = deserialized;
      }

      abstract boolean writeField(Object value) throws IllegalAccessException;

      abstract void write(JsonWriter writer, Object value) throws IOException, IllegalAccessException;

      abstract void read(JsonReader reader, Object value) throws IOException, IllegalAccessException;
   }
}
