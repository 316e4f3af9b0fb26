/*
 * Stand-in for LitePal's query builder (not served): each model class reads from the table of its
 * lower-case simple name; columns fill the fields of the same name. See README.
 */
package org.litepal;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {
    private final String[] conditions;
    private Integer limit;
    private int offset;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public FluentQuery limit(int value) {
        limit = value;
        return this;
    }

    public FluentQuery offset(int value) {
        offset = value;
        return this;
    }

    public <T> T findFirst(Class<T> modelClass) {
        limit = 1;
        List<T> list = find(modelClass);
        return list.isEmpty() ? null : list.get(0);
    }

    public <T> List<T> find(Class<T> modelClass) {
        String selection = conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        String range = limit == null ? (offset > 0 ? offset + ",-1" : null) : offset + "," + limit;
        List<T> result = new ArrayList<>();
        // Rows always come sorted by id here, whereas LitePal leaves the order unset unless
        // order() is called. An offset without a limit becomes "offset,-1", SQLite's form for no
        // upper bound.
        try (Cursor cursor = LitePal.getDatabase().query(modelClass.getSimpleName().toLowerCase(),
                null, selection, args, null, null, "id", range)) {
            while (cursor.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                for (Class<?> c = modelClass; c != Object.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        int column = cursor.getColumnIndex(field.getName());
                        if (column >= 0 && !Modifier.isStatic(field.getModifiers()) && !cursor.isNull(column)) {
                            field.setAccessible(true);
                            field.set(model, read(cursor, column, field.getType()));
                        }
                    }
                }
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    private static Object read(Cursor cursor, int column, Class<?> type) {
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(column);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(column);
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(column);
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(column);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(column) != 0;
        }
        return cursor.getString(column);
    }
}
