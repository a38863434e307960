/*
 * Stand-in for Realm Java (io.realm:realm-android, not served by any registry): the list a query
 * returns. clear() deletes the listed rows from the Realm (inside a write transaction).
 */
package io.realm;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * These results are a fixed list filled when the query ran. Realm's RealmResults, by contrast, are
 * live and show later writes to the Realm without being queried again.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Realm realm;
    private final List<E> objects;

    RealmResults(Realm realm, List<E> objects) {
        this.realm = realm;
        this.objects = objects;
    }

    @Override
    public E get(int location) {
        return objects.get(location);
    }

    @Override
    public int size() {
        return objects.size();
    }

    /**
     * Sorts these results in place by the stored value of the named field; nulls come first in
     * ascending order.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void sort(String fieldName, boolean sortAscending) {
        if (objects.isEmpty()) {
            return;
        }
        final long column = objects.get(0).row.getTable().getColumnIndex(fieldName);
        if (column < 0) {
            throw new IllegalArgumentException("Field name '" + fieldName + "' does not exist.");
        }
        Comparator<E> comparator = new Comparator<E>() {
            @Override
            public int compare(E a, E b) {
                Comparable x = (Comparable) a.row.get(column);
                Comparable y = (Comparable) b.row.get(column);
                if (x == null || y == null) {
                    return x == y ? 0 : (x == null ? -1 : 1);
                }
                return x.compareTo(y);
            }
        };
        Collections.sort(objects, sortAscending ? comparator : Collections.reverseOrder(comparator));
    }

    /**
     * Removes every listed object from the Realm, then empties this list.
     */
    @Override
    public void clear() {
        realm.checkIfValid();
        for (E object : objects) {
            realm.remove(object.row);
        }
        objects.clear();
    }
}
