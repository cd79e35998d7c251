// Stand-in for Realm's RealmModel (io.realm:realm-android-library): marks a stored class.
package io.realm;

public interface RealmModel {
}
