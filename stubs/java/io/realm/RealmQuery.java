// Stand-in for Realm's RealmQuery (io.realm): equalTo conditions over the stored objects.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Conditions joined with AND; numbers compare by value whatever their boxed type. */
public class RealmQuery<E extends RealmObject> {
    private final Class<E> clazz;
    private final List<String> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return add(field, value);
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return add(field, value);
    }

    public RealmQuery<E> equalTo(String field, Long value) {
        return add(field, value);
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return add(field, value);
    }

    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>();
        for (RealmObject row : Realm.rows(clazz)) {
            if (matches(row)) results.add(clazz.cast(row));
        }
        return results;
    }

    /** The first match, or null. */
    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    private RealmQuery<E> add(String field, Object value) {
        fields.add(field);
        values.add(value);
        return this;
    }

    private boolean matches(RealmObject row) {
        for (int i = 0; i < fields.size(); i++) {
            Object a = read(row, fields.get(i));
            Object b = values.get(i);
            boolean same = a instanceof Number && b instanceof Number
                    ? ((Number) a).longValue() == ((Number) b).longValue()
                    : Objects.equals(a, b);
            if (!same) return false;
        }
        return true;
    }

    /** The value of the field with that name, looked up through the class hierarchy. */
    private static Object read(Object row, String name) {
        for (Class<?> c = row.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(row);
            } catch (NoSuchFieldException e) {
                // try the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("No field '" + name + "' in " + row.getClass().getName());
    }
}
