// Stand-in for litesuits-orm's LiteOrm (com.litesuits.orm), not served by any registry. It keeps beans in an
// SQLite database: each bean class gets a table (named by @Table, else by its class name) with one column per
// field of the class and its superclasses (static and @Ignore fields left out; numbers, booleans, strings, enums
// and byte[] as themselves, other Serializable values as serialized BLOBs). The key is the @PrimaryKey field, else
// a field named "_id" or "id"; an AUTO_INCREMENT key that is 0 gets the row id, written back into the bean.
// New fields get new columns. A cascade instance also saves, loads and deletes the beans of @Mapping fields,
// linked through a mapping table. Values always go to SQLite as parameters.
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.Mapping;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.enums.AssignType;
import com.litesuits.orm.db.model.ColumnsValue;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LiteOrm {
    private static final String MAPPING_PARENT = "parent_key";
    private static final String MAPPING_CHILD = "child_key";

    private final SQLiteDatabase database;
    private final boolean cascade;
    private final Map<Class<?>, EntityTable> tables = new HashMap<>();
    private final Set<String> mappingTables = new HashSet<>();

    private LiteOrm(Context context, String databaseName, boolean cascade) {
        this.database = context.openOrCreateDatabase(databaseName, Context.MODE_PRIVATE, null);
        this.cascade = cascade;
    }

    public static LiteOrm newCascadeInstance(Context context, String databaseName) {
        return new LiteOrm(context, databaseName, true);
    }

    /** Saves (inserts or replaces) one bean; returns its row id. */
    public long save(Object bean) {
        database.beginTransaction();
        try {
            long rowId = saveBean(bean);
            database.setTransactionSuccessful();
            return rowId;
        } finally {
            database.endTransaction();
        }
    }

    /** Saves (inserts or replaces) every bean of the collection in one transaction; returns how many. */
    public <T> int save(Collection<T> beans) {
        int count = 0;
        database.beginTransaction();
        try {
            for (T bean : beans) {
                saveBean(bean);
                count++;
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return count;
    }

    public int delete(Object bean) {
        EntityTable table = getTable(bean.getClass());
        return deleteByKey(table, keyString(table, bean));
    }

    public <T> int delete(Collection<T> beans) {
        int count = 0;
        database.beginTransaction();
        try {
            for (T bean : beans) {
                count += delete(bean);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return count;
    }

    public <T> int deleteAll(Class<T> beanClass) {
        EntityTable table = getTable(beanClass);
        database.beginTransaction();
        try {
            if (cascade) {
                for (Field mappingField : table.mappings) {
                    String mappingTable = getMappingTable(table, mappingField);
                    EntityTable childTable = getTable(mappedClass(mappingField));
                    for (String childKey : selectColumn(mappingTable, MAPPING_CHILD, null, null)) {
                        deleteByKey(childTable, childKey);
                    }
                    database.delete(mappingTable, null, null);
                }
            }
            int count = database.delete(table.name, null, null);
            database.setTransactionSuccessful();
            return count;
        } finally {
            database.endTransaction();
        }
    }

    public <T> ArrayList<T> query(Class<T> beanClass) {
        return query(new QueryBuilder<>(beanClass));
    }

    public <T> ArrayList<T> query(QueryBuilder<T> builder) {
        EntityTable table = getTable(builder.getQueryClass());
        List<Object> whereArgs = builder.getWhereArgs();
        String[] args = new String[whereArgs.size()];
        for (int i = 0; i < args.length; i++) {
            args[i] = argString(whereArgs.get(i));
        }
        return queryRows(table, builder.getQueryClass(), "SELECT * FROM " + table.name + builder.createClauses(), args);
    }

    public <T> T queryById(long id, Class<T> beanClass) {
        return queryById(String.valueOf(id), beanClass);
    }

    public <T> T queryById(String id, Class<T> beanClass) {
        EntityTable table = getTable(beanClass);
        ArrayList<T> rows = queryRows(table, beanClass,
                "SELECT * FROM " + table.name + " WHERE " + table.requireKey().getName() + "=?", new String[]{id});
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * Writes the given columns of each bean's row (found by the bean's key): the values of columnsValue when it
     * has them, else the bean's own field values. Returns the number of rows changed.
     */
    public <T> int update(Collection<T> beans, ColumnsValue columnsValue, ConflictAlgorithm conflictAlgorithm) {
        int count = 0;
        database.beginTransaction();
        try {
            for (T bean : beans) {
                EntityTable table = getTable(bean.getClass());
                ContentValues values = new ContentValues();
                for (int i = 0; i < columnsValue.columns.length; i++) {
                    String column = columnsValue.columns[i];
                    Object value = columnsValue.hasValues() ? columnsValue.getValue(i) : table.getValue(column, bean);
                    putValue(values, column, value);
                }
                count += database.updateWithOnConflict(table.name, values, table.requireKey().getName() + "=?",
                        new String[]{keyString(table, bean)}, conflictAlgorithm.getSqliteAlgorithm());
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return count;
    }

    private long saveBean(Object bean) {
        EntityTable table = getTable(bean.getClass());
        ContentValues values = new ContentValues();
        for (Field field : table.columns) {
            putValue(values, field.getName(), readField(field, bean));
        }
        boolean assignKey = false;
        if (table.key != null) {
            Object keyValue = readField(table.key, bean);
            assignKey = table.autoIncrement && (keyValue == null || ((Number) keyValue).longValue() == 0);
            if (!assignKey) {
                putValue(values, table.key.getName(), keyValue);
            }
        }
        long rowId = database.insertWithOnConflict(table.name, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        if (assignKey && rowId != -1) {
            writeKey(table.key, bean, rowId);
        }
        if (cascade && table.key != null) {
            String parentKey = keyString(table, bean);
            for (Field mappingField : table.mappings) {
                deleteMappedBeans(table, mappingField, parentKey);
                Object mapped = readField(mappingField, bean);
                if (mapped == null) {
                    continue;
                }
                Collection<?> children = mapped instanceof Collection ? (Collection<?>) mapped : Arrays.asList(mapped);
                String mappingTable = getMappingTable(table, mappingField);
                for (Object child : children) {
                    saveBean(child);
                    ContentValues link = new ContentValues();
                    link.put(MAPPING_PARENT, parentKey);
                    link.put(MAPPING_CHILD, keyString(getTable(child.getClass()), child));
                    database.insert(mappingTable, null, link);
                }
            }
        }
        return rowId;
    }

    private int deleteByKey(EntityTable table, String key) {
        if (cascade) {
            for (Field mappingField : table.mappings) {
                deleteMappedBeans(table, mappingField, key);
            }
        }
        return database.delete(table.name, table.requireKey().getName() + "=?", new String[]{key});
    }

    private void deleteMappedBeans(EntityTable table, Field mappingField, String parentKey) {
        String mappingTable = getMappingTable(table, mappingField);
        EntityTable childTable = getTable(mappedClass(mappingField));
        for (String childKey : selectColumn(mappingTable, MAPPING_CHILD, MAPPING_PARENT + "=?", parentKey)) {
            deleteByKey(childTable, childKey);
        }
        database.delete(mappingTable, MAPPING_PARENT + "=?", new String[]{parentKey});
    }

    private <T> ArrayList<T> queryRows(EntityTable table, Class<T> beanClass, String sql, String[] args) {
        ArrayList<T> beans = new ArrayList<>();
        Cursor cursor = database.rawQuery(sql, args);
        try {
            while (cursor.moveToNext()) {
                T bean = newInstance(beanClass);
                if (table.key != null) {
                    readColumn(cursor, table.key, bean);
                }
                for (Field field : table.columns) {
                    readColumn(cursor, field, bean);
                }
                beans.add(bean);
            }
        } finally {
            cursor.close();
        }
        if (cascade && table.key != null) {
            for (T bean : beans) {
                loadMappedBeans(table, bean);
            }
        }
        return beans;
    }

    @SuppressWarnings("unchecked")
    private void loadMappedBeans(EntityTable table, Object bean) {
        String parentKey = keyString(table, bean);
        for (Field mappingField : table.mappings) {
            Class<?> childClass = mappedClass(mappingField);
            List<Object> children = new ArrayList<>();
            for (String childKey : selectColumn(getMappingTable(table, mappingField), MAPPING_CHILD,
                    MAPPING_PARENT + "=?", parentKey)) {
                Object child = queryById(childKey, childClass);
                if (child != null) {
                    children.add(child);
                }
            }
            try {
                Class<?> type = mappingField.getType();
                if (Collection.class.isAssignableFrom(type)) {
                    Collection<Object> collection = type.isAssignableFrom(ArrayList.class)
                            ? new ArrayList<>() : (Collection<Object>) newInstance(type);
                    collection.addAll(children);
                    mappingField.set(bean, collection);
                } else {
                    mappingField.set(bean, children.isEmpty() ? null : children.get(0));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private List<String> selectColumn(String tableName, String column, String where, String arg) {
        List<String> values = new ArrayList<>();
        Cursor cursor = database.query(tableName, new String[]{column}, where,
                arg == null ? null : new String[]{arg}, null, null, null);
        try {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return values;
    }

    private synchronized String getMappingTable(EntityTable table, Field mappingField) {
        String name = "mapping_" + table.name + "_" + mappingField.getName();
        if (mappingTables.add(name)) {
            database.execSQL("CREATE TABLE IF NOT EXISTS " + name + " (" + MAPPING_PARENT + " TEXT, "
                    + MAPPING_CHILD + " TEXT)");
        }
        return name;
    }

    private synchronized EntityTable getTable(Class<?> beanClass) {
        EntityTable table = tables.get(beanClass);
        if (table == null) {
            table = new EntityTable(beanClass);
            createOrAlterTable(table);
            tables.put(beanClass, table);
        }
        return table;
    }

    private void createOrAlterTable(EntityTable table) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table.name).append(" (");
        boolean first = true;
        if (table.key != null) {
            sql.append(table.key.getName()).append(table.autoIncrement
                    ? " INTEGER PRIMARY KEY AUTOINCREMENT" : " " + sqlType(table.key.getType()) + " PRIMARY KEY");
            first = false;
        }
        for (Field field : table.columns) {
            sql.append(first ? "" : ", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
            first = false;
        }
        database.execSQL(sql.append(')').toString());
        Set<String> existing = new HashSet<>();
        Cursor cursor = database.rawQuery("PRAGMA table_info(" + table.name + ")", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(nameIndex));
            }
        } finally {
            cursor.close();
        }
        for (Field field : table.columns) {
            if (!existing.contains(field.getName())) {
                database.execSQL("ALTER TABLE " + table.name + " ADD COLUMN " + field.getName() + " "
                        + sqlType(field.getType()));
            }
        }
    }

    private static Class<?> mappedClass(Field mappingField) {
        if (Collection.class.isAssignableFrom(mappingField.getType())) {
            return (Class<?>) ((ParameterizedType) mappingField.getGenericType()).getActualTypeArguments()[0];
        }
        return mappingField.getType();
    }

    private static String keyString(EntityTable table, Object bean) {
        return String.valueOf(readField(table.requireKey(), bean));
    }

    private static String argString(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value ? "1" : "0";
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        return String.valueOf(value);
    }

    private static Object readField(Field field, Object bean) {
        try {
            return field.get(bean);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void writeKey(Field key, Object bean, long rowId) {
        try {
            Class<?> type = key.getType();
            if (type == int.class || type == Integer.class) {
                key.set(bean, (int) rowId);
            } else if (type == long.class || type == Long.class) {
                key.set(bean, rowId);
            } else if (type == short.class || type == Short.class) {
                key.set(bean, (short) rowId);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean isInteger(Class<?> type) {
        return type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class;
    }

    private static String sqlType(Class<?> type) {
        if (isInteger(type)) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == String.class || type == char.class || type == Character.class || type.isEnum()) {
            return "TEXT";
        }
        return "BLOB";
    }

    /** Whether a field of this type is stored: simple values, and any type whose values may be Serializable. */
    private static boolean isStorable(Class<?> type) {
        return type.isPrimitive() || !sqlType(type).equals("BLOB") || type == byte[].class
                || Serializable.class.isAssignableFrom(type) || type.isInterface()
                || (Modifier.isAbstract(type.getModifiers()) && !type.isArray());
    }

    private static void putValue(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1L : 0L);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(column, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            values.put(column, ((Number) value).longValue());
        } else if (value instanceof String || value instanceof Character) {
            values.put(column, value.toString());
        } else if (value instanceof Enum) {
            values.put(column, ((Enum<?>) value).name());
        } else if (value instanceof byte[]) {
            values.put(column, (byte[]) value);
        } else if (value instanceof Serializable) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(value);
            } catch (IOException e) {
                throw new IllegalStateException("cannot store " + column, e);
            }
            values.put(column, bytes.toByteArray());
        } else {
            values.putNull(column);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void readColumn(Cursor cursor, Field field, Object bean) {
        int index = cursor.getColumnIndex(field.getName());
        if (index < 0) {
            return;
        }
        Class<?> type = field.getType();
        try {
            if (cursor.isNull(index)) {
                if (!type.isPrimitive()) {
                    field.set(bean, null);
                }
            } else if (type == int.class || type == Integer.class) {
                field.set(bean, cursor.getInt(index));
            } else if (type == long.class || type == Long.class) {
                field.set(bean, cursor.getLong(index));
            } else if (type == short.class || type == Short.class) {
                field.set(bean, cursor.getShort(index));
            } else if (type == byte.class || type == Byte.class) {
                field.set(bean, (byte) cursor.getInt(index));
            } else if (type == boolean.class || type == Boolean.class) {
                field.set(bean, cursor.getInt(index) != 0);
            } else if (type == float.class || type == Float.class) {
                field.set(bean, cursor.getFloat(index));
            } else if (type == double.class || type == Double.class) {
                field.set(bean, cursor.getDouble(index));
            } else if (type == char.class || type == Character.class) {
                field.set(bean, cursor.getString(index).charAt(0));
            } else if (type == String.class) {
                field.set(bean, cursor.getString(index));
            } else if (type.isEnum()) {
                field.set(bean, Enum.valueOf((Class<Enum>) type, cursor.getString(index)));
            } else if (type == byte[].class) {
                field.set(bean, cursor.getBlob(index));
            } else {
                try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(cursor.getBlob(index)))) {
                    field.set(bean, in.readObject());
                }
            }
        } catch (IllegalAccessException | IOException | ClassNotFoundException e) {
            throw new IllegalStateException("cannot read " + field.getName(), e);
        }
    }

    /** Builds a bean through its constructor with the fewest parameters, passing zero values. */
    @SuppressWarnings("unchecked")
    private static <T> T newInstance(Class<T> beanClass) {
        Constructor<?>[] constructors = beanClass.getDeclaredConstructors();
        Arrays.sort(constructors, new Comparator<Constructor<?>>() {
            @Override
            public int compare(Constructor<?> left, Constructor<?> right) {
                return left.getParameterTypes().length - right.getParameterTypes().length;
            }
        });
        Exception failure = null;
        for (Constructor<?> constructor : constructors) {
            Class<?>[] parameterTypes = constructor.getParameterTypes();
            Object[] args = new Object[parameterTypes.length];
            for (int i = 0; i < args.length; i++) {
                args[i] = zeroValue(parameterTypes[i]);
            }
            try {
                constructor.setAccessible(true);
                return (T) constructor.newInstance(args);
            } catch (Exception e) {
                failure = e;
            }
        }
        throw new IllegalStateException("cannot create " + beanClass.getName(), failure);
    }

    private static Object zeroValue(Class<?> type) {
        if (!type.isPrimitive()) {
            return null;
        }
        if (type == boolean.class) {
            return false;
        }
        if (type == char.class) {
            return '\0';
        }
        if (type == long.class) {
            return 0L;
        }
        if (type == float.class) {
            return 0f;
        }
        if (type == double.class) {
            return 0d;
        }
        if (type == byte.class) {
            return (byte) 0;
        }
        if (type == short.class) {
            return (short) 0;
        }
        return 0;
    }

    /** A bean class's table: its name, key, stored fields and @Mapping fields. */
    private static final class EntityTable {
        final String name;
        Field key;
        boolean autoIncrement;
        final List<Field> columns = new ArrayList<>();
        final List<Field> mappings = new ArrayList<>();

        EntityTable(Class<?> beanClass) {
            Table tableAnnotation = beanClass.getAnnotation(Table.class);
            name = tableAnnotation != null ? tableAnnotation.value() : beanClass.getName().replaceAll("[.$]", "_");
            Field namedKey = null;
            for (Class<?> type = beanClass; type != null && type != Object.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()
                            || field.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    field.setAccessible(true);
                    PrimaryKey primaryKey = field.getAnnotation(PrimaryKey.class);
                    if (primaryKey != null && key == null) {
                        key = field;
                        autoIncrement = primaryKey.value() == AssignType.AUTO_INCREMENT;
                    } else if (field.isAnnotationPresent(Mapping.class)) {
                        mappings.add(field);
                    } else if (isStorable(field.getType())) {
                        columns.add(field);
                        if (field.getName().equals("_id") || (namedKey == null && field.getName().equals("id"))) {
                            namedKey = field;
                        }
                    }
                }
            }
            if (key == null && namedKey != null) {
                key = namedKey;
                columns.remove(namedKey);
                autoIncrement = isInteger(namedKey.getType()) && namedKey.getType() != boolean.class
                        && namedKey.getType() != Boolean.class;
            }
        }

        Field requireKey() {
            if (key == null) {
                throw new IllegalStateException("table " + name + " has no primary key");
            }
            return key;
        }

        Object getValue(String column, Object bean) {
            if (key != null && key.getName().equals(column)) {
                return readField(key, bean);
            }
            for (Field field : columns) {
                if (field.getName().equals(column)) {
                    return readField(field, bean);
                }
            }
            throw new IllegalArgumentException("no column " + column + " in " + name);
        }
    }
}
