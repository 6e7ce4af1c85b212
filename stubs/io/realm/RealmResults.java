// Stand-in for Realm's io.realm.RealmResults: the read-only list that RealmQuery.findAll returns.
// It holds the managed (stored) instances that matched when the query ran, so edits made to them
// in a write transaction are stored; it does not follow later inserts or deletes. sort returns a
// new sorted list: strings ignoring case first (then by case), nulls first when ascending.
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final Class<E> clazz;
    private final List<E> items;

    RealmResults(Class<E> clazz, List<E> items) {
        this.clazz = clazz;
        this.items = items;
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        final Field f = RealmModelInfo.of(clazz).field(fieldName);
        Comparator<E> comparator = new Comparator<E>() {
            @Override
            public int compare(E a, E b) {
                return compareValues(RealmModelInfo.get(f, a), RealmModelInfo.get(f, b));
            }
        };
        if (sortOrder == Sort.DESCENDING) {
            comparator = Collections.reverseOrder(comparator);
        }
        List<E> sorted = new ArrayList<>(items);
        Collections.sort(sorted, comparator);
        return new RealmResults<>(clazz, sorted);
    }

    static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            if (RealmQuery.isWhole(a) && RealmQuery.isWhole(b)) {
                return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
            }
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof String && b instanceof String) {
            int c = ((String) a).compareToIgnoreCase((String) b);
            return c != 0 ? c : ((String) a).compareTo((String) b);
        }
        if (a instanceof Boolean && b instanceof Boolean) {
            return Boolean.compare((Boolean) a, (Boolean) b);
        }
        if (a instanceof Date && b instanceof Date) {
            return ((Date) a).compareTo((Date) b);
        }
        throw new IllegalArgumentException("Cannot sort on a field of type " + a.getClass().getSimpleName());
    }
}
