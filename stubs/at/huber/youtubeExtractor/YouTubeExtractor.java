// Stands in for at.huber.youtubeExtractor.YouTubeExtractor (android-youtubeExtractor, not served): reads the
// video's watch page from YouTube (the host is the setting "youtube.url", https://youtube.com when unset), takes
// the stream formats of its player response that carry a plain URL, and hands them by itag to
// onExtractionComplete on the main thread (null when the page has none). Formats whose signature must be
// deciphered are left out.
package at.huber.youtubeExtractor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class YouTubeExtractor {
    private static final Pattern VIDEO_ID = Pattern.compile("(?:[?&]v=|youtu\\.be/|^)([\\w-]{11})(?:[&#?]|$)");
    private static final Pattern PLAYER_RESPONSE = Pattern.compile("ytInitialPlayerResponse\\s*=\\s*\\{");

    private VideoMeta videoMeta;

    /**
     * The context is ignored in this stub, unlike the library, which keeps a reference to it and
     * takes its cache directory for the deciphering data it stores.
     */
    public YouTubeExtractor(Context context) {
    }

    protected abstract void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta videoMeta);

    public void extract(String youtubeLink) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            SparseArray<YtFile> files = streams(youtubeLink);
            main.post(() -> onExtractionComplete(files, videoMeta));
        }).start();
    }

    private SparseArray<YtFile> streams(String youtubeLink) {
        Matcher id = VIDEO_ID.matcher(youtubeLink);
        if (!id.find()) {
            return null;
        }
        try {
            String page = read(System.getProperty("youtube.url", "https://youtube.com").replaceAll("/$", "")
                    + "/watch?v=" + id.group(1));
            Matcher start = PLAYER_RESPONSE.matcher(page);
            if (!start.find()) {
                return null;
            }
            JSONObject response = (JSONObject) new JSONTokener(page.substring(start.end() - 1)).nextValue();
            JSONObject details = response.optJSONObject("videoDetails");
            if (details != null) {
                videoMeta = new VideoMeta(details.optString("videoId"), details.optString("title"));
            }
            JSONObject streaming = response.optJSONObject("streamingData");
            if (streaming == null) {
                return null;
            }
            SparseArray<YtFile> files = new SparseArray<>();
            for (String key : new String[] {"formats", "adaptiveFormats"}) {
                JSONArray formats = streaming.optJSONArray(key);
                for (int i = 0; formats != null && i < formats.length(); i++) {
                    JSONObject format = formats.getJSONObject(i);
                    if (format.has("url")) {
                        files.append(format.getInt("itag"), new YtFile(format.getString("url")));
                    }
                }
            }
            return files.size() == 0 ? null : files;
        } catch (IOException | JSONException | ClassCastException e) {
            return null;
        }
    }

    private static String read(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; Android 15) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Mobile Safari/537.36");
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
