// Stand-in for the Google Drive API v3 (https://www.googleapis.com/drive/v3/, as the
// google-api-services-drive client calls it): files.list with q, orderBy, pageSize, pageToken and
// fields, and files.get for metadata or, with alt=media, the file's bytes (Range requests too), over
// the files and folders a test adds, for a caller with a Bearer token from GoogleOAuthServer.
// Given a folder on disk at its start, it serves that folder's files and sub-folders as My Drive.
package standin.web;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.concurrent.CopyOnWriteArrayList;

import fi.iki.elonen.NanoHTTPD;

public final class DriveServer extends StandinServer {
    public static final String FOLDER = "application/vnd.google-apps.folder";
    private static final String LIST_FIELDS = "kind,nextPageToken,incompleteSearch,files(kind,id,name,mimeType)";
    private static final String FILE_FIELDS = "kind,id,name,mimeType";

    public static final class DriveFile {
        public final String id;
        public final String name;
        public final String mimeType;
        public final String parent;
        public final byte[] content;
        public volatile String thumbnailLink;
        public volatile boolean anyoneCanRead;
        public volatile boolean trashed;

        DriveFile(String id, String name, String mimeType, String parent, byte[] content) {
            this.id = id;
            this.name = name;
            this.mimeType = mimeType;
            this.parent = parent;
            this.content = content;
        }
    }

    private final GoogleOAuthServer oauth;
    private final List<DriveFile> files = new CopyOnWriteArrayList<>();

    public DriveServer(int port, GoogleOAuthServer oauth) {
        super(port);
        this.oauth = oauth;
    }

    /** Serves the files and sub-folders of folder as My Drive; the ids are made up in name order. */
    public DriveServer(int port, GoogleOAuthServer oauth, File folder) throws IOException {
        this(port, oauth);
        addTree(folder, "root");
    }

    private void addTree(File folder, String parentId) throws IOException {
        File[] children = folder.listFiles();
        if (children == null) {
            throw new IOException("not a folder: " + folder);
        }
        Arrays.sort(children);
        for (File child : children) {
            String id = "f" + (files.size() + 1);
            if (child.isDirectory()) {
                addFolder(id, child.getName(), parentId);
                addTree(child, id);
            } else {
                String mimeType = Files.probeContentType(child.toPath());
                addFile(id, child.getName(), mimeType != null ? mimeType : "application/octet-stream", parentId,
                        Files.readAllBytes(child.toPath()));
            }
        }
    }

    /** A folder; parentId "root" puts it at the top of My Drive. */
    public DriveFile addFolder(String id, String name, String parentId) {
        DriveFile folder = new DriveFile(id, name, FOLDER, parentId, null);
        files.add(folder);
        return folder;
    }

    public DriveFile addFile(String id, String name, String mimeType, String parentId, byte[] content) {
        DriveFile file = new DriveFile(id, name, mimeType, parentId, content);
        files.add(file);
        return file;
    }

    public void clearFiles() {
        files.clear();
    }

    @Override
    protected NanoHTTPD.Response answer(RecordedRequest request) {
        String path = request.path;
        if (path.startsWith("/download/drive/v3/")) {
            path = path.substring("/download".length());
        }
        if (!path.startsWith("/drive/v3/files") || !request.method.equals("GET")) {
            return null;
        }
        if (!oauth.isAuthorized(request)) {
            return googleError(401, "UNAUTHENTICATED", "Request is missing required authentication credential."
                    + " Expected OAuth 2 access token, login cookie or other valid authentication credential.",
                    "global", "required", "Authorization");
        }
        if (path.equals("/drive/v3/files")) {
            return list(request);
        }
        if (path.startsWith("/drive/v3/files/") && path.indexOf('/', "/drive/v3/files/".length()) < 0) {
            return get(request, path.substring("/drive/v3/files/".length()));
        }
        return null;
    }

    private NanoHTTPD.Response list(RecordedRequest request) {
        Predicate<DriveFile> test = f -> !f.trashed;
        String q = request.param("q");
        if (q != null && !q.isEmpty()) {
            try {
                test = DriveQuery.parse(q);
            } catch (IllegalArgumentException e) {
                return invalid("q");
            }
        }
        Comparator<DriveFile> order = null;
        String orderBy = request.param("orderBy");
        if (orderBy != null && !orderBy.isEmpty()) {
            for (String key : orderBy.split(",")) {
                String[] words = key.trim().split("\\s+");
                Comparator<DriveFile> c;
                switch (words[0]) {
                    case "folder":
                        c = Comparator.comparing(f -> !f.mimeType.equals(FOLDER));
                        break;
                    case "name":
                    case "name_natural":
                        // name_natural sorts like name in this stub, case-insensitively character
                        // by character, while the real API sorts it naturally, so file10 comes
                        // before file2 here but after it there.
                        c = Comparator.comparing(f -> f.name, String.CASE_INSENSITIVE_ORDER);
                        break;
                    case "createdTime":
                    case "modifiedByMeTime":
                    case "modifiedTime":
                    case "quotaBytesUsed":
                    case "recency":
                    case "sharedWithMeTime":
                    case "starred":
                    case "viewedByMeTime":
                        // These keys are accepted but every file compares equal under them, so
                        // order falls to the next key or to insertion order, since List.sort is
                        // stable; the real API sorts by those values.
                        c = Comparator.comparing(f -> 0);
                        break;
                    default:
                        return invalid("orderBy");
                }
                if (words.length > 2 || words.length == 2 && !words[1].equals("desc")) {
                    return invalid("orderBy");
                }
                if (words.length == 2) {
                    c = c.reversed();
                }
                order = order == null ? c : order.thenComparing(c);
            }
        }
        Integer pageSize = intParam(request, "pageSize", 100);
        if (pageSize == null || pageSize < 1 || pageSize > 1000) {
            return invalid("pageSize");
        }
        Map<String, Object> fields;
        try {
            fields = PartialResponse.parse(request.param("fields") != null ? request.param("fields") : LIST_FIELDS);
        } catch (IllegalArgumentException e) {
            return invalid("fields");
        }
        int offset = 0;
        String token = request.param("pageToken");
        if (token != null && !token.isEmpty()) {
            offset = pageOffset(token);
            if (offset < 0) {
                return invalid("pageToken");
            }
        }
        List<DriveFile> found = new ArrayList<>();
        for (DriveFile f : files) {
            if (test.test(f)) {
                found.add(f);
            }
        }
        if (order != null) {
            found.sort(order);
        }
        int end = Math.min(found.size(), offset + pageSize);
        JsonArray page = new JsonArray();
        for (int i = offset; i < end; i++) {
            page.add(resource(found.get(i)));
        }
        JsonObject body = new JsonObject();
        body.addProperty("kind", "drive#fileList");
        if (end < found.size()) {
            body.addProperty("nextPageToken", pageToken(end));
        }
        body.addProperty("incompleteSearch", false);
        body.add("files", page);
        return json(200, PartialResponse.apply(body, fields));
    }

    private NanoHTTPD.Response get(RecordedRequest request, String id) {
        DriveFile file = null;
        for (DriveFile f : files) {
            if (f.id.equals(id)) {
                file = f;
            }
        }
        if (file == null) {
            return googleError(404, "NOT_FOUND", "File not found: " + id + ".", "global", "notFound", "fileId");
        }
        if (!"media".equals(request.param("alt"))) {
            Map<String, Object> fields;
            try {
                fields = PartialResponse.parse(request.param("fields") != null ? request.param("fields") : FILE_FIELDS);
            } catch (IllegalArgumentException e) {
                return invalid("fields");
            }
            return json(200, PartialResponse.apply(resource(file), fields));
        }
        if (file.content == null) {
            return googleError(403, "PERMISSION_DENIED", "Only files with binary content can be downloaded. Use"
                    + " Export with Docs Editors files.", "global", "fileNotDownloadable", "alt");
        }
        long total = file.content.length;
        String range = request.header("Range");
        if (range == null || !range.startsWith("bytes=")) {
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, file.mimeType,
                    new ByteArrayInputStream(file.content), total);
        }
        String[] bounds = range.substring(6).split("-", 2);
        long first;
        long last;
        try {
            // A suffix range such as bytes=-500, which HTTP defines as the last 500 bytes, fails
            // to parse here and gets the whole file with 200.
            first = Long.parseLong(bounds[0].trim());
            last = bounds.length < 2 || bounds[1].trim().isEmpty() ? total - 1 : Long.parseLong(bounds[1].trim());
        } catch (NumberFormatException e) {
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, file.mimeType,
                    new ByteArrayInputStream(file.content), total);
        }
        if (first >= total || last < first) {
            NanoHTTPD.Response response = text(416, "Requested range not satisfiable");
            response.addHeader("Content-Range", "bytes */" + total);
            return response;
        }
        last = Math.min(last, total - 1);
        NanoHTTPD.Response response = NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.PARTIAL_CONTENT,
                file.mimeType, new ByteArrayInputStream(file.content, (int) first, (int) (last - first + 1)),
                last - first + 1);
        response.addHeader("Content-Range", "bytes " + first + "-" + last + "/" + total);
        return response;
    }

    private static JsonElement resource(DriveFile f) {
        JsonObject o = new JsonObject();
        o.addProperty("kind", "drive#file");
        o.addProperty("id", f.id);
        o.addProperty("name", f.name);
        o.addProperty("mimeType", f.mimeType);
        JsonArray parents = new JsonArray();
        if (f.parent != null) {
            // A top-level file keeps the literal parent "root" in this stub, while the real API
            // takes root only as an alias in requests and lists the root folder's own id in
            // parents.
            parents.add(f.parent);
        }
        o.add("parents", parents);
        o.addProperty("trashed", f.trashed);
        if (f.thumbnailLink != null) {
            o.addProperty("thumbnailLink", f.thumbnailLink);
        }
        if (f.content != null) {
            int dot = f.name.lastIndexOf('.');
            if (dot >= 0 && dot < f.name.length() - 1) {
                o.addProperty("fileExtension", f.name.substring(dot + 1));
                // fullFileExtension takes only the part after the last dot, as fileExtension does;
                // the real API gives every joined extension, such as tar.gz for a.tar.gz, where
                // fileExtension is gz.
                o.addProperty("fullFileExtension", f.name.substring(dot + 1));
            }
            o.addProperty("size", String.valueOf(f.content.length));
        }
        JsonArray permissions = new JsonArray();
        JsonObject owner = new JsonObject();
        owner.addProperty("kind", "drive#permission");
        owner.addProperty("id", "owner");
        owner.addProperty("type", "user");
        owner.addProperty("role", "owner");
        permissions.add(owner);
        if (f.anyoneCanRead) {
            JsonObject anyone = new JsonObject();
            anyone.addProperty("kind", "drive#permission");
            anyone.addProperty("id", "anyoneWithLink");
            anyone.addProperty("type", "anyone");
            anyone.addProperty("role", "reader");
            anyone.addProperty("allowFileDiscovery", false);
            permissions.add(anyone);
        }
        o.add("permissions", permissions);
        return o;
    }

    private static NanoHTTPD.Response invalid(String location) {
        return googleError(400, "INVALID_ARGUMENT", "Invalid Value", "global", "invalid", location);
    }
}
