// Stands in for at.huber.youtubeExtractor.VideoMeta (android-youtubeExtractor, not served): the extracted
// video's id and title.
package at.huber.youtubeExtractor;

public final class VideoMeta {
    private final String videoId;
    private final String title;

    VideoMeta(String videoId, String title) {
        this.videoId = videoId;
        this.title = title;
    }
}
