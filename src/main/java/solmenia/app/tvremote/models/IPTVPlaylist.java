/*
 * Realm-persisted IPTV playlist with id, name, source URL and creation date. Every public getter
 * and setter goes through the realmGet$/realmSet$ methods. A Realm proxy subclass overriding them
 * can route access to the database, while a plain instance uses its own fields. The no-argument
 * constructor goes through the mask constructor with all four defaults: a random UUID id, a null
 * name, an empty URL and the current time.
 */
package solmenia.app.tvremote.models;

import io.realm.RealmObject;
import io.realm.evolly_app_tvremote_models_IPTVPlaylistRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.UUID;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class IPTVPlaylist extends RealmObject implements evolly_app_tvremote_models_IPTVPlaylistRealmProxyInterface {
   private Date created;
   private String id;
   private String name;
   private String url;

   public IPTVPlaylist() {
      // Mask 15 is binary 1111, so all four default bits are set. The marker argument only selects
      // that overload and is not read.
      this((String)null, (String)null, (String)null, (Date)null, 15, (DefaultConstructorMarker)null);
      if (this instanceof RealmObjectProxy) {
         ((RealmObjectProxy)this).realm$injectObjectContext();
      }

   }

   /**
    * Values are stored through the realmSet$ methods rather than the fields, so a managed proxy
    * receives them too.
    */
   public IPTVPlaylist(String id, String name, String url, Date created) {
      super();
      // Realm proxy subclasses need their object context set up
      if (this instanceof RealmObjectProxy) {
         ((RealmObjectProxy)this).realm$injectObjectContext();
      }

      this.realmSet$id(id);
      this.realmSet$name(name);
      this.realmSet$url(url);
      this.realmSet$created(created);
   }

   // each set bit of the mask replaces the matching argument with its default value
   public IPTVPlaylist(String id, String name, String url, Date created, int mask, DefaultConstructorMarker marker) {
      // Example: mask 5 (binary 0101) replaces id with a new UUID and url with an empty string.
      // The given name and created are kept.
      this((mask & 1) != 0 ? UUID.randomUUID().toString() : id,
            (mask & 2) != 0 ? null : name,
            (mask & 4) != 0 ? "" : url,
            (mask & 8) != 0 ? new Date() : created);
      if (this instanceof RealmObjectProxy) {
         ((RealmObjectProxy)this).realm$injectObjectContext();
      }

   }

   public final Date getCreated() {
      return this.realmGet$created();
   }

   public final String getId() {
      return this.realmGet$id();
   }

   public final String getName() {
      return this.realmGet$name();
   }

   public final String getUrl() {
      return this.realmGet$url();
   }

   /**
    * These accessors back only unmanaged instances; a proxy subclass can override them to read and
    * write the database instead.
    */
   @Override
   public Date realmGet$created() {
      return this.created;
   }

   @Override
   public String realmGet$id() {
      return this.id;
   }

   @Override
   public String realmGet$name() {
      return this.name;
   }

   @Override
   public String realmGet$url() {
      return this.url;
   }

   @Override
   public void realmSet$created(Date created) {
      this.created = created;
   }

   @Override
   public void realmSet$id(String id) {
      this.id = id;
   }

   @Override
   public void realmSet$name(String name) {
      this.name = name;
   }

   @Override
   public void realmSet$url(String url) {
      this.url = url;
   }

   public final void setCreated(Date created) {
      this.realmSet$created(created);
   }

   public final void setId(String id) {
      this.realmSet$id(id);
   }

   public final void setName(String name) {
      this.realmSet$name(name);
   }

   public final void setUrl(String url) {
      this.realmSet$url(url);
   }
}
