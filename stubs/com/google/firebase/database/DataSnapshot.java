// Stand-in for Firebase Realtime Database's snapshot: a JSON value as maps, lists, strings, numbers, booleans.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.json.JSONArray;
import org.json.JSONObject;

public final class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** JSON to plain Java; object keys in the database's order (integer keys by number first, then the rest). */
    static Object toJava(Object json) {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new TreeMap<>(DataSnapshot::compareKeys);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toJava(object.opt(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(toJava(array.opt(i)));
            return list;
        }
        // Numbers keep the type org.json parsed them to, an Integer for a small whole number,
        // unlike Firebase, whose getValue gives Long or Double.
        return json == JSONObject.NULL ? null : json;
    }

    private static int compareKeys(String a, String b) {
        boolean aNumber = a.matches("-?\\d{1,9}"), bNumber = b.matches("-?\\d{1,9}");
        if (aNumber && bNumber) return Integer.compare(Integer.parseInt(a), Integer.parseInt(b));
        return aNumber ? -1 : bNumber ? 1 : a.compareTo(b);
    }

    public Object getValue() {
        return value;
    }

    /** One snapshot per child in key order; a list's children are its non-null items. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        Iterable<?> items = value instanceof Map ? ((Map<?, ?>) value).values()
                : value instanceof List ? (List<?>) value : new ArrayList<>();
        for (Object item : items) {
            if (item != null) children.add(new DataSnapshot(item));
        }
        return children;
    }

    /** The value itself when it is already of that type; an object mapped by property name onto a new instance. */
    public <T> T getValue(Class<T> type) {
        if (value == null || type.isInstance(value)) return type.cast(value);
        if (!(value instanceof Map)) {
            throw new IllegalStateException("Can't convert " + value.getClass().getName() + " to " + type.getName());
        }
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Field field;
                try {
                    // Values go straight into fields declared on the type, private ones too, and
                    // no setter runs, unlike Firebase, which maps through public getters, setters
                    // and fields.
                    field = type.getDeclaredField((String) entry.getKey());
                } catch (NoSuchFieldException unknownProperty) {
                    continue;
                }
                field.setAccessible(true);
                field.set(object, convert(entry.getValue(), field.getType()));
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't map onto " + type.getName(), e);
        }
    }

    private static Object convert(Object value, Class<?> type) {
        if (!(value instanceof Number)) return value;
        Number number = (Number) value;
        if (type == int.class || type == Integer.class) return number.intValue();
        if (type == long.class || type == Long.class) return number.longValue();
        if (type == double.class || type == Double.class) return number.doubleValue();
        if (type == float.class || type == Float.class) return number.floatValue();
        return value;
    }
}
