/*
 * Stand-in for the firm's backend, which can't be had: one small HTTP server on the JDK's
 * com.sun.net.httpserver that answers the app's JSON, form and multipart posts to
 * <Controller>/<Action>, the guarantee-letter *.ashx paths and the certification paths alike,
 * with {"Status":int,"Message":string,"Results":any} (the map place service under siteService/
 * in its own shape). Records live in memory per table, loaded from seed.json; routes.txt maps each
 * path to a generic operation (Operations); the log-in, SMS code, password, case number and place
 * look-up work is written out below. Run in-process by the app's start and the tests,
 * or alone: java backend.BackendServer [port].
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** An uploaded file or one of the seed's "files", served by GET files/<id>/<name>. */
    record StoredFile(String name, String type, byte[] bytes) {
    }

    /** A parsed request: the path, its params (strings or nested JSON), its file parts, its session account. */
    static final class Call {
        String path;
        final Map<String, JsonElement> params = new LinkedHashMap<>();
        final List<String> fileUrls = new ArrayList<>();
        final List<String> fileNames = new ArrayList<>();
        /** The part name each file came under. */
        final List<String> fileFields = new ArrayList<>();
        JsonObject account;

        String p(String name) {
            JsonElement value = params.get(name);
            if (value == null || value.isJsonNull()) {
                return "";
            }
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }
    }

    private final HttpServer http;
    final Operations ops;
    private final Map<String, StoredFile> files = new HashMap<>();
    private final Map<String, String> filePaths = new HashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();
    private int fileCount;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "backend");
            thread.setDaemon(true);
            return thread;
        }));
        ops = new Operations(this, Files.readAllLines(new File(dataDir(), "routes.txt").toPath(), StandardCharsets.UTF_8));
        reset();
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free one. */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        log("listening at " + server.baseUrl());
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base every path is appended to, ending with "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Loads the seed again, dropping every change, session and code (for tests that need a fresh start). */
    public synchronized void reset() throws IOException {
        sessions.clear();
        smsCodes.clear();
        File dir = dataDir();
        String seed = Files.readString(new File(dir, "seed.json").toPath(), StandardCharsets.UTF_8);
        ops.load(JsonParser.parseString(seed.replace("{base}", baseUrl())).getAsJsonObject());
        // regions: a row {ID, Title} for each place of the app's region picker
        addRegions(JsonParser.parseString(Files.readString(new File(dir, "../../src/main/res/raw/diqu").toPath(),
                StandardCharsets.UTF_8)).getAsJsonArray());
        for (JsonObject file : ops.table("files")) {
            // Data in base64, or Text; a Path serves the file under that path as well
            String id = file.get("ID").getAsString();
            byte[] bytes = file.has("Data") ? Base64.getDecoder().decode(file.get("Data").getAsString())
                    : file.get("Text").getAsString().getBytes(StandardCharsets.UTF_8);
            files.put(id, new StoredFile(file.get("Name").getAsString(), file.get("Type").getAsString(), bytes));
            if (file.has("Path")) {
                filePaths.put(file.get("Path").getAsString(), id);
            }
        }
    }

    /** Adds a regions row for each place of the picker's tree, its children after it. */
    private void addRegions(JsonArray places) {
        for (JsonElement element : places) {
            JsonObject place = element.getAsJsonObject();
            JsonObject region = new JsonObject();
            region.add("ID", place.get("id"));
            region.add("Title", place.get("text"));
            ops.table("regions").add(region);
            if (place.has("children")) {
                addRegions(place.getAsJsonArray("children"));
            }
        }
    }

    /** The rows of a table as they stand now (for tests that check what the app sent). */
    public synchronized List<JsonObject> rows(String table) {
        return new ArrayList<>(ops.table(table));
    }

    /** The last code Home/SendMobile printed for the phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    static void log(String message) {
        System.out.println("[backend] " + message);
    }

    /** seed.json and routes.txt: -Dbackend.dir, else stubs/backend under the working directory or a parent. */
    private static File dataDir() {
        String dir = System.getProperty("backend.dir");
        if (dir != null) {
            return new File(dir);
        }
        for (File base = new File("").getAbsoluteFile(); base != null; base = base.getParentFile()) {
            File candidate = new File(base, "stubs/backend");
            if (new File(candidate, "routes.txt").isFile()) {
                return candidate;
            }
        }
        throw new IllegalStateException("stubs/backend not found; set -Dbackend.dir");
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
            if (path.startsWith("files/") || filePaths.containsKey(path)) {
                serveFile(exchange, path.startsWith("files/") ? path.split("/")[1] : filePaths.get(path));
                return;
            }
            Call call = new Call();
            call.path = path;
            parseQuery(exchange.getRequestURI().getRawQuery(), call);
            parseBody(exchange, call);
            JsonObject reply = dispatch(call, exchange.getRequestHeaders());
            if (reply.has("File")) {
                // a download route: the bytes of the file its row names
                serveFile(exchange, reply.get("File").getAsString().replaceAll(".*/files/([^/]+).*", "$1"));
                return;
            }
            if (reply.has("Raw")) {
                // a service with its own reply shape (the map place search)
                log(path + " " + call.params.keySet() + " -> raw");
                send(exchange, 200, "application/json; charset=utf-8", reply.get("Raw").toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            log(path + " " + call.params.keySet() + " -> " + reply.get("Status") + " " + reply.get("Message").getAsString());
            send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private synchronized JsonObject dispatch(Call call, Headers headers) {
        String uid = headers.getFirst("Uid");
        String signKey = headers.getFirst("SignKey");
        if (uid == null && !call.p("SignKey").isEmpty()) {
            // the certification server's requests carry the session in their params
            uid = call.p("Uid");
            signKey = call.p("SignKey");
            call.params.remove("Uid");
        }
        if (uid != null && !uid.isEmpty() && !"0".equals(uid)) {
            JsonObject account = sessions.get(String.valueOf(signKey));
            if (account == null || !uid.equals(account.get("WUid").getAsString())) {
                return reply(-1, "登录已过期，请重新登录", null);
            }
            call.account = account;
        }
        return ops.run(call);
    }

    private void serveFile(HttpExchange exchange, String id) throws IOException {
        StoredFile file;
        synchronized (this) {
            file = files.get(id);
        }
        if (file == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, file.type(), file.bytes());
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static JsonObject reply(int status, String message, JsonElement results) {
        JsonObject reply = new JsonObject();
        reply.addProperty("Status", status);
        reply.addProperty("Message", message == null ? "" : message);
        reply.add("Results", results == null ? new com.google.gson.JsonPrimitive("") : results);
        return reply;
    }

    private static void parseQuery(String query, Call call) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            call.params.put(key, new com.google.gson.JsonPrimitive(value));
        }
    }

    private void parseBody(HttpExchange exchange, Call call) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (body.length == 0) {
            return;
        }
        if (type.startsWith("multipart/")) {
            parseMultipart(body, type.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1"), call);
        } else if (type.contains("json")) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                json.getAsJsonObject().entrySet().forEach(e -> call.params.put(e.getKey(), e.getValue()));
            }
        } else {
            parseQuery(new String(body, StandardCharsets.UTF_8), call);
        }
    }

    /** Splits a multipart body on its boundary; file parts are stored and their URLs kept in the call. */
    private void parseMultipart(byte[] body, String boundary, Call call) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int start = text.indexOf(delimiter);
        while (start >= 0) {
            int headStart = start + delimiter.length() + 2;
            int headEnd = text.indexOf("\r\n\r\n", headStart);
            int next = text.indexOf("\r\n" + delimiter, headEnd < 0 ? headStart : headEnd);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(text.substring(headStart, headEnd).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next);
            String name = head.replaceAll("(?is).*\\bname=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                String fileName = head.replaceAll("(?is).*filename=\"([^\"]*)\".*", "$1");
                String contentType = head.matches("(?is).*Content-Type:\\s*([^\\r\\n]+).*")
                        ? head.replaceAll("(?is).*Content-Type:\\s*([^\\r\\n]+).*", "$1").trim() : "application/octet-stream";
                String url = storeFile(fileName, contentType, content);
                call.fileUrls.add(url);
                call.fileNames.add(fileName);
                call.fileFields.add(name);
            } else {
                call.params.put(name, new com.google.gson.JsonPrimitive(new String(content, StandardCharsets.UTF_8)));
            }
            start = next + 2;
        }
    }

    synchronized String storeFile(String name, String type, byte[] bytes) {
        String id = String.valueOf(++fileCount);
        files.put(id, new StoredFile(name, type, bytes));
        return baseUrl() + "files/" + id + "/" + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20");
    }

    // ---------------------------------------------------------------- log-in and codes

    /**
     * The operations no route can express. Accounts are rows of "users", one per firm the person
     * belongs to (same Mobile and Pwd); a person with several firms picks one first.
     */
    JsonObject special(String name, Call call) {
        String phone = call.p("LoginUname").isEmpty() ? call.p("Phone") : call.p("LoginUname");
        List<JsonObject> accounts = ops.rows("users", "Mobile", phone);
        switch (name) {
            case "login": {
                if (accounts.isEmpty() || !call.p("LoginUpwd").equals(accounts.get(0).get("Pwd").getAsString())) {
                    return reply(1, "用户名或密码错误", null);
                }
                return enter(accounts, "");
            }
            case "codelogin": {
                if (accounts.isEmpty() || !codeMatches(phone, call.p("code"))) {
                    return reply(1, accounts.isEmpty() ? "该手机号未注册" : "验证码错误", null);
                }
                return enter(accounts, "");
            }
            case "autologin": {
                String secret = call.p("LoginUpwd");
                if (accounts.isEmpty() || !(secret.equals(accounts.get(0).get("Pwd").getAsString()) || codeMatches(phone, secret))) {
                    return reply(1, "用户名或密码错误", null);
                }
                return enter(accounts, call.p("Wid"));
            }
            case "sms": {
                String mobile = call.p("phone");
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(mobile, code);
                log("SMS code for " + mobile + ": " + code + " (not sent)");
                return reply(0, "验证码已发送", null);
            }
            case "register": {
                if (!codeMatches(phone, call.p("Code"))) {
                    return reply(1, "验证码错误", null);
                }
                if (!accounts.isEmpty()) {
                    return reply(1, "该手机号已注册", null);
                }
                JsonObject account = new JsonObject();
                int id = ops.nextId("users");
                account.addProperty("ID", id);
                account.addProperty("WUid", id);
                account.addProperty("Wid", 999);
                account.addProperty("Mobile", phone);
                account.addProperty("Pwd", call.p("UPwd"));
                account.addProperty("FullName", phone);
                account.addProperty("Uname", phone);
                account.addProperty("Stat", 0);
                account.addProperty("Attestation", 0);
                account.addProperty("RzStat", 1);
                ops.table("users").add(account);
                return reply(0, "注册成功", null);
            }
            case "resetpwd": {
                if (accounts.isEmpty()) {
                    return reply(1, "该手机号未注册", null);
                }
                if (!codeMatches(phone, call.p("Code"))) {
                    return reply(1, "验证码错误", null);
                }
                accounts.forEach(a -> a.addProperty("Pwd", call.p("NewPass")));
                return reply(0, "密码修改成功", null);
            }
            case "editpass": {
                List<JsonObject> mine = ops.rows("users", "Mobile", call.account.get("Mobile").getAsString());
                if (!call.p("Pwd").equals(mine.get(0).get("Pwd").getAsString())) {
                    return reply(1, "原密码错误", null);
                }
                mine.forEach(a -> a.addProperty("Pwd", call.p("NewPwd")));
                return reply(0, "密码修改成功", null);
            }
            case "cancel": {
                List<JsonObject> mine = ops.rows("users", "Mobile", call.account.get("Mobile").getAsString());
                ops.table("users").removeAll(mine);
                sessions.values().removeIf(mine::contains);
                return reply(0, "账号已注销", null);
            }
            case "price":
            case "contact": {
                // Public contacts cost a personal-edition user points (UserPrice) once; firm users see them free.
                List<JsonObject> contact = ops.rows("publicContacts", "dbId", call.p("ObjID"));
                if (contact.isEmpty()) {
                    return reply(1, "数据不存在或已删除", null);
                }
                String me = call.account.get("WUid").getAsString();
                int price = contact.get(0).has("Price") ? contact.get(0).get("Price").getAsInt() : 0;
                int score = call.account.has("UserPrice") ? call.account.get("UserPrice").getAsInt() : 0;
                boolean owed = call.account.get("Wid").getAsInt() == 999 && price > 0 && ops.rows("purchases", "Uid", me)
                        .stream().noneMatch(p -> p.get("Eid").getAsString().equals(call.p("ObjID")));
                if (name.equals("price")) {
                    JsonObject info = new JsonObject();
                    info.addProperty("UserPrice", score);
                    info.addProperty("Price", price);
                    info.addProperty("IsShow", owed ? 1 : 0);
                    return reply(0, "", info);
                }
                if (owed && score < price) {
                    return reply(3, "积分不足", null);
                }
                if (owed) {
                    call.account.addProperty("UserPrice", score - price);
                    JsonObject purchase = new JsonObject();
                    purchase.addProperty("ID", ops.nextId("purchases"));
                    purchase.addProperty("Uid", call.account.get("WUid").getAsInt());
                    purchase.addProperty("Eid", contact.get(0).get("dbId").getAsInt());
                    ops.table("purchases").add(purchase);
                }
                return reply(0, "", Operations.visible(contact.get(0)));
            }
            case "redeem": {
                // Points of the listed guarantee orders become one cash-out request to account FAid.
                JsonObject record = new JsonObject();
                int id = ops.nextId("jifenOut");
                double money = 0;
                for (String jifenId : call.p("IdList").split(",")) {
                    for (JsonObject jifen : ops.rows("jifen", "ID", jifenId)) {
                        if (jifen.get("Uid").getAsString().equals(call.account.get("WUid").getAsString()) && jifen.get("IsOk").getAsInt() == 0) {
                            money += jifen.get("EMoney").getAsDouble();
                            jifen.addProperty("IsOk", 1);
                            jifen.addProperty("Fid", id);
                        }
                    }
                }
                if (money == 0) {
                    return reply(1, "请选择可兑现的积分", null);
                }
                record.addProperty("ID", id);
                record.add("Uid", call.account.get("WUid"));
                record.addProperty("FAid", call.p("FAid"));
                record.addProperty("Money", money);
                record.addProperty("Stat", 0);
                record.addProperty("StatName", "审核中");
                record.addProperty("Times", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
                ops.table("jifenOut").add(record);
                return reply(0, "兑现申请已提交", null);
            }
            case "generate": {
                // The application's documents into FileUpLoadExtend: those made from the templates
                // in fileId ("template,print,seal;..."), else the files uploaded under Mid (PNum
                // and GNum copies each); each is kept in officialDocs for RFile.ashx. Then the
                // route PATH + "Save" stores the application, numbered.
                JsonArray docs = new JsonArray();
                List<String[]> items = new ArrayList<>();
                for (String item : call.p("fileId").split(";")) {
                    String[] parts = item.split(",");
                    JsonObject temp = parts.length < 3 ? null : ops.rows("officialTemps", "ID", parts[0]).stream().findFirst().orElse(null);
                    if (temp != null) {
                        items.add(new String[]{Operations.str(temp, "Title"), "docx", "", parts[1], parts[2]});
                    }
                }
                if (call.p("fileId").isEmpty()) {
                    for (JsonObject file : ops.rows("officialFiles", "Mid", call.p("Mid"))) {
                        String ext = Operations.str(file, "FileType").replace(".", "").toLowerCase();
                        items.add(new String[]{Operations.str(file, "Title"), ext, Operations.str(file, "FilePath"), call.p("PNum"), call.p("GNum")});
                    }
                }
                if (!call.p("fileId").isEmpty()) {
                    // made from templates: the templates chosen are its matter, the case's client its recipient
                    List<String> titles = new ArrayList<>();
                    items.forEach(item -> titles.add(item[0]));
                    call.params.put("SColsTxt", new com.google.gson.JsonPrimitive(String.join("、", titles)));
                    call.params.put("Title", new com.google.gson.JsonPrimitive(ops.rows("cases", "ID", call.p("CaseId")).stream()
                            .map(c -> Operations.str(c, "TWtr")).findFirst().orElse("")));
                }
                for (String[] item : items) {
                    JsonObject doc = new JsonObject();
                    doc.addProperty("ID", ops.nextId("officialDocs"));
                    doc.addProperty("OffTitle", call.p("Title"));
                    doc.addProperty("FileColsTitle", item[0]);
                    doc.addProperty("StatName", "待审批");
                    doc.addProperty("FileType", item[1]);
                    doc.addProperty("Cols", item[1].equals("pdf") ? "pdf" : item[1].matches("png|jpe?g|gif") ? "image" : "html");
                    doc.addProperty("PNum", item[3].matches("\\d+") ? Integer.parseInt(item[3]) : 1);
                    doc.addProperty("GNum", item[4].matches("\\d+") ? Integer.parseInt(item[4]) : 1);
                    JsonObject kept = doc.deepCopy();
                    kept.addProperty("Path", item[2]);
                    ops.table("officialDocs").add(kept);
                    docs.add(doc);
                }
                if (docs.isEmpty()) {
                    return reply(1, call.p("fileId").isEmpty() ? "上传文件不能为空" : "请选择要生成的文书", null);
                }
                // its number: the firm's short name, 函字, the year and the next of the firm's running numbers
                String wid = call.account == null ? "" : Operations.str(call.account, "Wid");
                String prefix = ops.rows("caseNumbers", "Wid", wid).stream().map(r -> Operations.str(r, "Short")).findFirst().orElse("") + "函字";
                long used = ops.rows("officials", "Wid", wid).stream().filter(o -> Operations.str(o, "CaseOffIdTxt").startsWith(prefix)).count();
                call.params.put("CaseOffIdTxt", new com.google.gson.JsonPrimitive(
                        prefix + "(" + java.time.Year.now().getValue() + ")" + String.format("%03d", used + 1) + "号"));
                call.params.put("FileUpLoadExtend", docs);
                call.params.remove("fileId");
                call.path = call.path + "Save";
                return ops.run(call);
            }
            case "casenum": {
                // The case number in its four parts "year,firm,word,sequence" and whether the word
                // may be changed (IdMode 1): the case's own, or the next of the firm's numbering
                // for the category (caseNumbers) in this year.
                String wid = call.account.get("Wid").getAsString();
                if (!call.p("CaseId").isEmpty()) {
                    List<JsonObject> found = ops.rows("cases", "ID", call.p("CaseId"));
                    if (found.isEmpty() || !Operations.str(found.get(0), "Wid").equals(wid)) {
                        return reply(1, "数据不存在或已删除", null);
                    }
                    JsonObject number = new JsonObject();
                    number.addProperty("CaseID", Operations.str(found.get(0), "CaseNo"));
                    number.addProperty("IdMode", "0");
                    return reply(0, "", number);
                }
                JsonObject rule = ops.rows("caseNumbers", "Wid", wid).stream()
                        .filter(r -> Operations.str(r, "Cols").equals(call.p("Cols"))).findFirst().orElse(null);
                if (rule == null) {
                    return reply(1, "未设置本类案件的编号规则", null);
                }
                String prefix = java.time.Year.now().getValue() + "," + Operations.str(rule, "Short") + ",";
                long used = ops.rows("cases", "Wid", wid).stream().filter(c -> Operations.str(c, "CaseNo").startsWith(prefix)).count();
                JsonObject number = new JsonObject();
                number.addProperty("CaseID", prefix + Operations.str(rule, "Word") + "," + String.format("%03d", used + 1));
                number.addProperty("IdMode", Operations.str(rule, "IdMode"));
                return reply(0, "", number);
            }
            case "nearby":
            case "reverse": {
                // The map service: places (sites) within radius metres of location, nearest first,
                // whose name or address holds query; the reverse look-up takes the nearest one.
                JsonObject at = call.params.get("location") == null ? null : JsonParser.parseString(call.p("location")).getAsJsonObject();
                JsonObject answer = new JsonObject();
                if (at == null || !at.has("lat") || !at.has("lng")) {
                    answer.addProperty("returnCode", "010010");
                    answer.addProperty("returnDesc", "INVALID_REQUEST");
                    return raw(answer);
                }
                double radius = name.equals("reverse") ? 5000 : call.p("radius").isEmpty() ? 1000 : Double.parseDouble(call.p("radius"));
                String query = call.p("query");
                List<JsonObject> near = new ArrayList<>();
                for (JsonObject site : ops.table("sites")) {
                    double distance = metres(at.get("lat").getAsDouble(), at.get("lng").getAsDouble(),
                            site.get("lat").getAsDouble(), site.get("lng").getAsDouble());
                    boolean matches = query.isEmpty() || Operations.str(site, "name").contains(query)
                            || Operations.str(site, "formatAddress").contains(query);
                    if (distance <= radius && matches) {
                        JsonObject place = new JsonObject();
                        place.add("name", site.get("name"));
                        place.add("formatAddress", site.get("formatAddress"));
                        JsonObject location = new JsonObject();
                        location.add("lat", site.get("lat"));
                        location.add("lng", site.get("lng"));
                        place.add("location", location);
                        place.addProperty("distance", Math.round(distance));
                        near.add(place);
                    }
                }
                near.sort(java.util.Comparator.comparingDouble(place -> place.get("distance").getAsDouble()));
                int size = name.equals("reverse") ? 1 : call.p("pageSize").isEmpty() ? 20 : Integer.parseInt(call.p("pageSize"));
                int from = name.equals("reverse") || call.p("pageIndex").isEmpty() ? 0 : (Integer.parseInt(call.p("pageIndex")) - 1) * size;
                JsonArray sites = new JsonArray();
                near.stream().skip(Math.max(0, from)).limit(size).forEach(sites::add);
                answer.addProperty("returnCode", sites.isEmpty() ? "010004" : "0");
                answer.addProperty("returnDesc", sites.isEmpty() ? "NOT_FOUND" : "OK");
                answer.addProperty("totalCount", near.size());
                answer.add("sites", sites);
                return raw(answer);
            }
            case "geocode": {
                // The point of an address: the place whose address holds it or is held in it.
                String address = call.p("Address").trim();
                for (JsonObject site : ops.table("sites")) {
                    String known = Operations.str(site, "formatAddress");
                    if (!address.isEmpty() && (known.contains(address) || address.contains(known) || address.contains(Operations.str(site, "name")))) {
                        JsonObject point = new JsonObject();
                        point.add("lat", site.get("lat"));
                        point.add("lon", site.get("lng"));
                        return reply(0, "", point);
                    }
                }
                return reply(1, "未找到该地址", null);
            }
            default:
                return reply(1, "接口不存在：" + call.path, null);
        }
    }

    /** A reply sent as it is, without the Status envelope. */
    private static JsonObject raw(JsonObject body) {
        JsonObject reply = new JsonObject();
        reply.add("Raw", body);
        return reply;
    }

    /** The great-circle distance between two points, in metres. */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private boolean codeMatches(String phone, String code) {
        return !code.isEmpty() && code.equals(smsCodes.get(phone));
    }

    /** The User reply: the account of the chosen firm with a new SignKey, or IsLogin 1 and the firms to pick from. */
    private JsonObject enter(List<JsonObject> accounts, String wid) {
        JsonArray firms = new JsonArray();
        JsonObject chosen = accounts.size() == 1 ? accounts.get(0) : null;
        for (JsonObject account : accounts) {
            JsonObject firm = new JsonObject();
            firm.addProperty("Wid", account.get("Wid").getAsInt());
            firm.addProperty("LawyerName", firmName(account));
            firm.addProperty("IsLogin", 0);
            firms.add(firm);
            if (account.get("Wid").getAsString().equals(wid)) {
                chosen = account;
            }
        }
        JsonObject user = chosen == null ? new JsonObject() : Operations.visible(chosen);
        if (chosen == null) {
            user.addProperty("Mobile", accounts.get(0).get("Mobile").getAsString());
            user.addProperty("IsLogin", 1);
        } else {
            String signKey = UUID.randomUUID().toString().replace("-", "");
            sessions.put(signKey, chosen);
            user.addProperty("SignKey", signKey);
            user.addProperty("LawyerName", firmName(chosen));
            user.addProperty("IsLogin", 0);
        }
        user.add("LawyerList", firms);
        return reply(0, "登录成功", user);
    }

    private String firmName(JsonObject account) {
        List<JsonObject> firm = ops.rows("firms", "Wid", account.get("Wid").getAsString());
        return firm.isEmpty() ? "" : firm.get(0).get("LawyerName").getAsString();
    }
}
