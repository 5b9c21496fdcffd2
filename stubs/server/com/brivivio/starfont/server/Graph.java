// Local replacement for the Facebook Graph API v2.0 and FQL, answered from the seed data in stubs/data.
package com.brivivio.starfont.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Graph {
    static final String FEED_FIELDS = "id,from,story,object_id,created_time,picture,link,type,message,name,caption,description,"
            + "comments.limit(1).summary(true),likes.limit(1).summary(true)";
    /**
     * Facebook's FQL also accepted IN lists, subqueries, OR and functions; this pattern takes only
     * one table, a WHERE of equalities joined by AND, an optional ORDER BY on one column and a
     * LIMIT, and any other query fails with code 601.
     */
    private static final Pattern FQL = Pattern.compile("^\\s*SELECT\\s+(.+?)\\s+FROM\\s+(\\w+)\\s+WHERE\\s+(.+?)"
            + "(?:\\s+ORDER\\s+BY\\s+(\\w+)(\\s+asc|\\s+desc)?)?(?:\\s+LIMIT\\s+(\\d+))?\\s*$",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern COND = Pattern.compile("^(\\w+)\\s*=\\s*(?:'([^']*)'|(me\\(\\))|([\\w.-]+))$", Pattern.CASE_INSENSITIVE);
    private static final Pattern MOD = Pattern.compile("\\.(\\w+)\\(([^)]*)\\)");

    static class User { String id, name, email; }
    static class Album { String id, aid, name; Page page; }
    static class Photo { String id, pid, src; int w, h; Album album; Post post; }
    static class Comment { String id, from, message; long time; Post post; }
    static class Page { String id, name, cover, picture; int fans, offsetY; List<Post> posts = new ArrayList<Post>(); }
    static class Post {
        String id, from, type, message, story, link, name, caption, description, picture;
        long time; Page page;
        List<Photo> photos = new ArrayList<Photo>();
        Set<String> likes = new LinkedHashSet<String>();
        List<Comment> comments = new ArrayList<Comment>();
    }

    /** A Graph error: HTTP status plus the Graph error code. */
    static class GraphError extends RuntimeException {
        final int status, code;
        GraphError(int status, int code, String message) { super(message); this.status = status; this.code = code; }
    }

    final Map<String, Object> objects = new HashMap<String, Object>();
    final Map<String, Page> pages = new LinkedHashMap<String, Page>();
    private final Map<String, User> tokens = new HashMap<String, User>();
    private final String base, cdn, defaultPicture;
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
    private int nextId = 8000001;

    Graph(String base, JsonObject graph, JsonElement stars) {
        this.base = base;
        this.cdn = base + "cdn/";
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        defaultPicture = graph.get("picture").getAsString();
        for (JsonElement e : graph.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = str(o, "id");
            u.name = str(o, "name");
            u.email = str(o, "email");
            objects.put(u.id, u);
            if (o.has("token")) {
                tokens.put(str(o, "token"), u);
            }
        }
        JsonArray fans = graph.getAsJsonArray("fans");
        JsonArray images = graph.getAsJsonArray("images");
        int photoId = 5000001, albumId = 7000001, n = 0;
        for (JsonElement s : stars.getAsJsonArray()) {
            JsonObject so = s.getAsJsonObject();
            Page page = new Page();
            page.id = str(so, "facebookId");
            page.name = str(so, "name");
            page.fans = so.get("fans").getAsInt();
            page.cover = cdn + str(so, "cover");
            page.offsetY = so.get("offsetY").getAsInt();
            page.picture = str(so, "photo") + "list.jpg";
            pages.put(page.id, page);
            objects.put(page.id, page);
            Map<String, Album> albums = new HashMap<String, Album>();
            int i = 0;
            for (JsonElement pe : so.getAsJsonArray("posts")) {
                JsonObject po = pe.getAsJsonObject();
                Post post = new Post();
                post.id = page.id + "_" + (101 + i++);
                post.page = page;
                post.from = po.has("from") ? str(po, "from") : page.id;
                post.type = str(po, "type");
                post.time = parseTime(str(po, "time"));
                post.message = str(po, "message");
                post.story = str(po, "story");
                post.link = str(po, "link");
                post.name = str(po, "name");
                post.caption = str(po, "caption");
                post.description = str(po, "description");
                int count = po.has("photos") ? po.get("photos").getAsInt() : 0;
                String albumName = po.has("album") ? str(po, "album") : "Timeline Photos";
                for (int k = 0; k < count; k++) {
                    Album album = albums.get(albumName);
                    if (album == null) {
                        album = new Album();
                        album.id = String.valueOf(albumId++);
                        album.aid = page.id + "_" + albums.size();
                        album.name = albumName;
                        album.page = page;
                        albums.put(albumName, album);
                    }
                    JsonObject img = images.get(n++ % images.size()).getAsJsonObject();
                    Photo photo = new Photo();
                    photo.id = String.valueOf(photoId++);
                    photo.pid = page.id + "_" + photo.id;
                    photo.src = cdn + str(img, "src");
                    photo.w = img.get("w").getAsInt();
                    photo.h = img.get("h").getAsInt();
                    photo.album = album;
                    photo.post = post;
                    post.photos.add(photo);
                    objects.put(photo.id, photo);
                }
                if (count > 0) {
                    post.picture = post.photos.get(0).src;
                    post.link = post.photos.get(0).src;
                }
                int likes = po.has("likes") ? po.get("likes").getAsInt() : 0;
                for (int k = 0; k < likes && k < fans.size(); k++) {
                    post.likes.add(fans.get(k).getAsString());
                }
                if (po.has("comments")) {
                    long t = post.time;
                    for (JsonElement ce : po.getAsJsonArray("comments")) {
                        t += 600000;
                        addComment(post, ce.getAsJsonArray().get(0).getAsString(), ce.getAsJsonArray().get(1).getAsString(), t);
                    }
                }
                page.posts.add(post);
                objects.put(post.id, post);
            }
            Collections.sort(page.posts, new Comparator<Post>() {
                public int compare(Post a, Post b) {
                    return Long.compare(b.time, a.time);
                }
            });
        }
    }

    /** Adds a post dated now to a page, with that many photos in an album of its own; returns its id. */
    String addPost(String pageId, String message, int photos) {
        Page page = pages.get(pageId);
        Post post = new Post();
        post.id = page.id + "_" + (101 + page.posts.size());
        post.page = page;
        post.from = page.id;
        post.type = photos > 0 ? "photo" : "status";
        post.time = System.currentTimeMillis() / 1000 * 1000;
        post.message = message;
        Album album = new Album();
        album.id = String.valueOf(nextId++);
        album.aid = page.id + "_" + album.id;
        album.name = message;
        album.page = page;
        for (int k = 0; k < photos; k++) {
            Photo photo = new Photo();
            photo.id = String.valueOf(nextId++);
            photo.pid = page.id + "_" + photo.id;
            photo.src = cdn + "img/photo" + (k % 3 + 1) + ".jpg";
            photo.w = 64;
            photo.h = 64;
            photo.album = album;
            photo.post = post;
            post.photos.add(photo);
            objects.put(photo.id, photo);
        }
        if (photos > 0) {
            post.picture = post.photos.get(0).src;
            post.link = post.picture;
        }
        page.posts.add(0, post);
        objects.put(post.id, post);
        return post.id;
    }

    /** The user behind a Facebook access token; an unknown token gets a new user of its own. */
    User userForToken(String token) {
        if (token == null || token.length() == 0) {
            return null;
        }
        User user = tokens.get(token);
        // Facebook rejects an unknown token with error 190, but here any non-empty token is
        // accepted and bound to a new user whose id is 9100001 plus the number of tokens already
        // known; with two tokens stored, the next one gets 9100003.
        if (user == null) {
            user = new User();
            user.id = String.valueOf(9100001 + tokens.size());
            user.name = "Test User " + user.id;
            user.email = "user" + user.id + "@example.com";
            tokens.put(token, user);
            objects.put(user.id, user);
        }
        return user;
    }

    String pictureOf(String id) {
        Object o = objects.get(id);
        return o instanceof Page ? ((Page) o).picture : defaultPicture;
    }

    /** Answers one Graph call: method, path below /graph/ and the merged query/form parameters. */
    JsonObject handle(String method, String path, Map<String, String> params) {
        User me = userForToken(params.get("access_token"));
        String[] parts = path.replaceFirst("^v\\d+\\.\\d+/", "").split("/");
        if (parts[0].equals("fql")) {
            return fql(params.get("q"), me);
        }
        Object target = parts[0].equals("me") ? me : objects.get(parts[0]);
        if (target == null) {
            throw parts[0].equals("me") ? new GraphError(400, 2500, "An active access token must be used")
                    : new GraphError(400, 100, "Unsupported get request: " + parts[0]);
        }
        boolean write = !method.equals("GET");
        if (write && me == null) {
            throw new GraphError(400, 2500, "An active access token must be used");
        }
        String edge = parts.length > 1 ? parts[1] : "";
        if (edge.isEmpty()) {
            if (method.equals("DELETE") && target instanceof Comment) {
                Comment c = (Comment) target;
                if (!c.from.equals(me.id)) {
                    throw new GraphError(403, 200, "Permissions error");
                }
                c.post.comments.remove(c);
                objects.remove(c.id);
                return success();
            }
            if (write) {
                throw new GraphError(400, 100, "Unsupported " + method.toLowerCase(Locale.US) + " request");
            }
            return select(render(target, me), target, fields(params.get("fields")), me);
        }
        // A page's posts and feed can only be read here; a write to them falls through to the
        // unknown-path error at the end, unlike Facebook, which accepts posts to a page feed given
        // the right permission.
        if ((edge.equals("posts") || edge.equals("feed")) && target instanceof Page && !write) {
            return posts((Page) target, edge, params, me);
        }
        if (target instanceof Post && edge.equals("likes")) {
            Post post = (Post) target;
            if (method.equals("POST")) {
                post.likes.add(me.id);
                return success();
            }
            if (method.equals("DELETE")) {
                post.likes.remove(me.id);
                return success();
            }
            return list(post, "likes", params, me);
        }
        if (target instanceof Post && edge.equals("comments")) {
            Post post = (Post) target;
            if (method.equals("POST")) {
                String message = params.get("message");
                if (message == null || message.trim().isEmpty()) {
                    throw new GraphError(400, 100, "Missing message");
                }
                JsonObject o = new JsonObject();
                o.addProperty("id", addComment(post, me.id, message, System.currentTimeMillis()).id);
                return o;
            }
            return list(post, "comments", params, me);
        }
        throw new GraphError(400, 100, "Unknown path components: /" + edge);
    }

    private Comment addComment(Post post, String from, String message, long time) {
        Comment c = new Comment();
        c.id = post.id + "_" + nextId++;
        c.from = from;
        c.message = message;
        c.time = time;
        c.post = post;
        post.comments.add(c);
        objects.put(c.id, c);
        return c;
    }

    private JsonObject posts(Page page, String edge, Map<String, String> params, User me) {
        List<Post> list = new ArrayList<Post>();
        long until = params.containsKey("until") ? Long.parseLong(params.get("until")) * 1000 : Long.MAX_VALUE;
        for (Post p : page.posts) {
            if ((edge.equals("feed") || p.from.equals(page.id)) && p.time < until) {
                list.add(p);
            }
        }
        Map<String, List<String>> fields = fields(params.get("fields"));
        int limit = intParam(params, "limit", 25);
        int offset = intParam(params, "offset", 0);
        JsonArray data = new JsonArray();
        for (int i = offset; i < list.size() && i < offset + limit; i++) {
            data.add(select(render(list.get(i), me), list.get(i), fields, me));
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        // Facebook's paging also carries a previous link, but here only next is given, and only
        // while posts remain; 30 posts with limit 25 give a next link whose until is the 25th
        // post's time in seconds.
        if (offset + limit < list.size()) {
            Map<String, String> next = new LinkedHashMap<String, String>(params);
            next.remove("offset");
            next.put("until", String.valueOf(list.get(offset + limit - 1).time / 1000));
            o.add("paging", paging(base + "graph/" + page.id + "/" + edge + "?" + StubServer.query(next)));
        }
        return o;
    }

    /** A page of a post's likes or comments, with offset paging and an optional summary. */
    private JsonObject list(Post post, String edge, Map<String, String> params, User me) {
        List<JsonObject> items = new ArrayList<JsonObject>();
        for (Object item : edge.equals("likes") ? post.likes : post.comments) {
            items.add(item instanceof Comment ? render(item, me) : ref((String) item));
        }
        int limit = intParam(params, "limit", 25);
        int offset = intParam(params, "offset", 0);
        JsonArray data = new JsonArray();
        for (int i = offset; i < items.size() && i < offset + limit; i++) {
            data.add(items.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        // Facebook pages likes and comments with before/after cursors, but here the next link only
        // moves the offset; 30 likes with offset 0 and limit 25 give a next link with offset 25,
        // which returns the last 5.
        if (offset + limit < items.size()) {
            Map<String, String> next = new LinkedHashMap<String, String>(params);
            next.put("offset", String.valueOf(offset + limit));
            next.put("limit", String.valueOf(limit));
            o.add("paging", paging(base + "graph/" + post.id + "/" + edge + "?" + StubServer.query(next)));
        }
        if ("true".equals(params.get("summary"))) {
            JsonObject s = new JsonObject();
            s.addProperty("total_count", items.size());
            o.add("summary", s);
        }
        return o;
    }

    private static JsonObject paging(String next) {
        JsonObject p = new JsonObject();
        p.addProperty("next", next);
        return p;
    }

    /** Keeps the asked fields (all plain fields when none are asked); edges are expanded with their modifiers. */
    private JsonObject select(JsonObject full, Object target, Map<String, List<String>> fields, User me) {
        if (fields == null) {
            return full;
        }
        JsonObject o = new JsonObject();
        o.add("id", full.get("id"));
        if (target instanceof Post) {
            o.add("created_time", full.get("created_time"));
        }
        for (Map.Entry<String, List<String>> f : fields.entrySet()) {
            String name = f.getKey();
            if (target instanceof Post && (name.equals("likes") || name.equals("comments"))) {
                Map<String, String> mods = new HashMap<String, String>();
                for (String m : f.getValue()) {
                    mods.put(m.substring(0, m.indexOf('=')), m.substring(m.indexOf('=') + 1));
                }
                JsonObject e = list((Post) target, name, mods, me);
                // Facebook keeps paging inside an expanded edge, but here it is dropped, leaving
                // only data and, with summary(true), the total count.
                e.remove("paging");
                o.add(name, e);
            } else if (full.has(name)) {
                o.add(name, full.get(name));
            }
        }
        return o;
    }

    /** Parses "a,b.limit(1).summary(true),c{x}" into field names with their "key=value" modifiers. */
    static Map<String, List<String>> fields(String spec) {
        if (spec == null || spec.trim().isEmpty()) {
            return null;
        }
        Map<String, List<String>> out = new LinkedHashMap<String, List<String>>();
        int depth = 0, start = 0;
        for (int i = 0; i <= spec.length(); i++) {
            char c = i < spec.length() ? spec.charAt(i) : ',';
            depth += c == '(' || c == '{' ? 1 : c == ')' || c == '}' ? -1 : 0;
            if (c == ',' && depth == 0) {
                String f = spec.substring(start, i).trim();
                start = i + 1;
                // Nested field lists in braces are ignored, so "from{name}" keeps the name "from"
                // with no modifiers and the whole from object comes back, where Facebook would
                // return only the nested fields asked.
                String name = f.split("[.{]")[0];
                List<String> mods = new ArrayList<String>();
                Matcher m = MOD.matcher(f);
                while (m.find()) {
                    mods.add(m.group(1) + "=" + m.group(2));
                }
                if (!name.isEmpty()) {
                    out.put(name, mods);
                }
            }
        }
        return out;
    }

    /** All plain fields of an object, as the viewer sees them. */
    JsonObject render(Object target, User me) {
        JsonObject o = new JsonObject();
        if (target instanceof User) {
            User u = (User) target;
            put(o, "id", u.id);
            put(o, "name", u.name);
            if (me != null && me.id.equals(u.id)) {
                put(o, "email", u.email);
            }
        } else if (target instanceof Page) {
            Page p = (Page) target;
            put(o, "id", p.id);
            put(o, "name", p.name);
            o.addProperty("likes", p.fans);
            // Every page here reports the category Artist and a link back to its graph path on
            // this server, not its own category and address.
            put(o, "category", "Artist");
            put(o, "link", base + "graph/" + p.id);
            JsonObject cover = new JsonObject();
            put(cover, "id", p.id + "0");
            put(cover, "source", p.cover);
            cover.addProperty("offset_y", p.offsetY);
            o.add("cover", cover);
        } else if (target instanceof Post) {
            Post p = (Post) target;
            put(o, "id", p.id);
            o.add("from", ref(p.from));
            put(o, "message", p.message);
            put(o, "story", p.story);
            put(o, "picture", p.picture);
            put(o, "link", p.link);
            put(o, "name", p.name);
            put(o, "caption", p.caption);
            put(o, "description", p.description);
            put(o, "type", p.type);
            put(o, "object_id", p.photos.isEmpty() ? null : p.photos.get(0).id);
            put(o, "created_time", time(p.time));
        } else if (target instanceof Photo) {
            Photo p = (Photo) target;
            put(o, "id", p.id);
            o.add("from", ref(p.album.page.id));
            put(o, "picture", p.src);
            put(o, "source", p.src);
            o.addProperty("width", p.w);
            o.addProperty("height", p.h);
            put(o, "link", p.src);
            put(o, "created_time", time(p.post.time));
            o.add("images", images(p));
            JsonObject album = new JsonObject();
            put(album, "id", p.album.id);
            put(album, "name", p.album.name);
            o.add("album", album);
        } else if (target instanceof Comment) {
            Comment c = (Comment) target;
            put(o, "id", c.id);
            o.add("from", ref(c.from));
            put(o, "message", c.message);
            put(o, "created_time", time(c.time));
            o.addProperty("can_remove", me != null && me.id.equals(c.from));
            // Comment likes are not tracked here, so every comment reports zero likes and not
            // liked by the viewer, where Facebook reports the real counts.
            o.addProperty("like_count", 0);
            o.addProperty("user_likes", false);
        }
        return o;
    }

    private JsonObject ref(String id) {
        Object o = objects.get(id);
        JsonObject r = new JsonObject();
        put(r, "id", id);
        put(r, "name", o instanceof User ? ((User) o).name : o instanceof Page ? ((Page) o).name : null);
        if (o instanceof Page) {
            put(r, "category", "Artist");
        }
        return r;
    }

    private static JsonArray images(Photo p) {
        JsonArray a = new JsonArray();
        // Facebook lists several stored sizes, each with its own source, but here there are always
        // two entries, full and half size by integer division, both pointing at one file; 641 by
        // 480 gives 641x480 and 320x240.
        for (int scale = 1; scale <= 2; scale++) {
            JsonObject i = new JsonObject();
            i.addProperty("height", p.h / scale);
            i.addProperty("width", p.w / scale);
            put(i, "source", p.src);
            a.add(i);
        }
        return a;
    }

    /** Runs the FQL shapes the app sends: SELECT cols FROM table WHERE a = x AND b = 'y' [ORDER BY c] [LIMIT n]. */
    private JsonObject fql(String q, User me) {
        Matcher m = q == null ? null : FQL.matcher(q);
        if (m == null || !m.matches()) {
            throw new GraphError(400, 601, "Parser error: unexpected query");
        }
        Map<String, String> where = new HashMap<String, String>();
        for (String c : m.group(3).trim().split("(?i)\\s+AND\\s+")) {
            Matcher cm = COND.matcher(c.trim());
            if (!cm.matches()) {
                throw new GraphError(400, 601, "Parser error: " + c);
            }
            String v = cm.group(2) != null ? cm.group(2) : cm.group(3) != null ? (me == null ? "" : me.id) : cm.group(4);
            where.put(cm.group(1).toLowerCase(Locale.US), v);
        }
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject row : table(m.group(2).toLowerCase(Locale.US))) {
            boolean ok = true;
            for (Map.Entry<String, String> w : where.entrySet()) {
                ok &= row.has(w.getKey()) && row.get(w.getKey()).getAsString().equals(w.getValue());
            }
            if (ok) {
                rows.add(row);
            }
        }
        if (m.group(4) != null) {
            final String col = m.group(4);
            final int dir = m.group(5) != null && m.group(5).trim().equalsIgnoreCase("desc") ? -1 : 1;
            Collections.sort(rows, new Comparator<JsonObject>() {
                public int compare(JsonObject a, JsonObject b) {
                    // FQL could order by any column, but this reads both values as numbers, so
                    // ordering by a text column such as text throws instead of sorting.
                    return dir * Long.compare(a.get(col).getAsLong(), b.get(col).getAsLong());
                }
            });
        }
        int limit = m.group(6) != null ? Integer.parseInt(m.group(6)) : Integer.MAX_VALUE;
        JsonArray data = new JsonArray();
        for (int i = 0; i < rows.size() && i < limit; i++) {
            JsonObject row = new JsonObject();
            for (String col : m.group(1).split(",")) {
                if (rows.get(i).has(col.trim())) {
                    row.add(col.trim(), rows.get(i).get(col.trim()));
                }
            }
            data.add(row);
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    private List<JsonObject> table(String name) {
        // FQL had many more tables, but only these four are served, each built from the seeded
        // posts with a few of FQL's columns; stream rows, for one, carry only post_id and
        // attachment.
        if (!name.matches("stream|photo|like|comment")) {
            throw new GraphError(400, 604, "Unsupported table: " + name);
        }
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (Page page : pages.values()) {
            for (Post post : page.posts) {
                if (name.equals("stream")) {
                    JsonObject r = new JsonObject();
                    put(r, "post_id", post.id);
                    JsonObject att = new JsonObject();
                    JsonArray media = new JsonArray();
                    for (Photo p : post.photos) {
                        JsonObject photo = new JsonObject();
                        put(photo, "aid", p.album.aid);
                        put(photo, "pid", p.pid);
                        put(photo, "fbid", p.id);
                        put(photo, "owner", page.id);
                        put(photo, "width", String.valueOf(p.w));
                        put(photo, "height", String.valueOf(p.h));
                        JsonObject md = new JsonObject();
                        put(md, "type", "photo");
                        put(md, "src", p.src);
                        md.add("photo", photo);
                        media.add(md);
                    }
                    att.add("media", media);
                    r.add("attachment", att);
                    rows.add(r);
                } else if (name.equals("photo")) {
                    for (Photo p : post.photos) {
                        JsonObject r = new JsonObject();
                        put(r, "object_id", p.id);
                        put(r, "pid", p.pid);
                        put(r, "album_object_id", p.album.id);
                        put(r, "page_story_id", post.id);
                        r.add("images", images(p));
                        rows.add(r);
                    }
                } else if (name.equals("like")) {
                    for (String user : post.likes) {
                        JsonObject r = new JsonObject();
                        put(r, "post_id", post.id);
                        put(r, "user_id", user);
                        rows.add(r);
                    }
                } else if (name.equals("comment")) {
                    for (Comment c : post.comments) {
                        JsonObject r = new JsonObject();
                        put(r, "id", c.id);
                        put(r, "post_id", post.id);
                        put(r, "parent_id", "0");
                        put(r, "fromid", c.from);
                        put(r, "text", c.message);
                        r.addProperty("time", c.time / 1000);
                        rows.add(r);
                    }
                }
            }
        }
        return rows;
    }

    private static JsonObject success() {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        return o;
    }

    private static int intParam(Map<String, String> params, String key, int def) {
        return params != null && params.containsKey(key) ? Integer.parseInt(params.get(key)) : def;
    }

    String time(long millis) {
        return format.format(new java.util.Date(millis));
    }

    private long parseTime(String s) {
        try {
            return format.parse(s).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(s, e);
        }
    }

    static void put(JsonObject o, String key, String value) {
        if (value != null) {
            o.addProperty(key, value);
        }
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
