// Stand-in for Realm's RealmObject (io.realm:realm-android-library): a stored object knows the
// Realm it came from, so that it can delete itself.
package io.realm;

public abstract class RealmObject implements RealmModel {
    transient Realm realm;

    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        realm.remove(this);
        realm = null;
    }
}
