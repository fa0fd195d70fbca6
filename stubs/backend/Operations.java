/*
 * Part of the stand-in for the firm's backend: the tables and the generic operations that
 * routes.txt maps each path to (list, get, save, delete, update, count, value, me, saveme, ...).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Operations {

    /** One line of routes.txt: PATH OP TABLE [name=value ...]. */
    record Route(String op, String table, Map<String, String> opts) {
        String opt(String name, String fallback) {
            return opts.getOrDefault(name, fallback);
        }

        /** "a:b,c:d" as a map a->b, c->d. */
        Map<String, String> pairs(String name) {
            Map<String, String> map = new LinkedHashMap<>();
            for (String pair : opt(name, "").split(",")) {
                int colon = pair.indexOf(':');
                if (colon > 0) {
                    map.put(pair.substring(0, colon), pair.substring(colon + 1));
                }
            }
            return map;
        }

        Set<String> words(String name) {
            return new HashSet<>(Arrays.asList(opt(name, "").split(",")));
        }
    }

    /** Params that are never record fields. */
    private static final Set<String> PLUMBING = Set.of("Pages", "Page", "timestamp", "Sign", "SignKey", "TableName");

    private final BackendServer server;
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();

    Operations(BackendServer server, List<String> routeLines) {
        this.server = server;
        for (String line : routeLines) {
            String[] words = line.trim().split("\\s+");
            if (words.length < 3 || words[0].startsWith("#")) {
                continue;
            }
            Map<String, String> opts = new HashMap<>();
            for (int i = 3; i < words.length; i++) {
                int eq = words[i].indexOf('=');
                opts.put(eq < 0 ? words[i] : words[i].substring(0, eq), eq < 0 ? "" : words[i].substring(eq + 1));
            }
            routes.put(words[0].toLowerCase(), new Route(words[1], words[2], opts));
        }
    }

    /** Replaces every table with the seed's. */
    void load(JsonObject seed) {
        tables.clear();
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            List<JsonObject> rows = table(entry.getKey());
            entry.getValue().getAsJsonArray().forEach(row -> rows.add(row.getAsJsonObject()));
        }
    }

    List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    List<JsonObject> rows(String table, String field, String value) {
        return table(table).stream().filter(row -> value.equals(str(row, field))).collect(java.util.stream.Collectors.toList());
    }

    int nextId(String table) {
        return table(table).stream().mapToInt(row -> (int) num(str(row, "ID"))).max().orElse(0) + 1;
    }

    /** A copy of the row without the password. */
    static JsonObject visible(JsonObject row) {
        JsonObject copy = row.deepCopy();
        copy.remove("Pwd");
        return copy;
    }

    JsonObject run(BackendServer.Call call) {
        Route route = routes.get(call.path.toLowerCase());
        if (route == null) {
            BackendServer.log("no route for " + call.path);
            return BackendServer.reply(1, "接口不存在：" + call.path, null);
        }
        boolean needsUser = Set.of("me", "saveme", "editpass", "cancel", "chat", "partners", "price", "contact", "redeem", "casenum").contains(route.op())
                || route.opts().containsKey("own") || route.opts().toString().contains("{me}");
        if (needsUser && call.account == null) {
            return BackendServer.reply(-1, "登录已过期，请重新登录", null);
        }
        String tableName = route.table().startsWith("@") ? call.p(route.table().substring(1)) : route.table();
        String msg = route.opt("msg", null);
        switch (route.op()) {
            case "list": {
                List<JsonObject> rows = page(select(route, tableName, call), route, call);
                if (rows.isEmpty() && !route.opts().containsKey("join")) {
                    return BackendServer.reply(Integer.parseInt(route.opt("empty", "1")), msg == null ? "暂无数据" : msg, new JsonArray());
                }
                JsonArray array = new JsonArray();
                String pluck = route.opt("pluck", null);
                rows.forEach(row -> array.add(pluck == null ? visible(alias(route, lookup(route, call, embed(route, row)))) : row.get(pluck)));
                if (route.opts().containsKey("join")) {
                    List<String> values = new ArrayList<>();
                    array.forEach(value -> values.add(value.getAsString()));
                    return BackendServer.reply(0, "", new JsonPrimitive(String.join(",", values)));
                }
                if (route.opts().containsKey("wrap")) {
                    JsonObject wrapper = new JsonObject();
                    wrapper.add(route.opt("wrap", ""), array);
                    return BackendServer.reply(0, "", wrapper);
                }
                String total = route.opts().containsKey("total") ? String.valueOf(table(tableName).size()) : route.opt("note", "");
                return BackendServer.reply(0, total, route.opts().containsKey("one") ? array.get(0) : array);
            }
            case "count": {
                List<JsonObject> rows = select(route, tableName, call);
                if (!route.opts().containsKey("by")) {
                    return BackendServer.reply(0, msg, new JsonPrimitive(rows.size()));
                }
                // by=F:K=V|K=V (or F:V|V) counts the rows per value V of F under the key K
                String[] by = route.opt("by", "").split(":", 2);
                JsonObject counts = new JsonObject();
                for (String entry : by[1].split("\\|")) {
                    String[] kv = entry.split("=", 2);
                    String value = kv[kv.length - 1];
                    counts.addProperty(kv[0], rows.stream().filter(row -> str(row, by[0]).equals(value)).count());
                }
                return BackendServer.reply(0, msg, counts);
            }
            case "get": {
                JsonObject row = find(route, tableName, call);
                if (row == null) {
                    int status = Integer.parseInt(route.opt("missing", "1"));
                    return BackendServer.reply(status, status == 0 ? msg : "数据不存在或已删除", null);
                }
                String field = route.opt("field", null);
                JsonElement result = field == null ? visible(embed(route, row)) : row.has(field) ? row.get(field) : new JsonPrimitive("");
                if (route.opts().containsKey("owner") && result.isJsonObject()) {
                    // owner=F:T: T is 1 when the row's F is the caller's WUid (e.g. who may delete it), else 0
                    String[] owner = route.opt("owner", "").split(":");
                    result.getAsJsonObject().addProperty(owner[1], call.account != null && str(row, owner[0]).equals(str(call.account, "WUid")) ? 1 : 0);
                }
                if (route.opts().containsKey("arr")) {
                    JsonArray array = new JsonArray();
                    array.add(result);
                    result = array;
                }
                return BackendServer.reply(0, msg, result);
            }
            case "save": {
                JsonObject reply = save(route, tableName, call, msg);
                if (route.opts().containsKey("then")) {
                    // then=PATH answers with that route's reply to the same call (e.g. the detail)
                    call.path = route.opt("then", "");
                    return run(call);
                }
                return reply;
            }
            case "file": {
                // the file whose URL is in field= of the row the id param names, as a download
                JsonObject row = find(route, tableName, call);
                JsonObject reply = BackendServer.reply(row == null ? 1 : 0, row == null ? "文件不存在" : "", null);
                if (row != null) {
                    reply.add("File", row.get(route.opt("field", "Path")));
                }
                return reply;
            }
            case "delete":
            case "update": {
                String id = keyValue(route, call);
                if (id.isEmpty() && !route.opts().containsKey("all")) {
                    return BackendServer.reply(1, "数据不存在或已删除", null);
                }
                Set<String> ids = new HashSet<>(Arrays.asList(id.split(",")));
                List<JsonObject> rows = id.isEmpty() ? select(route, tableName, call) : fixed(route, tableName, call);
                if (!id.isEmpty()) {
                    rows.removeIf(row -> !ids.contains(str(row, keyField(route))));
                    if (rows.isEmpty()) {
                        return BackendServer.reply(1, "数据不存在或已删除", null);
                    }
                }
                if (route.op().equals("delete")) {
                    table(tableName).removeAll(rows);
                } else {
                    rows.forEach(row -> apply(route, tableName, call, row, false));
                    rows.forEach(row -> also(route, call, row));
                    rows.forEach(row -> sync(route, row));
                }
                if (route.opt("ret", "").equals("row")) {
                    return BackendServer.reply(rows.isEmpty() ? 1 : 0, rows.isEmpty() ? "数据不存在或已删除" : msg == null ? "操作成功" : msg,
                            rows.isEmpty() ? null : visible(rows.get(0)));
                }
                return BackendServer.reply(0, msg == null ? "操作成功" : msg, new JsonPrimitive(rows.size()));
            }
            case "value":
                return BackendServer.reply(0, fill(msg == null ? "" : msg, call), new JsonPrimitive(fill(route.opt("value", ""), call)));
            case "me": {
                String field = route.opt("field", null);
                return BackendServer.reply(0, msg, field == null ? visible(call.account) : call.account.get(field));
            }
            case "saveme":
                apply(route, "users", call, call.account, false);
                return BackendServer.reply(0, msg == null ? "保存成功" : msg, new JsonPrimitive(fill(route.opt("value", ""), call)));
            case "version":
                return version(route, tableName, call);
            case "words":
                return words(route, call);
            case "chat":
                return chat(route, tableName, call);
            case "group":
                return group(route, tableName, call);
            case "move":
                return move(route, tableName, call);
            case "partners":
                return partners(route, tableName, call);
            case "saveall":
                return saveAll(route, tableName, call);
            default:
                return server.special(route.op(), call);
        }
    }

    // ---------------------------------------------------------------- selection

    /**
     * Rows of the caller's firm (rows with a Wid, unless anyfirm) that meet the route's fixed
     * conditions: where=F:V or F:!V (V* = starting with V), own=F (the caller's WUid; own=F:G, F
     * holds the caller's G), mine=P:F or P=V:F (own when param P is 1, or V; P=V:!F not own),
     * when=P=V:F:W (when P is V, the rows whose F is W),
     * via=P=V:table:link:F (when P is V, the rows whose ID is the link field of a row of table
     * whose F is the caller's WUid).
     */
    private List<JsonObject> fixed(Route route, String tableName, BackendServer.Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(tableName)) {
            if (call.account == null || !row.has("Wid") || route.opts().containsKey("anyfirm")
                    || str(row, "Wid").equals(str(call.account, "Wid"))) {
                rows.add(row);
            }
        }
        route.pairs("where").forEach((f, v) -> {
            boolean not = v.startsWith("!");
            String value = fill(not ? v.substring(1) : v, call);
            boolean prefix = value.endsWith("*");
            String wanted = prefix ? value.substring(0, value.length() - 1) : value;
            rows.removeIf(row -> not == (prefix ? str(row, f).startsWith(wanted) : wanted.equals(str(row, f))));
        });
        if (route.opts().containsKey("own")) {
            // own=F:G: the row's F, a comma list, holds the caller's G
            String[] own = route.opt("own", "").split(":");
            String mine = str(call.account, own.length > 1 ? own[1] : "WUid");
            rows.removeIf(row -> own.length > 1 ? !Arrays.asList(str(row, own[0]).split(",")).contains(mine) : !str(row, own[0]).equals(mine));
        }
        route.pairs("mine").forEach((p, f) -> {
            String[] when = p.split("=", 2);
            if ((when.length > 1 ? when[1] : "1").equals(call.p(when[0]))) {
                boolean not = f.startsWith("!");
                rows.removeIf(row -> call.account == null || not == str(row, f.replace("!", "")).equals(str(call.account, "WUid")));
            }
        });
        for (String spec : route.opt("when", "").split(",")) {
            // when=P=V:F:W: when param P is V, only the rows whose F is W
            String[] parts = spec.split(":");
            String[] when = parts[0].split("=", 2);
            if (parts.length == 3 && when.length == 2 && when[1].equals(call.p(when[0]))) {
                rows.removeIf(row -> !str(row, parts[1]).equals(parts[2]));
            }
        }
        for (String spec : route.opt("via", "").split(",")) {
            String[] parts = spec.split(":");
            String[] when = parts[0].split("=", 2);
            if (parts.length == 4 && when.length == 2 && when[1].equals(call.p(when[0]))) {
                Set<String> ids = new HashSet<>();
                rows(parts[1], parts[3], str(call.account, "WUid")).forEach(link -> ids.add(str(link, parts[2])));
                rows.removeIf(row -> !ids.contains(str(row, "ID")));
            }
        }
        return rows;
    }

    /**
     * Rows that meet the fixed conditions and every param named like a stored field
     * (map=P:F renames; text=P:F1|F2 matches a part of any of those fields; gt/ge/le=P:F compare;
     * skip=P ignores; "" and -1, and any=V values, mean no condition).
     */
    List<JsonObject> select(Route route, String tableName, BackendServer.Call call) {
        List<JsonObject> rows = fixed(route, tableName, call);
        Set<String> fields = new HashSet<>();
        table(tableName).forEach(row -> fields.addAll(row.keySet()));
        Map<String, String> map = route.pairs("map");
        Map<String, String> text = route.pairs("text");
        Set<String> skip = route.words("skip");
        Set<String> any = route.words("any");
        Map<String, String> anyFor = route.pairs("any");
        any.addAll(Set.of("", "-1"));
        for (String op : List.of("gt", "ge", "le")) {
            route.pairs(op).forEach((p, f) -> {
                String value = call.p(p);
                if (!any.contains(value)) {
                    rows.removeIf(row -> {
                        // a day ("yyyy-MM-dd") takes in the whole day of a time stored with it
                        String stored = str(row, f);
                        boolean day = value.matches("\\d{4}-\\d{2}-\\d{2}") && stored.length() > 10 && stored.charAt(10) == ' ';
                        int cmp = compare(day ? stored.substring(0, 10) : stored, value);
                        return op.equals("gt") ? cmp <= 0 : op.equals("ge") ? cmp < 0 : cmp > 0;
                    });
                }
                skip.add(p);
            });
        }
        for (String param : call.params.keySet()) {
            String value = call.p(param);
            if (PLUMBING.contains(param) || skip.contains(param) || any.contains(value) || value.equals(anyFor.get(param))) {
                continue;
            }
            if (text.containsKey(param)) {
                String[] in = text.get(param).split("\\|");
                rows.removeIf(row -> Arrays.stream(in).noneMatch(f -> str(row, f).toLowerCase().contains(value.toLowerCase())));
            } else if (fields.contains(map.getOrDefault(param, param))) {
                String field = map.getOrDefault(param, param);
                Set<String> values = new HashSet<>(Arrays.asList(value.split(",")));
                rows.removeIf(row -> !values.contains(str(row, field)));
            }
        }
        String sort = route.opt("sort", "-ID");
        // order=P:V=F|V=-F: the param's value V picks the sort field F instead
        for (Map.Entry<String, String> by : route.pairs("order").entrySet()) {
            for (String choice : by.getValue().split("\\|")) {
                if (choice.startsWith(call.p(by.getKey()) + "=")) {
                    sort = choice.substring(choice.indexOf('=') + 1);
                }
            }
        }
        String sortBy = sort;
        Comparator<JsonObject> order = Comparator.comparing(row -> str(row, sortBy.replace("-", "")), Operations::compare);
        rows.sort(sortBy.startsWith("-") ? order.reversed() : order);
        return rows;
    }

    /** The page named by Pages (or Page), 1-based, page=N rows each (10 unless said); all rows without it. */
    private static List<JsonObject> page(List<JsonObject> rows, Route route, BackendServer.Call call) {
        String pageParam = call.p("Pages").isEmpty() ? call.p("Page") : call.p("Pages");
        int size = Integer.parseInt(route.opt("page", "10"));
        if (pageParam.isEmpty() || size <= 0) {
            return rows;
        }
        int from = Math.max(0, (int) num(pageParam) - 1) * size;
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + size));
    }

    /** The id param: key=P (or key=P:Field), else ObjID, else ID. */
    private static String keyValue(Route route, BackendServer.Call call) {
        String key = route.opt("key", null);
        if (key != null) {
            return call.p(key.split(":")[0]);
        }
        return call.p("ObjID").isEmpty() ? call.p("ID") : call.p("ObjID");
    }

    private static String keyParam(Route route, BackendServer.Call call) {
        String key = route.opt("key", null);
        return key != null ? key.split(":")[0] : call.p("ObjID").isEmpty() ? "ID" : "ObjID";
    }

    private static String keyField(Route route) {
        String[] key = route.opt("key", "ID").split(":");
        return key.length > 1 ? key[1] : "ID";
    }

    private JsonObject find(Route route, String tableName, BackendServer.Call call) {
        String id = keyValue(route, call);
        return fixed(route, tableName, call).stream().filter(row -> id.isEmpty() ? route.opts().containsKey("first") : id.equals(str(row, keyField(route))))
                .findFirst().orElse(null);
    }

    // ---------------------------------------------------------------- writing

    /** Inserts a row from the params, or updates the row the id param names; replies with its ID (or ret=row / ret=Field). */
    private JsonObject save(Route route, String tableName, BackendServer.Call call, String msg) {
        String id = keyValue(route, call);
        JsonObject row = id.isEmpty() || id.equals("0") ? null : find(route, tableName, call);
        boolean insert = row == null;
        if (insert) {
            row = newRow(tableName, call, route.opts().containsKey("blank"));
            for (Map.Entry<String, String> given : route.pairs("given").entrySet()) {
                // given=P:PATH:Field: a new row's param P, when the call has none, is Field of
                // the reply of that route to the same call (e.g. the next number)
                String[] from = given.getValue().split(":");
                if (call.p(given.getKey()).isEmpty() && from.length == 2) {
                    String path = call.path;
                    call.path = from[0];
                    JsonElement results = run(call).get("Results");
                    call.path = path;
                    if (results.isJsonObject() && results.getAsJsonObject().has(from[1])) {
                        call.params.put(given.getKey(), results.getAsJsonObject().get(from[1]));
                    }
                }
            }
        }
        apply(route, tableName, call, row, insert);
        if (insert) {
            table(tableName).add(row);
        }
        for (String spec : route.opt("relink", "").split(",")) {
            // relink=table:F:P points the rows of table whose F is the param P (a draft id the
            // files were sent under) at this row
            String[] parts = spec.split(":");
            String draft = parts.length == 3 ? call.p(parts[2]) : "";
            if (!draft.isEmpty() && !draft.equals(str(row, "ID"))) {
                for (JsonObject linked : rows(parts[0], parts[1], draft)) {
                    linked.add(parts[1], typed(parts[0], parts[1], str(row, "ID")));
                }
            }
        }
        also(route, call, row);
        also(route, "also2", call, row);
        if (insert) {
            also(route, "alsonew", call, row);
        }
        if (route.opts().containsKey("attach")) {
            // attach=table:link[:F=V] keeps each uploaded file as a row of table pointing at this row
            String[] parts = route.opt("attach", "").split(":");
            for (int i = 0; i < call.fileUrls.size(); i++) {
                JsonObject file = new JsonObject();
                String name = call.fileNames.get(i);
                file.addProperty("ID", nextId(parts[0]));
                file.addProperty("Path", call.fileUrls.get(i));
                file.addProperty("Title", name);
                file.addProperty("Ext", name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
                file.addProperty("CreateTime", fill("{now}", call));
                file.addProperty("UserID", call.account == null ? 0 : call.account.get("WUid").getAsInt());
                file.add(parts[1], row.get("ID"));
                if (parts.length > 2) {
                    file.addProperty(parts[2].split("=")[0], (long) num(parts[2].split("=")[1]));
                }
                for (int p = 3; p < parts.length; p++) {
                    file.addProperty(parts[p].split("=", 2)[0], fill(parts[p].split("=", 2)[1], call));
                }
                table(parts[0]).add(file);
            }
        }
        String ret = route.opt("ret", "ID");
        JsonElement results = ret.equals("row") || ret.equals("list") ? visible(row) : row.has(ret) ? row.get(ret) : new JsonPrimitive("");
        if (ret.equals("list")) {
            JsonArray array = new JsonArray();
            array.add(results);
            results = array;
        }
        return BackendServer.reply(0, msg == null ? "保存成功" : msg, results);
    }

    /**
     * A new row of the table: the next ID, the caller's firm where the table's rows have one and,
     * when blank, the text fields its rows have, empty (a new record has every column).
     */
    private JsonObject newRow(String tableName, BackendServer.Call call, boolean blank) {
        JsonObject row = new JsonObject();
        row.addProperty("ID", nextId(tableName));
        boolean firmTable = table(tableName).stream().anyMatch(r -> r.has("Wid"));
        if (call.account != null && firmTable) {
            row.add("Wid", call.account.get("Wid"));
        }
        for (JsonObject other : blank ? table(tableName) : List.<JsonObject>of()) {
            other.entrySet().stream().filter(f -> !row.has(f.getKey()) && f.getValue().isJsonPrimitive()
                    && f.getValue().getAsJsonPrimitive().isString()).forEach(f -> row.addProperty(f.getKey(), ""));
        }
        return row;
    }

    /** Copies the params (renamed by map=, less skip= and the id param) and set= (ins= on insert) into the row. */
    private void apply(Route route, String tableName, BackendServer.Call call, JsonObject row, boolean insert) {
        Map<String, String> map = route.pairs("map");
        Set<String> skip = route.words("skip");
        String keyParam = keyParam(route, call);
        for (Map.Entry<String, JsonElement> param : call.params.entrySet()) {
            String name = param.getKey();
            if (PLUMBING.contains(name) || skip.contains(name) || name.equals(keyParam)) {
                continue;
            }
            JsonElement value = param.getValue();
            row.add(map.getOrDefault(name, name), value.isJsonPrimitive() ? typed(tableName, map.getOrDefault(name, name), value.getAsString()) : value);
        }
        if (insert) {
            route.pairs("ins").forEach((f, v) -> row.add(f, typed(tableName, f, fill(v.replace("{id}", str(row, "ID")), call))));
        }
        route.pairs("set").forEach((f, v) -> row.add(f, typed(tableName, f, fill(v, call))));
        route.pairs("inc").forEach((f, v) -> row.addProperty(f, (long) (num(str(row, f)) + num(v))));
        if (!call.fileUrls.isEmpty()) {
            // fileto=F1,F2 / nameto=F get the uploaded files' URLs (joined by ",") / the first file's
            // name; titleto=F / extto=F that name without / with only its extension (".pdf");
            // filefields = each file's URL into the field its part is named after
            String first = call.fileNames.get(0);
            int dot = first.lastIndexOf('.');
            route.words("fileto").stream().filter(f -> !f.isEmpty()).forEach(f -> row.addProperty(f, String.join(",", call.fileUrls)));
            route.words("nameto").stream().filter(f -> !f.isEmpty()).forEach(f -> row.addProperty(f, first));
            route.words("titleto").stream().filter(f -> !f.isEmpty()).forEach(f -> row.addProperty(f, dot < 0 ? first : first.substring(0, dot)));
            route.words("extto").stream().filter(f -> !f.isEmpty()).forEach(f -> row.addProperty(f, dot < 0 ? "" : first.substring(dot)));
            if (route.opts().containsKey("filefields")) {
                for (int i = 0; i < call.fileUrls.size(); i++) {
                    row.addProperty(call.fileFields.get(i), call.fileUrls.get(i));
                }
            }
        }
        for (String spec : route.opt("link", "").split(",")) {
            // link=P:table:Key:Target[:F=V;F=V]: when the call gives P but not Target, Target is
            // the ID of the caller firm's row of table whose Key is P, a new one (with F=V) if none
            String[] parts = spec.split(":", 5);
            if (parts.length < 4 || call.p(parts[0]).isEmpty() || !call.p(parts[3]).isEmpty()) {
                continue;
            }
            String wid = call.account == null ? "" : str(call.account, "Wid");
            JsonObject linked = table(parts[1]).stream().filter(r -> str(r, parts[2]).equals(call.p(parts[0]))
                    && (!r.has("Wid") || wid.isEmpty() || str(r, "Wid").equals(wid))).findFirst().orElse(null);
            if (linked == null) {
                linked = newRow(parts[1], call, true);
                linked.addProperty(parts[2], call.p(parts[0]));
                for (String pair : parts.length > 4 ? parts[4].split(";") : new String[0]) {
                    String[] kv = pair.split("=", 2);
                    linked.add(kv[0], typed(parts[1], kv[0], fill(kv.length < 2 ? "" : kv[1], call)));
                }
                table(parts[1]).add(linked);
            }
            row.add(parts[3], typed(tableName, parts[3], str(linked, "ID")));
        }
        for (String spec : route.opt("ref", "").split(",")) {
            // ref=Field:table[/Key]:source:target copies source of the table row (or of a Children
            // row in it) whose ID (or Key) is Field into target; a Field of ids with commas gives
            // the sources of their rows joined by a space
            String[] parts = spec.split(":");
            if (parts.length == 4 && row.has(parts[0]) && str(row, parts[0]).contains(",")) {
                String[] from = parts[1].split("/");
                List<String> sources = new ArrayList<>();
                for (String id : str(row, parts[0]).split(",")) {
                    JsonObject ref = id.isEmpty() ? null : findDeep(table(from[0]), from.length > 1 ? from[1] : "ID", id);
                    if (ref != null && ref.has(parts[2])) {
                        sources.add(str(ref, parts[2]));
                    }
                }
                row.addProperty(parts[3], String.join(" ", sources));
            } else if (parts.length == 4 && row.has(parts[0])) {
                String[] from = parts[1].split("/");
                JsonObject ref = findDeep(table(from[0]), from.length > 1 ? from[1] : "ID", str(row, parts[0]));
                if (ref != null && ref.has(parts[2])) {
                    row.add(parts[3], ref.get(parts[2]));
                }
            }
        }
        for (String spec : route.opt("titles", "").split(",")) {
            // titles=P:table:Target: Target = for each ID of the comma list P whose parent (the
            // row whose ID is its Fid) is in P too, "parent's Title|its Title", joined by \u2640
            String[] parts = spec.split(":");
            if (parts.length == 3 && call.params.containsKey(parts[0])) {
                List<String> ids = Arrays.asList(call.p(parts[0]).split(","));
                List<String> titles = new ArrayList<>();
                for (String id : ids) {
                    JsonObject item = findDeep(table(parts[1]), "ID", id);
                    if (item != null && ids.contains(str(item, "Fid"))) {
                        titles.add(str(findDeep(table(parts[1]), "ID", str(item, "Fid")), "Title") + "|" + str(item, "Title"));
                    }
                }
                row.addProperty(parts[2], String.join("\u2640", titles));
            }
        }
        for (String spec : route.opt("format", "").split(",")) {
            // format=F:P:template sets F from the template when the param P is given ({P.N} is the
            // N-th comma-separated part of P; "@" and a field name in braces, that field of the row)
            String[] parts = spec.split(":", 3);
            if (parts.length == 3 && !call.p(parts[1]).isEmpty()) {
                row.add(parts[0], typed(tableName, parts[0], fill(fields(parts[2], "@", row), call)));
            }
        }
        for (String spec : route.opt("label", "").split(",")) {
            // label=F:Target:a|b|c sets Target to the name of F's value (a for 0, b for 1, ...)
            String[] parts = spec.split(":", 3);
            if (parts.length < 3) {
                continue;
            }
            String[] labels = parts[2].split("\\|");
            int index = (int) num(str(row, parts[0]));
            if (index >= 0 && index < labels.length) {
                row.add(parts[1], typed(tableName, parts[1], fill(labels[index], call)));
            }
        }
        for (String spec : route.opt("percent", "").split(",")) {
            // percent=Target:F:Rate sets Target to F times the percent Rate holds ("0.15%"), rounded
            String[] parts = spec.split(":");
            if (parts.length == 3 && row.has(parts[1]) && row.has(parts[2])) {
                row.addProperty(parts[0], Math.round(num(str(row, parts[1])) * num(str(row, parts[2]).replace("%", "")) / 100));
            }
        }
    }

    /** The row whose key field is id among rows and, depth first, their Children (and Item rows). */
    private static JsonObject findDeep(List<JsonObject> rows, String key, String id) {
        for (JsonObject row : rows) {
            if (str(row, key).equals(id)) {
                return row;
            }
            for (String nested : List.of("Children", "Item")) {
                if (row.has(nested) && row.get(nested).isJsonArray()) {
                    List<JsonObject> children = new ArrayList<>();
                    row.getAsJsonArray(nested).forEach(child -> children.add(child.getAsJsonObject()));
                    JsonObject found = findDeep(children, key, id);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    /**
     * also=table:F=V;F=V inserts a row into table after a save or update (in V, "@" and a field
     * name in braces is that field of the written row; the other placeholders as everywhere).
     */
    private void also(Route route, BackendServer.Call call, JsonObject written) {
        also(route, "also", call, written);
    }

    /**
     * The same for the option of this name (alsonew= of a save: on insert only). With optionif=P=V
     * only when param P is V; with optioneach=P[:F1|F2] one row for each comma-separated part of
     * param P ({each}) other than the caller's WUid, less those whose F1, F2 a row of the table has.
     */
    private void also(Route route, String option, BackendServer.Call call, JsonObject written) {
        String[] parts = route.opt(option, "").split(":", 2);
        String[] when = route.opt(option + "if", "").split("=", 2);
        if (parts.length < 2 || (when.length == 2 && !when[1].equals(call.p(when[0])))) {
            return;
        }
        String[] each = route.opt(option + "each", "").split(":", 2);
        for (String part : each[0].isEmpty() ? new String[] {""} : call.p(each[0]).split(",")) {
            if (!each[0].isEmpty() && (part.isEmpty() || part.equals(str(call.account, "WUid")))) {
                continue;
            }
            JsonObject row = newRow(parts[0], call, false);
            // {each.F}: F of the account whose WUid is that part (as {me.F} of the caller's)
            JsonObject person = rows("users", "WUid", part).stream().findFirst().orElse(new JsonObject());
            for (String pair : parts[1].split(";")) {
                String[] kv = pair.split("=", 2);
                String value = kv.length < 2 ? "" : fields(fields(kv[1].replace("{each}", part), "each.", person), "@", written);
                row.add(kv[0], typed(parts[0], kv[0], fill(value, call)));
            }
            if (each.length > 1 && table(parts[0]).stream().anyMatch(r -> Arrays.stream(each[1].split("\\|")).allMatch(f -> str(r, f).equals(str(row, f))))) {
                continue;
            }
            table(parts[0]).add(row);
            // alsoid=F keeps the new row's ID in F of the written row
            route.words("alsoid").stream().filter(f -> !f.isEmpty()).forEach(f -> written.add(f, row.get("ID")));
        }
    }

    /** sync=table:link:F1|F2 copies F1, F2 of the updated row into the rows of table whose link is its ID. */
    private void sync(Route route, JsonObject written) {
        String[] parts = route.opt("sync", "").split(":");
        if (parts.length == 3) {
            for (JsonObject linked : rows(parts[0], parts[1], str(written, "ID"))) {
                for (String field : parts[2].split("\\|")) {
                    linked.add(field, written.get(field));
                }
            }
        }
    }

    /**
     * lookup=P:table:NameField:Target sets Target of a copy of the row to the field, named by the
     * row's NameField, of the table row whose ID is the param P (when P is given).
     */
    private JsonObject lookup(Route route, BackendServer.Call call, JsonObject row) {
        String[] parts = route.opt("lookup", "").split(":");
        if (parts.length != 4 || call.p(parts[0]).isEmpty()) {
            return row;
        }
        JsonObject source = rows(parts[1], "ID", call.p(parts[0])).stream().findFirst().orElse(null);
        if (source == null) {
            return row;
        }
        JsonObject copy = row.deepCopy();
        copy.addProperty(parts[3], str(source, str(row, parts[2])));
        return copy;
    }

    /** alias=T:S,... gives a copy of the row whose T holds its S (a list answered in another table's names). */
    private static JsonObject alias(Route route, JsonObject row) {
        Map<String, String> names = route.pairs("alias");
        if (names.isEmpty()) {
            return row;
        }
        JsonObject copy = row.deepCopy();
        names.forEach((target, source) -> copy.add(target, row.get(source)));
        return copy;
    }

    /**
     * embed=Field:table:link[:F=V] puts into Field the rows of table whose link is this row's ID
     * (link=F: whose link is one of the comma-separated values of this row's F).
     */
    private JsonObject embed(Route route, JsonObject row) {
        if (!route.opts().containsKey("embed") && !route.opts().containsKey("tally")) {
            return row;
        }
        JsonObject copy = row.deepCopy();
        for (String spec : route.opt("tally", "").split(",")) {
            // tally=Field:table:link[:F=V] puts into Field the number of those rows
            String[] parts = spec.split(":");
            if (parts.length >= 3) {
                copy.addProperty(parts[0], table(parts[1]).stream().filter(child -> str(child, parts[2]).equals(str(row, "ID"))
                        && (parts.length < 4 || str(child, parts[3].split("=")[0]).equals(parts[3].split("=")[1]))).count());
            }
        }
        for (String spec : route.opt("embed", "").split(",")) {
            if (spec.isEmpty()) {
                continue;
            }
            String[] parts = spec.split(":");
            String[] link = parts[2].split("=", 2);
            Set<String> ids = new HashSet<>(Arrays.asList(str(row, link.length > 1 ? link[1] : "ID").split(",")));
            JsonArray children = new JsonArray();
            for (JsonObject child : table(parts[1])) {
                boolean extra = parts.length < 4 || str(child, parts[3].split("=")[0]).equals(parts[3].split("=")[1]);
                if (extra && ids.contains(str(child, link[0]))) {
                    children.add(visible(child));
                }
            }
            copy.add(parts[0], children);
        }
        return copy;
    }

    /** A number where the table's rows hold numbers in that field (empty gives 0), else the text. */
    private JsonPrimitive typed(String tableName, String field, String value) {
        boolean numeric = table(tableName).stream().anyMatch(r -> r.has(field) && r.get(field).isJsonPrimitive()
                && r.get(field).getAsJsonPrimitive().isNumber());
        if (numeric && value.trim().isEmpty()) {
            return new JsonPrimitive(0);
        }
        if (numeric && value.trim().matches("-?\\d+(\\.\\d+)?")) {
            return value.contains(".") ? new JsonPrimitive(Double.parseDouble(value.trim())) : new JsonPrimitive(Long.parseLong(value.trim()));
        }
        // Date-times are kept as the server's datetimes: one sent to the minute comes back to the second.
        if (value.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}") && table(tableName).stream().anyMatch(r -> r.has(field)
                && str(r, field).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"))) {
            return new JsonPrimitive(value + ":00");
        }
        return new JsonPrimitive(value);
    }

    /** {me} {name} {me.F} (the caller's F) {now} {today} {base}, {Param} from the call and {Param.N}, its N-th comma-separated part. */
    private String fill(String template, BackendServer.Call call) {
        if (!template.contains("{")) {
            return template;
        }
        String result = template
                .replace("{now}", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()))
                .replace("{today}", new SimpleDateFormat("yyyy-MM-dd").format(new Date()))
                .replace("{base}", server.baseUrl());
        if (call.account != null) {
            result = result.replace("{me}", str(call.account, "WUid")).replace("{name}", str(call.account, "FullName"));
            result = fields(result, "me.", call.account);
        }
        for (String param : call.params.keySet()) {
            result = result.replace("{" + param + "}", call.p(param));
            if (result.contains("{" + param + ".")) {
                String[] parts = call.p(param).split(",");
                for (int i = 0; i < parts.length; i++) {
                    result = result.replace("{" + param + "." + i + "}", parts[i]);
                }
            }
        }
        // what no value filled ({@F} a row lacks, {me.F} {each.F} of no account) reaches no answer
        return result.replaceAll("\\{@?[A-Za-z_]+(\\.\\w+)?\\}", "");
    }

    /** The template with {PrefixF} as field F of the row, for each field the row has. */
    private static String fields(String template, String prefix, JsonObject row) {
        for (String field : row.keySet()) {
            template = template.replace("{" + prefix + field + "}", str(row, field));
        }
        return template;
    }

    // ---------------------------------------------------------------- the few shaped replies

    /** Status 3 with the newest matching row (e.g. of the call's Type) when its Number is above the caller's, else 0. */
    private JsonObject version(Route route, String tableName, BackendServer.Call call) {
        JsonObject latest = select(route, tableName, call).stream().max(Comparator.comparing(r -> str(r, "ID"), Operations::compare)).orElse(null);
        String mine = call.p("Number");
        if (latest == null || mine.isEmpty() || compareVersions(str(latest, "Number"), mine) <= 0) {
            return BackendServer.reply(0, "已是最新版本", null);
        }
        return BackendServer.reply(3, "发现新版本" + str(latest, "Number"), latest);
    }

    /**
     * The param from= (Text) cut into words, joined by spaces: at each place the longest run that
     * a field of the tables in=table:F|F,... holds, else the run up to the next such place.
     */
    private JsonObject words(Route route, BackendServer.Call call) {
        List<String> known = new ArrayList<>();
        for (String spec : route.opt("in", "").split(",")) {
            String[] parts = spec.split(":");
            table(parts[0]).forEach(row -> Arrays.stream(parts[1].split("\\|")).forEach(f -> known.add(str(row, f))));
        }
        List<String> words = new ArrayList<>();
        for (String piece : call.p(route.opt("from", "Text")).trim().split("[\\s,，]+")) {
            StringBuilder unknown = new StringBuilder();
            int i = 0;
            while (i < piece.length()) {
                int end = piece.length();
                while (end > i && !holds(known, piece.substring(i, end))) {
                    end--;
                }
                if (end == i) {
                    unknown.append(piece.charAt(i++));
                    continue;
                }
                if (unknown.length() > 0) {
                    words.add(unknown.toString());
                    unknown.setLength(0);
                }
                words.add(piece.substring(i, end));
                i = end;
            }
            if (unknown.length() > 0) {
                words.add(unknown.toString());
            }
        }
        return BackendServer.reply(0, "", new JsonPrimitive(String.join(" ", words)));
    }

    private static boolean holds(List<String> known, String run) {
        return known.stream().anyMatch(k -> k.contains(run));
    }

    /** Messages between the caller and ToUid older than ID (all when ID is 0), the last page of them, oldest first. */
    private JsonObject chat(Route route, String tableName, BackendServer.Call call) {
        String me = str(call.account, "WUid");
        String other = call.p("ToUid");
        double before = num(call.p("ID"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(tableName)) {
            boolean between = (str(row, "Uid").equals(me) && str(row, "ToUid").equals(other))
                    || (str(row, "Uid").equals(other) && str(row, "ToUid").equals(me));
            if (between && (before <= 0 || num(str(row, "ID")) < before)) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing(row -> num(str(row, "ID"))));
        rows = rows.subList(Math.max(0, rows.size() - Integer.parseInt(route.opt("page", "10"))), rows.size());
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            if (str(row, "ToUid").equals(me)) {
                row.addProperty("IsLook", 1);
            }
            array.add(visible(row));
        }
        return BackendServer.reply(rows.isEmpty() ? 1 : 0, rows.isEmpty() ? "暂无数据" : "", array);
    }

    /** One entry per row of parents= (Title, ConFigID) holding in into= the selected rows whose link= field is its ID. */
    private JsonObject group(Route route, String tableName, BackendServer.Call call) {
        List<JsonObject> children = select(route, tableName, call);
        JsonArray groups = new JsonArray();
        for (JsonObject parent : table(route.opt("parents", ""))) {
            JsonObject group = new JsonObject();
            group.add("Title", parent.get("Title"));
            group.add(route.opt("as", "ID"), parent.get("ID"));
            JsonArray items = new JsonArray();
            children.stream().filter(c -> str(c, route.opt("link", "")).equals(str(parent, "ID"))).forEach(c -> items.add(visible(c)));
            group.add(route.opt("into", "List"), items);
            groups.add(group);
        }
        return BackendServer.reply(0, "", groups);
    }

    /** Moves the row to position AfterSort (1-based) among the rows with the same link= field and renumbers their Sort. */
    private JsonObject move(Route route, String tableName, BackendServer.Call call) {
        JsonObject moved = find(route, tableName, call);
        if (moved == null) {
            return BackendServer.reply(1, "数据不存在或已删除", null);
        }
        String link = route.opt("link", "");
        List<JsonObject> siblings = rows(tableName, link, str(moved, link));
        siblings.sort(Comparator.comparing(row -> num(str(row, "Sort"))));
        siblings.remove(moved);
        siblings.add(Math.max(0, Math.min(siblings.size(), (int) num(call.p("AfterSort")) - 1)), moved);
        for (int i = 0; i < siblings.size(); i++) {
            siblings.get(i).addProperty("Sort", i + 1);
        }
        return BackendServer.reply(0, "排序成功", null);
    }

    /** The rows of people= whose Uid the caller has exchanged messages of this table with, with their unread count. */
    private JsonObject partners(Route route, String tableName, BackendServer.Call call) {
        String me = str(call.account, "WUid");
        Set<String> uids = new HashSet<>();
        for (JsonObject message : table(tableName)) {
            if (str(message, "Uid").equals(me)) {
                uids.add(str(message, "ToUid"));
            } else if (str(message, "ToUid").equals(me)) {
                uids.add(str(message, "Uid"));
            }
        }
        JsonArray array = new JsonArray();
        for (JsonObject row : table(route.opt("people", ""))) {
            if (uids.contains(str(row, "Uid"))) {
                // WdCount = the messages this person sent the caller that the caller has not read
                JsonObject person = visible(row);
                person.addProperty("WdCount", table(tableName).stream().filter(m -> str(m, "Uid").equals(str(row, "Uid"))
                        && str(m, "ToUid").equals(me) && num(str(m, "IsLook")) == 0).count());
                array.add(person);
            }
        }
        return BackendServer.reply(array.isEmpty() ? 1 : 0, array.isEmpty() ? "暂无数据" : "", array);
    }

    /** Saves each element of the JSON array in param from= (by its ID), with set= fields. */
    private JsonObject saveAll(Route route, String tableName, BackendServer.Call call) {
        JsonElement data = call.params.get(route.opt("from", "Data"));
        if (data != null && data.isJsonPrimitive()) {
            data = JsonParser.parseString(data.getAsString());
        }
        if (data == null || !data.isJsonArray()) {
            return BackendServer.reply(1, "数据格式错误", null);
        }
        if (route.opts().containsKey("replace")) {
            // replace=F drops the rows whose F is the call's F before the array is saved
            String field = route.opt("replace", "");
            table(tableName).removeIf(row -> str(row, field).equals(call.p(field)));
        }
        for (JsonElement element : data.getAsJsonArray()) {
            JsonObject item = element.getAsJsonObject();
            JsonObject row = rows(tableName, "ID", str(item, "ID")).stream().findFirst().orElse(null);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("ID", nextId(tableName));
                table(tableName).add(row);
            }
            for (Map.Entry<String, JsonElement> field : item.entrySet()) {
                if (!field.getKey().equals("ID")) {
                    row.add(field.getKey(), field.getValue());
                }
            }
            final JsonObject target = row;
            route.pairs("set").forEach((f, v) -> target.add(f, typed(tableName, f, fill(v, call))));
        }
        return BackendServer.reply(0, "保存成功", null);
    }

    // ---------------------------------------------------------------- values

    static String str(JsonObject row, String field) {
        JsonElement value = row == null ? null : row.get(field);
        if (value == null || value.isJsonNull()) {
            return "";
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static double num(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Numbers by value, anything else as text (dates "yyyy-MM-dd HH:mm:ss" sort right that way). */
    static int compare(String a, String b) {
        if (a.matches("-?\\d+(\\.\\d+)?") && b.matches("-?\\d+(\\.\\d+)?")) {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        }
        return a.compareTo(b);
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int cmp = Double.compare(i < x.length ? num(x[i]) : 0, i < y.length ? num(y[i]) : 0);
            if (cmp != 0) {
                return cmp;
            }
        }
        return 0;
    }
}
