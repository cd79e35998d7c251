// Stand-in for a Roku TV's External Control Protocol (ECP, HTTP, port 8060 on a real TV): key
// presses, channel launch and install, the installed channel list, the device info, and images shown
// through the media player channel (POST /input/15985?t=p&u=<url>), as the app's RokuService/RokuApiClient
// call them. A shown image is fetched like the TV would, from 127.0.0.1 on the URL's port and path (the
// app names its own network address), into shownImage (the HTTP status in shownImageStatus).
package standin.tv;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RokuEcpServer extends HttpStandIn {

    public static final class Channel {
        public final String id;
        public final String type;
        public final String version;
        public final String name;

        public Channel(String id, String type, String version, String name) {
            this.id = id;
            this.type = type;
            this.version = version;
            this.name = name;
        }
    }

    /** The channels installed on this TV, answered by /query/apps; launch of any other id fails. */
    public final List<Channel> channels = new CopyOnWriteArrayList<>();
    public volatile String friendlyName = "Roku TV";
    public volatile String modelName = "Roku TV";
    public volatile String serialNumber = "X00000000000";
    public volatile boolean powerOn = true;
    public volatile String activeChannel;
    /** The input shown, set by the Input* keys (InputTuner, InputHDMI1, InputAV1 ...). */
    public volatile String activeInput = "Tuner";
    /** The text in the TV's on-screen keyboard: Lit_<char> keys type into it, Backspace deletes. */
    public final StringBuffer typed = new StringBuffer();
    /** The URL of the last image shown and the bytes fetched from it. */
    public volatile String shownImageUrl;
    public volatile byte[] shownImage;
    public volatile int shownImageStatus;

    public RokuEcpServer(int port) {
        super(port);
    }

    /** Runs the stand-in on the port given (the TV's own port when none is) until the process ends. */
    public static void main(String[] args) throws Exception {
        RokuEcpServer server = new RokuEcpServer(args.length > 0 ? Integer.parseInt(args[0]) : 8060);
        server.start();
        System.out.println("RokuEcpServer listening on 127.0.0.1:" + server.getPort());
        Thread.currentThread().join();
    }

    @Override
    protected Reply answer(Request request) {
        String[] parts = request.path.split("/", 3);
        String first = parts.length > 1 ? parts[1] : "";
        String rest = parts.length > 2 ? parts[2] : "";
        if (request.method.equals("POST")) {
            switch (first) {
                case "keypress":
                case "keydown":
                case "keyup":
                    if (rest.isEmpty()) {
                        return new Reply(400, null, "");
                    }
                    if (first.equals("keypress")) {
                        press(rest);
                    }
                    return new Reply(200, null, "");
                case "launch":
                    if (find(rest) == null) {
                        return new Reply(404, null, "");
                    }
                    activeChannel = rest;
                    powerOn = true;
                    return new Reply(200, null, "");
                case "input":
                    if (!rest.equals("15985") || request.param("u") == null) {
                        return new Reply(rest.isEmpty() ? 200 : 404, null, "");
                    }
                    show(request.param("u"));
                    return new Reply(200, null, "");
                case "install":
                    return new Reply(rest.isEmpty() ? 400 : 200, null, "");
                default:
                    return new Reply(404, null, "");
            }
        }
        if (request.method.equals("GET") && first.equals("query")) {
            if (rest.equals("apps")) {
                return new Reply(200, "text/xml; charset=\"utf-8\"", appsXml());
            }
            if (rest.equals("device-info")) {
                return new Reply(200, "text/xml; charset=\"utf-8\"", deviceInfoXml());
            }
        }
        return new Reply(404, null, "");
    }

    private void press(String key) {
        switch (key) {
            case "PowerOff":
                powerOn = false;
                break;
            case "PowerOn":
                powerOn = true;
                break;
            case "Power":
                powerOn = !powerOn;
                break;
            case "Home":
                activeChannel = null;
                break;
            case "Backspace":
                if (typed.length() > 0) {
                    typed.setLength(typed.length() - 1);
                }
                break;
            default:
                if (key.startsWith("Lit_")) {
                    typed.append(key.substring("Lit_".length()));
                }
                if (key.startsWith("Input") && key.length() > "Input".length()) {
                    activeInput = key.substring("Input".length());
                    activeChannel = null;
                }
                break;
        }
    }

    private void show(String url) {
        shownImageUrl = url;
        byte[] bytes = null;
        int status = 0;
        try {
            Matcher local = Pattern.compile("http://[^/:]*:(\\d+)(/.*)").matcher(url);
            if (local.matches()) {
                HttpURLConnection connection = (HttpURLConnection) new URL("http", "127.0.0.1",
                        Integer.parseInt(local.group(1)), local.group(2)).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                status = connection.getResponseCode();
                try (InputStream in = connection.getInputStream()) {
                    bytes = in.readAllBytes();
                }
            }
        } catch (IOException | RuntimeException e) {
            bytes = null;
        }
        shownImageStatus = status;
        shownImage = bytes;
    }

    private Channel find(String id) {
        for (Channel channel : channels) {
            if (channel.id.equals(id)) {
                return channel;
            }
        }
        return null;
    }

    private String appsXml() {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<apps>\n");
        for (Channel channel : channels) {
            xml.append("\t<app id=\"").append(escape(channel.id)).append("\" type=\"").append(escape(channel.type))
                    .append("\" version=\"").append(escape(channel.version)).append("\">")
                    .append(escape(channel.name)).append("</app>\n");
        }
        return xml.append("</apps>\n").toString();
    }

    private String deviceInfoXml() {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<device-info>\n"
                + "\t<serial-number>" + escape(serialNumber) + "</serial-number>\n"
                + "\t<vendor-name>Roku</vendor-name>\n"
                + "\t<model-name>" + escape(modelName) + "</model-name>\n"
                + "\t<friendly-device-name>" + escape(friendlyName) + "</friendly-device-name>\n"
                + "\t<is-tv>true</is-tv>\n"
                + "\t<supports-ecs-textedit>true</supports-ecs-textedit>\n"
                + "\t<power-mode>" + (powerOn ? "PowerOn" : "DisplayOff") + "</power-mode>\n"
                + "</device-info>\n";
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
