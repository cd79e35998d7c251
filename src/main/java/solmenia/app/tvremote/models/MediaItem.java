/*
 * Immutable record of a media entry: display name, path, thumbnail path and MediaType. isAudio,
 * isPhoto and isVideo compare the value from getItemType(), not the field, so a subclass
 * overriding that getter changes their answers. A null type makes all three false.
 */
package solmenia.app.tvremote.models;

import media.MediaType;

public class MediaItem {
   private final String name;
   private final String path;
   private final String thumbnailPath;
   private final MediaType itemType;

   public MediaItem(String name, String path, String thumbnailPath, MediaType itemType) {
      this.name = name;
      this.path = path;
      this.thumbnailPath = thumbnailPath;
      this.itemType = itemType;
   }

   public MediaType getItemType() {
      return this.itemType;
   }

   public String getName() {
      return this.name;
   }

   public String getPath() {
      return this.path;
   }

   public String getThumbnailPath() {
      return this.thumbnailPath;
   }

   public final boolean isAudio() {
      boolean result;
      if (this.getItemType() == MediaType.AUDIO) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final boolean isPhoto() {
      boolean result;
      // Photos are identified by MediaType.IMAGE; there is no separate photo type.
      if (this.getItemType() == MediaType.IMAGE) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final boolean isVideo() {
      boolean result;
      if (this.getItemType() == MediaType.VIDEO) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }
}
