/*
 * A generic base for Realm-backed caches of one RealmObject type T. Each method opens its own
 * Realm from the Context and runs one query or one transaction. The Realm is closed in finally, so
 * no Realm outlives a call. Reads pass every object through the subclass's setData while the Realm
 * is still open. Writes run inside a transaction that is cancelled on any exception. Failures come
 * back as null or false, never as a thrown exception. isExist is built on findById and picks an
 * overload from the id's runtime type.
 */
package jp.co.dradanor.Snapeee.data.cache;

import android.content.Context;
import android.text.TextUtils;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractCache<T extends RealmObject> {

    /*************************************************************/
    /*  data取得                                                  */
    /*************************************************************/

    public List<T> findAll(Context context, Class clazz) {
        // No sort column is given, so rows keep Realm's own order. clazz is a raw Class, so the
        // generic check on T is skipped.
        return findAll(context, clazz, false, null);
    }

    /**
     * Any exception, including a failure to open the Realm, returns null. An empty table returns
     * an empty list. Callers must therefore tell null apart from empty.
     */
    public List<T> findAll(Context context, Class<T> clazz, boolean isDesc, String orderColumn) {
        Realm realm = null;
        try {
            realm = Realm.getInstance(context);
            RealmResults<T> results = realm.where(clazz).findAll();
            if (!TextUtils.isEmpty(orderColumn)) {
                // The sort boolean is the ascending flag, the inverse of isDesc. For example,
                // isDesc true on a column holding 1, 2, 3 yields 3, 2, 1.
                if (isDesc) {
                    results.sort(orderColumn, false);
                } else
                    results.sort(orderColumn, true);
            }
            // The list is built before finally closes the Realm, because results from a closed
            // Realm can no longer be read.
            List<T> list = new ArrayList<>();
            for (T data : results) {
                data = setData(data);
                list.add(data);
            }
            return list;
        } catch (Exception e) {
            return null;
        } finally {
            if (realm != null)
                realm.close();
        }
    }

    /**
     * Returns the object run through setData while the Realm is still open, since the Realm is
     * closed in finally before the caller uses it; a missing row gives null.
     */
    public T findById(Context context, Class<T> clazz, String keyColumn, String val) {
        Realm realm = null;
        try {
            realm = Realm.getInstance(context);
            T data = realm.where(clazz).equalTo(keyColumn, val).findFirst();
            data = setData(data);
            return data;
        } catch (Exception e) {
            return null;
        } finally {
            if (realm != null)
                realm.close();
        }
    }

    /**
     * Same steps as the String overload, matching an int column. isExist reaches this one for an
     * Integer id.
     */
    public T findById(Context context, Class<T> clazz, String keyColumn, int val) {
        Realm realm = null;
        try {
            realm = Realm.getInstance(context);
            T data = realm.where(clazz).equalTo(keyColumn, val).findFirst();
            data = setData(data);
            return data;
        } catch (Exception e) {
            return null;
        } finally {
            if (realm != null)
                realm.close();
        }
    }

    /**
     * Long-column variant. isExist reaches it for a Long id.
     */
    public T findById(Context context, Class<T> clazz, String keyColumn, long val) {
        Realm realm = null;
        try {
            realm = Realm.getInstance(context);
            T data = realm.where(clazz).equalTo(keyColumn, val).findFirst();
            data = setData(data);
            return data;
        } catch (Exception e) {
            return null;
        } finally {
            if (realm != null)
                realm.close();
        }
    }

    /**
     * Boolean-column variant. isExist never calls it.
     */
    public T findById(Context context, Class<T> clazz, String keyColumn, boolean val) {
        Realm realm = null;
        try {
            realm = Realm.getInstance(context);
            T data = realm.where(clazz).equalTo(keyColumn, val).findFirst();
            data = setData(data);
            return data;
        } catch (Exception e) {
            return null;
        } finally {
            if (realm != null)
                realm.close();
        }
    }


    /**
     * The overload is chosen by runtime type: "a" goes to the String version, 7 (autoboxed
     * Integer) to the int version, and 7L to the long version. Any other type, including Boolean
     * or null, matches no branch and gives false. A lookup that threw, or a setData that returned
     * null, also gives false.
     */
    public boolean isExist(Context context, Class<T> clazz, String idColumn, Object id) {
        T entity = null;
        if (id instanceof String) {
            entity = findById(context, clazz, idColumn, (String) id);
        } else if (id instanceof Integer) {
            entity = findById(context, clazz, idColumn, (int) id);
        } else if (id instanceof Long) {
            entity = findById(context, clazz, idColumn, (long) id);
        }
        if (entity != null) {
            return true;
        }
        return false;
    }
    /*************************************************************/
    /*  data登録                                                  */
    /*************************************************************/

    public synchronized boolean insert(Context context, T data) {
        Realm realm = null;
        try {
            realm = Realm.getInstance(context);
            realm.beginTransaction();
            // copyToRealm returns the managed copy. Its non-null check after commit decides
            // between true and the false at the end.
            T entity = realm.copyToRealm(data);
            realm.commitTransaction();
            if (entity != null) {
                return true;
            }
        } catch (Exception e) {
            // realm is null here if getInstance itself threw, and there is then nothing to roll
            // back.
            if (realm != null)
                realm.cancelTransaction();
        } finally {
            if (realm != null)
                realm.close();
        }
        return false;
    }

    /**
     * One transaction covers the whole list, so if the third object fails, the first two are
     * rolled back too. An empty list commits and returns true. A null list throws and gives false.
     */
    public synchronized boolean bulkInsert(Context context, List<T> list) {
        Realm realm = null;
        try {
            realm = Realm.getInstance(context);
            realm.beginTransaction();
            for (T data : list) {
                realm.copyToRealm(data);
            }
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            if (realm != null)
                realm.cancelTransaction();
        } finally {
            if (realm != null)
                realm.close();
        }
        return false;
    }

    /*************************************************************/
    /*  data更新                                                  */
    /*************************************************************/

    public boolean update(Context context, T data) {
        Realm realm = null;
        try {
            realm = Realm.getInstance(context);
            realm.beginTransaction();
            // copyToRealmOrUpdate inserts the object or overwrites the row with the same primary
            // key. Without a primary key on T, Realm throws here, and the method returns false.
            realm.copyToRealmOrUpdate(data);
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            if (realm != null)
                realm.cancelTransaction();
        } finally {
            if (realm != null) {
                realm.close();
            }

        }
        return false;
    }

    public boolean update(Context context, List<T> list) {
        Realm realm = null;
        try {
            realm = Realm.getInstance(context);
            realm.beginTransaction();
            // All objects are written in one transaction, so a failure on any of them leaves none
            // saved.
            realm.copyToRealmOrUpdate(list);
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            if (realm != null)
                realm.cancelTransaction();
        } finally {
            if (realm != null) {
                realm.close();
            }

        }
        return false;
    }

    /*************************************************************/
    /*  data削除                                                  */
    /*************************************************************/

    public boolean delete(Context context, Class<T> clazz, String keyColumn, String val) {
        Realm realm = null;
        try {
            realm = Realm.getInstance(context);
            realm.beginTransaction();
            RealmQuery<T> query2 = realm.where(clazz).equalTo(keyColumn, val);
            // Only the first matching row is removed. When nothing matches, findFirst gives null,
            // and removeFromRealm then throws. That is caught and gives false, so false covers
            // both a missing row and a real failure.
            T data = query2.findFirst();
            data.removeFromRealm();
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            if (realm != null)
                realm.cancelTransaction();
        } finally {
            if (realm != null)
                realm.close();
        }
        return false;
    }

    /**
     * Same as the String delete, but matches an int column.
     */
    public boolean delete(Context context, Class<T> clazz, String keyColumn, int val) {
        Realm realm = null;
        try {
            realm = Realm.getInstance(context);
            realm.beginTransaction();
            RealmQuery<T> query2 = realm.where(clazz).equalTo(keyColumn, val);
            T data = query2.findFirst();
            data.removeFromRealm();
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            if (realm != null)
                realm.cancelTransaction();
        } finally {
            if (realm != null)
                realm.close();
        }
        return false;
    }

    /**
     * Same as the String delete, but matches a long column.
     */
    public boolean delete(Context context, Class<T> clazz, String keyColumn, long val) {
        Realm realm = null;
        try {
            realm = Realm.getInstance(context);
            realm.beginTransaction();
            RealmQuery<T> query2 = realm.where(clazz).equalTo(keyColumn, val);
            T data = query2.findFirst();
            data.removeFromRealm();
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            if (realm != null)
                realm.cancelTransaction();
        } finally {
            if (realm != null)
                realm.close();
        }
        return false;
    }

    public boolean deleteAll(Context context, Class<T> clazz) {
        Realm realm = null;
        try {
            realm = Realm.getInstance(context);
            realm.beginTransaction();
            RealmResults<T> results = realm.where(clazz).findAll();
            // Removes every row of clazz. An empty table still commits and returns true.
            results.clear();
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            if (realm != null)
                realm.cancelTransaction();
        } finally {
            if (realm != null)
                realm.close();
        }
        return false;
    }

    public boolean deleteInsert(Context context, Class<T> clazz, List<T> list) {
        Realm realm = null;
        try {
            realm = Realm.getInstance(context);
            realm.beginTransaction();
            RealmResults<T> results = realm.where(clazz).findAll();
            // 全件削除
            results.clear();
            // 再登録
            for (T data : list) {
                realm.copyToRealm(data);
            }
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            if (realm != null)
                realm.cancelTransaction();
        } finally {
            if (realm != null)
                realm.close();
        }
        return false;
    }

    /*************************************************************/
    /*  data編集                                                  */
    /*************************************************************/

    abstract T setData(T data);

}
