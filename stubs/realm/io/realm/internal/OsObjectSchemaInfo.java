/*
 * Stand-in for Realm's OsObjectSchemaInfo, holding only the members that the generated
 * io.realm.*RealmProxy classes name. The app never calls the proxies, so these do nothing.
 */
package io.realm.internal;

import io.realm.RealmFieldType;

public class OsObjectSchemaInfo {
    public static class Builder {
        public Builder(String className) { }
        public Builder a(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) { return this; }
        public OsObjectSchemaInfo a() { return new OsObjectSchemaInfo(); }
    }
}
