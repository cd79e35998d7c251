package solmenia.app.tvremote.models;

public final class SongKt {
   // drops whole thousands from the track number
   static final int normalizeTrackNumber(int trackNumber) {
      // Same as trackNumber % 1000 for non-negative input, e.g. 2013 becomes 13; negative values
      // are returned unchanged.
      for(; trackNumber >= 1000; trackNumber -= 1000) {
      }

      return trackNumber;
   }
}
