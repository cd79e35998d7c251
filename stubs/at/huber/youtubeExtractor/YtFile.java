// Stands in for at.huber.youtubeExtractor.YtFile (android-youtubeExtractor, not served): one stream of a video.
package at.huber.youtubeExtractor;

public final class YtFile {
    private final String url;

    YtFile(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
