package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for LitePal (not served): a small object store over the platform's SQLite. Each model class gets a
 * table named after it, with a column for each field of a simple type; the field "id" is the row id.
 * Conditions are SQL with ? placeholders and their values, as in LitePal.
 */
public class LitePal {

    private static Context appContext;
    private static SQLiteDatabase db;
    private static final Set<Class<?>> tables = new HashSet<>();

    /**
     * Unlike LitePal, this stub never reads litepal.xml (database name, version, mapped classes).
     * Every model goes to litepal.db, and each table is made the first time its class is used.
     */
    public static synchronized void initialize(Context context) {
        appContext = context.getApplicationContext();
        db = null;
    }

    private static synchronized SQLiteDatabase db() {
        if (db == null || !db.isOpen()) {
            db = appContext.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
            tables.clear();
        }
        return db;
    }

    private static List<Field> columns(Class<?> c) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> k = c; k != null && k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && sqlType(f.getType()) != null) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    /**
     * Only numbers, booleans and strings get columns. Date, byte[] and char fields and links to
     * other models are skipped, unlike LitePal, which stores them.
     */
    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        return t == String.class ? "TEXT" : null;
    }

    private static synchronized String table(Class<?> c) {
        String name = c.getSimpleName().toLowerCase();
        if (tables.add(c)) {
            // CREATE TABLE IF NOT EXISTS leaves an existing table as it is, so a field added to
            // the class later gets no column. LitePal upgrades its tables when the version in
            // litepal.xml rises.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name)
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : columns(c)) {
                if (!f.getName().equalsIgnoreCase("id")) {
                    sql.append(", ").append(f.getName().toLowerCase()).append(' ').append(sqlType(f.getType()));
                }
            }
            db().execSQL(sql.append(')').toString());
        }
        return name;
    }

    /** Inserts the model and sets its id. */
    private static void insert(LitePalSupport model) {
        try {
            ContentValues values = new ContentValues();
            Field idField = null;
            for (Field f : columns(model.getClass())) {
                if (f.getName().equalsIgnoreCase("id")) {
                    idField = f;
                    continue;
                }
                Object v = f.get(model);
                if (v == null) {
                    values.putNull(f.getName().toLowerCase());
                } else if (v instanceof Boolean) {
                    values.put(f.getName().toLowerCase(), (Boolean) v ? 1 : 0);
                } else {
                    values.put(f.getName().toLowerCase(), v.toString());
                }
            }
            long id = db().insert(table(model.getClass()), null, values);
            if (idField != null && id >= 0) {
                if (idField.getType() == int.class || idField.getType() == Integer.class) {
                    idField.set(model, (int) id);
                } else {
                    idField.set(model, id);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T extends LitePalSupport> void saveAll(Collection<T> models) {
        SQLiteDatabase d = db();
        d.beginTransaction();
        try {
            for (T m : models) {
                insert(m);
            }
            d.setTransactionSuccessful();
        } finally {
            d.endTransaction();
        }
    }

    /** Deletes the rows that match the conditions (all rows without any); answers how many. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String where = conditions.length > 0 ? conditions[0] : null;
        return db().delete(table(modelClass), where, args(conditions));
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return where().find(modelClass);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    private static String[] args(String[] conditions) {
        if (conditions.length <= 1) {
            return null;
        }
        String[] a = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, a, 0, a.length);
        return a;
    }

    /** A query: conditions, then find; rows come in the id order. */
    public static class FluentQuery {
        private final String[] conditions;

        FluentQuery(String[] conditions) {
            this.conditions = conditions;
        }

        public <T> List<T> find(Class<T> modelClass) {
            String where = conditions.length > 0 ? conditions[0] : null;
            List<T> result = new ArrayList<>();
            try (Cursor c = db().query(table(modelClass), null, where, args(conditions), null, null, "id")) {
                List<Field> fields = columns(modelClass);
                while (c.moveToNext()) {
                    T model = modelClass.getDeclaredConstructor().newInstance();
                    for (Field f : fields) {
                        int i = c.getColumnIndex(f.getName().toLowerCase());
                        if (i >= 0 && !c.isNull(i)) {
                            f.set(model, read(c, i, f.getType()));
                        }
                    }
                    result.add(model);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return result;
        }

        public <T> T findFirst(Class<T> modelClass) {
            List<T> all = find(modelClass);
            return all.isEmpty() ? null : all.get(0);
        }
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (t == int.class || t == Integer.class) {
            return c.getInt(i);
        }
        if (t == long.class || t == Long.class) {
            return c.getLong(i);
        }
        if (t == short.class || t == Short.class) {
            return c.getShort(i);
        }
        if (t == boolean.class || t == Boolean.class) {
            return c.getInt(i) != 0;
        }
        if (t == float.class || t == Float.class) {
            return c.getFloat(i);
        }
        if (t == double.class || t == Double.class) {
            return c.getDouble(i);
        }
        return c.getString(i);
    }
}
