package com.talsavia.ptmobile2.util.db;

import com.b.a.a.b.e;
import com.b.a.b_2;
import com.talsavia.ptmobile2.util.AppContext;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class DbOperationsImpl implements DbOperations {

    private b_2 database;

    @Override
    public void openDatabase(String databaseName) {
        // Must run before any other method, otherwise database is null and every call throws
        // NullPointerException.
        database = b_2.b(AppContext.appContext,databaseName);
    }

    @Override
    public boolean clearTable(Class itemClass) {
        database.d(itemClass);
        // Returns true unconditionally; the underlying call's outcome is not reported.
        return true;
    }

    @Override
    public boolean deleteObject(Object object) {
        database.b(object);
        return true;
    }

    @Override
    public <T> boolean deleteItems(Collection<T> itemList) {
        database.d(itemList);
        return true;
    }

    @Override
    public <T> boolean saveList(List<T> list) {
        database.a(list);
        return true;
    }

    @Override
    public <T> List<T> loadAll(Class<T> itemClass) {
        List<T> allItems = database.e(itemClass);
        return allItems;
    }

    @Override
    public <T> List<T> queryListByInt(Class<T> itemClass, String column, int key) {
        List<T> items = database.b(new e(itemClass).d(column, key));
        return items;
    }

    @Override
    public <T> List<T> queryTopByInt(Class<T> itemClass, String column, int key) {
        // Queries itemClass with column passed to e() and a(0, key) as the range, so key is used
        // as a count starting at offset 0 rather than as a value to match.
        List<T> items = database.b(new e(itemClass).e(column).a(0, key));
        return items;
    }

    @Override
    public <T> List<T> queryListByString(Class<T> itemClass, String column, String key) {
        List<T> items = database.b(new e(itemClass).d(column, key));
        return items;
    }

    @Override
    public <T> List<T> queryListByValues(Class<T> itemClass, String column, List<Integer> keys) {
        e query = new e(itemClass);
        // Adds one d(column, key) condition per key, joined by d() between neighbours; the break
        // skips the joiner after the last key, so three keys give cond, d(), cond, d(), cond.
        for (int i = 0; i < keys.size(); i++) {
            query.d(column, keys.get(i));
            if (i == keys.size() - 1) {
                break;
            }
            query.d();
        }
        // An empty keys list adds no conditions, so the query runs on itemClass alone.
        List<T> items = database.b(query);
        return items;
    }

    @Override
    public <T> List<T> queryListByNames(Class<T> itemClass, String column, List<String> keys) {
        e query = new e(itemClass);
        for (int i = 0; i < keys.size(); i++) {
            query.d(column, keys.get(i));
            if (i == keys.size() - 1) {
                break;
            }
            query.d();
        }
        List<T> items = database.b(query);
        return items;
    }

    @Override
    public <T> int updateAllByMap(Collection<T> list, HashMap<String, Object> values) {
        // Passes the column-to-value map and the Fail mode to the update; the returned int comes
        // straight from the database call.
        return database.a(list, new com.b.a.a.e.a_2(values), com.b.a.a.e.b_2.Fail);
    }

    @Override
    public <T> int updateAllByFields(Collection<T> list, String[] fields) {
        return database.a(list, new com.b.a.a.e.a_2(fields), com.b.a.a.e.b_2.Fail);
    }

    @Override
    public <T> T findById(Class<T> itemClass, long id) {
        return database.a(id, itemClass);
    }

    @Override
    public <T> T findByKey(Class<T> itemClass, String key) {
        return database.a(key, itemClass);
    }

    @Override
    public <T> boolean replaceObject(T object) {
        database.e(object);
        return true;
    }
}
