/*
 * Describes the storage operations the app needs over an object database: open by name, then save,
 * replace, update, delete, and query mapped classes by id, key, column value or a list of values.
 * In DbOperationsImpl, openDatabase must be called before any other method.
 */
package com.talsavia.ptmobile2.util.db;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public interface DbOperations {

    /**
     * In DbOperationsImpl every later call works on the database most recently opened here.
     */
    void openDatabase(String databaseName);

    boolean clearTable(Class itemClass);

    boolean deleteObject(Object object);

    <T> T  findById(Class<T> itemClass, long id);

    <T> T findByKey(Class<T> itemClass, String key);

    <T> boolean saveList(List<T> list);

    <T> int updateAllByFields(Collection<T> list, String[] fields);

    <T> int updateAllByMap(Collection<T> list, HashMap<String, Object> values);

    <T> List<T> loadAll(Class<T> itemClass);

    <T> List<T> queryListByInt(Class<T> itemClass,String column,int key);

    <T> List<T> queryTopByInt(Class<T> itemClass,String column,int key);

    <T> List<T> queryListByString(Class<T> itemClass,String column,String key);

    <T> List<T> queryListByValues(Class<T> itemClass,String column,List<Integer> keys);

    <T> List<T> queryListByNames(Class<T> itemClass,String column,List<String> keys);

    <T> boolean replaceObject(T object);

    <T> boolean deleteItems(Collection<T> itemList);
}
