// Stand-in for Realm's io.realm.RealmQuery: conditions on the Java fields of one model class,
// evaluated over the objects that the in-memory store holds. Conditions join with AND; or()
// starts another alternative, and AND binds tighter (a.or().b.c means a OR (b AND c)). A field
// that the class lacks, or a value of the wrong kind, throws IllegalArgumentException as in Realm.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class RealmQuery<E extends RealmModel> {

    private interface Condition {
        boolean matches(Object row);
    }

    private final RealmStore store;
    private final Class<E> clazz;
    private final RealmModelInfo info;
    private final List<List<Condition>> alternatives = new ArrayList<>();

    RealmQuery(RealmStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
        this.info = RealmModelInfo.of(clazz);
        alternatives.add(new ArrayList<Condition>());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return addEquals(stringField(fieldName), value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        Field f = info.field(fieldName);
        if (!RealmModelInfo.isBoolean(f.getType())) {
            throw wrongType(f, "Boolean");
        }
        return addEquals(f, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return addEquals(numericField(fieldName), value);
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        final Field f = numericField(fieldName);
        final Integer[] expected = values.clone();
        return add(new Condition() {
            @Override
            public boolean matches(Object row) {
                Object actual = RealmModelInfo.get(f, row);
                for (Integer value : expected) {
                    if (valuesEqual(actual, value)) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public RealmQuery<E> between(String fieldName, final long from, final long to) {
        final Field f = numericField(fieldName);
        return add(new Condition() {
            @Override
            public boolean matches(Object row) {
                Object actual = RealmModelInfo.get(f, row);
                if (actual == null) {
                    return false;
                }
                Number n = (Number) actual;
                if (RealmModelInfo.isIntegral(f.getType())) {
                    return n.longValue() >= from && n.longValue() <= to;
                }
                return n.doubleValue() >= from && n.doubleValue() <= to;
            }
        });
    }

    /** '*' matches any run of characters and '?' one character, over the whole value. */
    public RealmQuery<E> like(String fieldName, String value, Case casing) {
        final Field f = stringField(fieldName);
        StringBuilder regex = new StringBuilder();
        StringBuilder literal = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '*' || c == '?') {
                if (literal.length() > 0) {
                    regex.append(Pattern.quote(literal.toString()));
                    literal.setLength(0);
                }
                regex.append(c == '*' ? ".*" : ".");
            } else {
                literal.append(c);
            }
        }
        if (literal.length() > 0) {
            regex.append(Pattern.quote(literal.toString()));
        }
        int flags = Pattern.DOTALL;
        if (casing == Case.INSENSITIVE) {
            // UNICODE_CASE folds case across all of Unicode, whereas Realm's Case.INSENSITIVE
            // folds only Latin-1 characters.
            flags |= Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE;
        }
        final Pattern pattern = Pattern.compile(regex.toString(), flags);
        return add(new Condition() {
            @Override
            public boolean matches(Object row) {
                String actual = (String) RealmModelInfo.get(f, row);
                return actual != null && pattern.matcher(actual).matches();
            }
        });
    }

    public RealmQuery<E> or() {
        alternatives.add(new ArrayList<Condition>());
        return this;
    }

    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (Object row : store.snapshot(clazz)) {
            if (matches(row)) {
                found.add(clazz.cast(row));
            }
        }
        return new RealmResults<>(clazz, found);
    }

    /** The first match in the order the objects were stored, or null when none matches. */
    public E findFirst() {
        for (Object row : store.snapshot(clazz)) {
            if (matches(row)) {
                return clazz.cast(row);
            }
        }
        return null;
    }

    private boolean matches(Object row) {
        for (List<Condition> all : alternatives) {
            boolean ok = true;
            for (Condition c : all) {
                if (!c.matches(row)) {
                    ok = false;
                    break;
                }
            }
            if (ok) {
                return true;
            }
        }
        return false;
    }

    private RealmQuery<E> add(Condition condition) {
        alternatives.get(alternatives.size() - 1).add(condition);
        return this;
    }

    private RealmQuery<E> addEquals(final Field f, final Object expected) {
        return add(new Condition() {
            @Override
            public boolean matches(Object row) {
                return valuesEqual(RealmModelInfo.get(f, row), expected);
            }
        });
    }

    private Field stringField(String fieldName) {
        Field f = info.field(fieldName);
        if (f.getType() != String.class) {
            throw wrongType(f, "String");
        }
        return f;
    }

    private Field numericField(String fieldName) {
        Field f = info.field(fieldName);
        if (!RealmModelInfo.isNumeric(f.getType())) {
            throw wrongType(f, "number");
        }
        return f;
    }

    private IllegalArgumentException wrongType(Field f, String kind) {
        return new IllegalArgumentException(String.format(Locale.US,
                "Field '%s' of '%s' is %s, not a %s.", f.getName(), info.className(),
                f.getType().getSimpleName(), kind));
    }

    /** Equality of stored values: numbers by value (whole numbers exactly), others by equals. */
    static boolean valuesEqual(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof Number && b instanceof Number) {
            if (isWhole(a) && isWhole(b)) {
                return ((Number) a).longValue() == ((Number) b).longValue();
            }
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a.equals(b);
    }

    static boolean isWhole(Object n) {
        return n instanceof Integer || n instanceof Long || n instanceof Short || n instanceof Byte;
    }
}
