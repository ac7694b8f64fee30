/*
 * Implements DbOperations on a single LiteOrm cascade instance held in one field. openDatabase
 * creates that instance from the app context and must run first, because every other method calls
 * through the field and throws NullPointerException while it is still null. The boolean write
 * methods return true once the LiteOrm call returns. The update methods pass on LiteOrm's row
 * count and use ConflictAlgorithm.Fail. The two list queries build OR chains of equality
 * conditions.
 */
package com.talsavia.ptmobile2.util.db;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.LiteOrm;
import com.talsavia.ptmobile2.util.AppContext;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.litesuits.orm.db.model.ColumnsValue;

public class DbOperationsImpl implements DbOperations {

    /**
     * Null until openDatabase runs; each later openDatabase call replaces it.
     */
    private LiteOrm database;

    @Override
    public void openDatabase(String databaseName) {
        // The cascade instance follows mapping relations between classes when saving, deleting and
        // querying.
        database = LiteOrm.newCascadeInstance(AppContext.appContext,databaseName);
    }

    @Override
    public boolean clearTable(Class itemClass) {
        database.deleteAll(itemClass);
        return true;
    }

    @Override
    public boolean deleteObject(Object object) {
        database.delete(object);
        return true;
    }

    @Override
    public <T> boolean deleteItems(Collection<T> itemList) {
        database.delete(itemList);
        return true;
    }

    @Override
    public <T> boolean saveList(List<T> list) {
        // Writes the whole list with one save call.
        database.save(list);
        return true;
    }

    @Override
    public <T> List<T> loadAll(Class<T> itemClass) {
        List<T> allItems = database.query(itemClass);
        return allItems;
    }

    @Override
    public <T> List<T> queryListByInt(Class<T> itemClass, String column, int key) {
        // Matches rows whose column equals key exactly.
        List<T> items = database.query(new QueryBuilder(itemClass).whereEquals(column, key));
        return items;
    }

    @Override
    public <T> List<T> queryTopByInt(Class<T> itemClass, String column, int key) {
        // Queries itemClass with column passed to appendOrderDescBy() and limit(0, key) as the
        // range, so key is used as a count starting at offset 0 rather than as a value to match.
        List<T> items = database.query(new QueryBuilder(itemClass).appendOrderDescBy(column).limit(0, key));
        return items;
    }

    @Override
    public <T> List<T> queryListByString(Class<T> itemClass, String column, String key) {
        List<T> items = database.query(new QueryBuilder(itemClass).whereEquals(column, key));
        return items;
    }

    @Override
    public <T> List<T> queryListByValues(Class<T> itemClass, String column, List<Integer> keys) {
        // With an empty keys list the loop adds no condition, so the query has no where clause and
        // returns every row of itemClass.
        QueryBuilder query = new QueryBuilder(itemClass);
        // Adds one whereEquals(column, key) condition per key, joined by whereAppendOr() between
        // neighbours; the break skips the joiner after the last key, so three keys give cond, or,
        // cond, or, cond.
        for (int i = 0; i < keys.size(); i++) {
            query.whereEquals(column, keys.get(i));
            if (i == keys.size() - 1) {
                break;
            }
            query.whereAppendOr();
        }
        List<T> items = database.query(query);
        return items;
    }

    @Override
    public <T> List<T> queryListByNames(Class<T> itemClass, String column, List<String> keys) {
        // Builds the same OR chain as queryListByValues with String keys, e.g. ["a","b"] gives
        // column = "a" OR column = "b".
        QueryBuilder query = new QueryBuilder(itemClass);
        for (int i = 0; i < keys.size(); i++) {
            query.whereEquals(column, keys.get(i));
            if (i == keys.size() - 1) {
                break;
            }
            query.whereAppendOr();
        }
        List<T> items = database.query(query);
        return items;
    }

    @Override
    public <T> int updateAllByMap(Collection<T> list, HashMap<String, Object> values) {
        // ColumnsValue built from the map sets each named column to its mapped value for every
        // object in list. The call returns the row count LiteOrm reports, and Fail makes SQLite
        // abort the statement on a constraint conflict.
        return database.update(list, new ColumnsValue(values), ConflictAlgorithm.Fail);
    }

    @Override
    public <T> int updateAllByFields(Collection<T> list, String[] fields) {
        // Writes only the named columns, taking each value from the object's own field.
        return database.update(list, new ColumnsValue(fields), ConflictAlgorithm.Fail);
    }

    @Override
    public <T> T findById(Class<T> itemClass, long id) {
        // Looks the row up by its primary key value.
        return database.queryById(id, itemClass);
    }

    @Override
    public <T> T findByKey(Class<T> itemClass, String key) {
        // Passes the String key as the primary key, for classes keyed by text.
        return database.queryById(key, itemClass);
    }

    @Override
    public <T> boolean replaceObject(T object) {
        // Uses the same LiteOrm save as saveList, which writes the object whether or not a row
        // with its key already exists.
        database.save(object);
        return true;
    }
}
