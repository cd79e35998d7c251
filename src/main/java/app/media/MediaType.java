package app.media;

/**
 * The kind of a cast item. The order is read through ordinal(): 0 image, 1 video, 2 audio.
 */
public enum MediaType {
    IMAGE,
    VIDEO,
    AUDIO
}
