/*
 * Keeps the premium flag in the shared PreferenceStore under "upgraded_premium", plus an in-memory
 * copy. Callers get the single instance through Companion.getInstance(). setPremium writes both
 * copies. Until it has run, isPremium reads the store again on every call.
 */
package solmenia.app.tvremote.helpers;

import app.media.PreferenceStore;

public final class PremiumStore {
   public static PremiumStore instance;
   public static final PremiumStore.SingletonAccess Companion = new PremiumStore.SingletonAccess();
   public boolean cached;
   /**
    * Read only once cached is true, and setPremium overwrites it before setting that, so this
    * initial true is never returned.
    */
   public boolean premium = true;

   public final boolean isPremium() {
      boolean result;
      // a value set during this session takes precedence over the stored one
      if (this.cached) {
         result = this.premium;
      } else {
         // The store is created lazily here and in setPremium, so either method can run first.
         if (PreferenceStore.instance == null) {
            PreferenceStore.instance = new PreferenceStore();
         }

         PreferenceStore store = PreferenceStore.instance;
         if (store != null) {
            Object stored = store.get(Boolean.TYPE, "upgraded_premium");
            result = (Boolean)stored;
         } else {
            result = false;
         }
      }

      return result;
   }

   public final void setPremium(boolean premium) {
      this.cached = true;
      this.premium = premium;
      if (PreferenceStore.instance == null) {
         PreferenceStore.instance = new PreferenceStore();
      }

      PreferenceStore store = PreferenceStore.instance;
      if (store != null) {
         store.put(premium, "upgraded_premium");
      }
   }

   public static final class SingletonAccess {
      /**
       * Synchronized on the Companion object, so two threads making the first call get the same
       * instance.
       */
      public final synchronized PremiumStore getInstance() {
         if (PremiumStore.instance == null) {
            PremiumStore.instance = new PremiumStore();
         }

         return PremiumStore.instance;
      }
   }
}
