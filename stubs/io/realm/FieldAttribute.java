// Stand-in for Realm's io.realm.FieldAttribute: extra attributes of a field added in a migration.
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY
}
