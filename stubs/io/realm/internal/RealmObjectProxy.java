// Stand-in for Realm's internal RealmObjectProxy (io.realm:realm-android-library): the interface of
// the proxy classes Realm's annotation processor generates. The stand-in makes no proxies.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
