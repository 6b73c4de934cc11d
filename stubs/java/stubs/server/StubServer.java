package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the loyalty REST backend (the app's hosts are never called): a small HTTP server on
 * 127.0.0.1 keeping its data in memory, loaded from a seed file (stubs/server/seed.json). It serves
 * the paths listed in stubs/README.md below any base folder (e.g. /b2c/login): the first path
 * segment is the API's folder and is not read.
 *
 * Sessions: POST login with a seeded member's login (or e-mail, or mobile) and password issues a
 * token ("Bearer ...") and a refresh token; calls under me/ must carry the token in Authorization,
 * else 401. Errors answer {"error": "CODE", "message": "...", "violations": [{"path", "message"}]}.
 * OTP: a protected call (me/delayedClosure) first answers 403 OTP_REQUIRED and logs a 6-digit code;
 * POST otp/confirm {code} accepts it, and the same call sent again then goes through. Challenges
 * belong to the session that made them (token, else device fingerprint, else guest): otp/confirm and
 * otp/resend reach only the caller's.
 * Points: each member's pointsLedger holds amounts of a point type, each expiring at the end of a
 * month counted from now (or never); the balances and the expiry forecast are computed from it.
 *
 * Start alone: see stubs/README.md. Port: system property clm.stub.port (0 = any free port),
 * seed: clm.stub.seed.
 */
public final class StubServer {

    public static final String PORT_PROPERTY = "clm.stub.port";
    public static final String SEED_PROPERTY = "clm.stub.seed";
    public static final String DEFAULT_SEED = "stubs/server/seed.json";

    /**
     * The areas' routes, tried in order after the ones below: each answers the call and returns true,
     * or returns false when the route is not its own. login is the caller's member login (a valid
     * token), else null.
     */
    interface Routes {
        boolean serve(StubServer stub, HttpExchange ex, String method, String route, String body, String login) throws IOException;
    }

    private static final Routes[] AREAS = {
        new TransRoutes(), // first: its uploads are multipart, which the JSON-reading routes cannot parse
        new MemberRoutes(),
        new AuthRoutes(),
        new LotteryRoutes(),
        new CommRoutes(),
        new StartRoutes(),
        new HouseRoutes(),
        new EnrolRoutes(),
        new PointsRoutes(),
        new OfferRoutes(),
        new RewardRoutes(),
        new LocRoutes(),
        new CandcRoutes(),
        new SurveyRoutes(),
        new DashRoutes(),
        new PaymentRoutes(),
        new AddressRoutes(),
    };

    final Gson gson = new Gson();
    final JsonObject seed;
    private final HttpServer server;
    private final Map<String, AtomicInteger> calls = new ConcurrentHashMap<>();
    /** token -> login of the member it was issued to */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** refresh token -> login */
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    /** OTP challenges by request key: the code, and whether it was confirmed */
    private final Map<String, String[]> otpChallenges = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private volatile String lastOtpCode;
    private volatile String lastLoginRecaptcha;
    /** route -> HTTP status it answers with instead of its work (see fail) */
    private final Map<String, Integer> failures = new ConcurrentHashMap<>();

    public StubServer(int port, JsonObject seed) throws IOException {
        this.seed = seed;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /**
     * Reads the seed from clm.stub.seed (default stubs/server/seed.json), then adds the keys of each
     * seed-*.json beside it (an area's data; a key both name: arrays are joined, objects merged).
     */
    public static JsonObject loadSeed() throws IOException {
        Path path = Paths.get(System.getProperty(SEED_PROPERTY, DEFAULT_SEED));
        JsonObject seed = read(path);
        Path folder = path.toAbsolutePath().getParent();
        try (java.util.stream.Stream<Path> files = Files.list(folder)) {
            for (Path area : (Iterable<Path>) files.filter(f -> f.getFileName().toString().matches("seed-.*\\.json")).sorted()::iterator) {
                for (Map.Entry<String, JsonElement> entry : read(area).entrySet()) {
                    JsonElement own = seed.get(entry.getKey());
                    if (own != null && own.isJsonArray() && entry.getValue().isJsonArray()) {
                        own.getAsJsonArray().addAll(entry.getValue().getAsJsonArray());
                    } else if (own != null && own.isJsonObject() && entry.getValue().isJsonObject()) {
                        entry.getValue().getAsJsonObject().entrySet().forEach(e -> own.getAsJsonObject().add(e.getKey(), e.getValue()));
                    } else {
                        seed.add(entry.getKey(), entry.getValue());
                    }
                }
            }
        }
        return seed;
    }

    private static JsonObject read(Path path) throws IOException {
        try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    /** A server on the given port (0 = any free port) with the seed file's data, started. */
    public static StubServer start(int port) throws IOException {
        StubServer stub = new StubServer(port, loadSeed());
        stub.server.start();
        return stub;
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(System.getProperty(PORT_PROPERTY, args.length > 0 ? args[0] : "8080"));
        StubServer stub = start(port);
        System.out.println("Stand-in server on " + stub.url() + " (seed " + System.getProperty(SEED_PROPERTY, DEFAULT_SEED) + ")");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** e.g. http://127.0.0.1:41234/, the value for the app's clm.server.url setting. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** How many requests reached the route, e.g. "parameters/EMAIL_PATTERN" (GET and POST alike). */
    public int calls(String route) {
        AtomicInteger count = calls.get(route);
        return count == null ? 0 : count.get();
    }

    /** The last OTP code sent (the SMS a member would get). */
    public String lastOtpCode() {
        return lastOtpCode;
    }

    /** The reCAPTCHA the last login sent: its client type header and token ("A test-token"), or null for none. */
    public String lastLoginRecaptcha() {
        return lastLoginRecaptcha;
    }

    /** Ends every refresh token, as when they run out: the next refresh answers 401. */
    public void expireRefreshTokens() {
        refreshTokens.clear();
    }

    /**
     * Credits points of the point type to the member's ledger (as a purchase would), expiring at the
     * end of the month expiresInMonths from now (0 = this month), or never when null.
     */
    public void creditPoints(String principal, String pointType, long points, Integer expiresInMonths) {
        JsonObject entry = new JsonObject();
        entry.addProperty("pointType", pointType);
        entry.addProperty("points", points);
        if (expiresInMonths != null) entry.addProperty("expiresInMonths", expiresInMonths);
        synchronized (seed) {
            findMember(principal).getAsJsonArray("pointsLedger").add(entry);
        }
    }

    /** The route (e.g. "me/balances") answers the status with error SERVER_ERROR until restored. */
    public void fail(String route, int status) {
        failures.put(route, status);
    }

    /** Issues a coupon to the member (see OfferRoutes). */
    public void issueCoupon(String login, JsonObject coupon) {
        OfferRoutes.issueCoupon(this, login, coupon);
    }

    public void restore(String route) {
        failures.remove(route);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String route = route(exchange.getRequestURI().getRawPath());
            calls.computeIfAbsent(route, k -> new AtomicInteger()).incrementAndGet();
            byte[] raw = exchange.getRequestBody().readAllBytes();
            exchange.setAttribute("rawBody", raw); // the bytes as sent (uploads), for the areas' routes
            String body = new String(raw, StandardCharsets.UTF_8);
            System.out.println("stub: " + exchange.getRequestMethod() + " " + route);
            Integer failure = failures.get(route);
            if (failure != null) {
                error(exchange, failure, "SERVER_ERROR", "The server failed", null);
                return;
            }
            dispatch(exchange, exchange.getRequestMethod(), route, body);
        } catch (Exception e) {
            e.printStackTrace();
            error(exchange, 500, "INTERNAL_ERROR", String.valueOf(e.getMessage()), null);
        } finally {
            exchange.close();
        }
    }

    /** The path below the API folder: "/b2c/parameters/X" becomes "parameters/X". */
    static String route(String rawPath) {
        String path = rawPath.startsWith("/") ? rawPath.substring(1) : rawPath;
        int slash = path.indexOf('/');
        String rest = slash < 0 ? path : path.substring(slash + 1);
        if (rest.startsWith("v1/")) rest = rest.substring(3);
        return URLDecoder.decode(rest.endsWith("/") ? rest.substring(0, rest.length() - 1) : rest, StandardCharsets.UTF_8);
    }

    private void dispatch(HttpExchange ex, String method, String route, String body) throws IOException {
        String[] parts = route.split("/");
        if (method.equals("POST") && route.equals("login")) {
            login(ex, parse(body));
        } else if (method.equals("POST") && route.equals("token/refresh")) {
            refresh(ex, parse(body));
        } else if (method.equals("POST") && route.equals("otp/confirm")) {
            confirmOtp(ex, parse(body));
        } else if (method.equals("POST") && route.equals("otp/resend")) {
            resendOtp(ex);
        } else if (method.equals("GET") && parts.length == 2 && parts[0].equals("parameters")) {
            JsonElement value = seed.getAsJsonObject("parameters").get(parts[1]);
            if (value == null) {
                error(ex, 404, "PARAMETER_NOT_FOUND", "No parameter " + parts[1], null);
                return;
            }
            JsonObject parameter = new JsonObject();
            parameter.addProperty("name", parts[1]);
            parameter.add("value", value);
            json(ex, 200, parameter);
        } else if (method.equals("GET") && parts.length == 2 && parts[0].equals("dictionaries")) {
            json(ex, 200, dictionary(parts[1], query(ex).get("firstLetters")));
        } else if (method.equals("GET") && route.equals("password-policies")) {
            json(ex, 200, seed.get("passwordPolicies"));
        } else if (method.equals("GET") && route.equals("attributes")) {
            json(ex, 200, seed.get("attributes"));
        } else if (method.equals("GET") && route.equals("currencies")) {
            json(ex, 200, seed.get("currencies"));
        } else if (serveAreas(ex, method, route, body)) {
            return;
        } else if (parts[0].equals("me")) {
            String login = tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("Authorization")));
            if (login == null) {
                error(ex, 401, "UNAUTHORIZED", "A valid token is required", null);
                return;
            }
            member(ex, method, route, body, login);
        } else {
            error(ex, 404, "NOT_FOUND", "No route " + method + " " + route, null);
        }
    }

    private boolean serveAreas(HttpExchange ex, String method, String route, String body) throws IOException {
        String login = tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("Authorization")));
        for (Routes routes : AREAS) {
            if (routes.serve(this, ex, method, route, body, login)) return true;
        }
        return false;
    }

    private void member(HttpExchange ex, String method, String route, String body, String login) throws IOException {
        if (method.equals("POST") && route.equals("me/logout")) {
            tokens.remove(ex.getRequestHeaders().getFirst("Authorization"));
            refreshTokens.values().removeIf(login::equals);
            empty(ex);
        } else if (method.equals("GET") && (route.equals("me/totp-seed") || route.equals("me/totp"))) { // core, eko
            json(ex, 200, seed.get("totp"));
        } else if (method.equals("GET") && route.equals("me/balances")) {
            json(ex, 200, balances(findMember(login)));
        } else if (method.equals("GET") && route.equals("me/points-expiration-forecast")) {
            json(ex, 200, expirationForecast(findMember(login)));
        } else if (method.equals("POST") && route.equals("me/delayedClosure")) {
            if (!otpPassed(ex, method + " " + route + " " + login + " " + body, findMember(login))) return;
            findMember(login).addProperty("closed", true);
            empty(ex);
        } else {
            error(ex, 404, "NOT_FOUND", "No route " + method + " " + route, null);
        }
    }

    private void login(HttpExchange ex, JsonObject request) throws IOException {
        String principal = text(request, "login");
        if (principal == null) principal = text(request, "principal");
        String recaptcha = text(request, "g_recaptcha_response");
        if (recaptcha == null) recaptcha = text(request, "g-recaptcha-response");
        lastLoginRecaptcha = recaptcha == null ? null : ex.getRequestHeaders().getFirst("X-CLM-Recaptcha-Client-Type") + " " + recaptcha;
        JsonObject member = findMember(principal);
        if (member == null || member.has("closed")) {
            error(ex, 400, "CUSTOMER_NOT_FOUND", "No member " + principal, violation("login", "unknown member"));
            return;
        }
        if (!text(member, "password").equals(text(request, "password"))) {
            error(ex, 400, "INVALID_CREDENTIALS", "Wrong password", violation("password", "wrong password"));
            return;
        }
        json(ex, 200, session(text(member, "login")));
    }

    private void refresh(HttpExchange ex, JsonObject request) throws IOException {
        String login = refreshTokens.remove(String.valueOf(text(request, "refreshToken")));
        if (login == null) {
            error(ex, 401, "REFRESH_TOKEN_EXPIRED", "The refresh token is not valid", null);
            return;
        }
        json(ex, 200, session(login));
    }

    private JsonObject session(String login) {
        String token = "Bearer " + UUID.randomUUID();
        String refreshToken = UUID.randomUUID().toString();
        tokens.put(token, login);
        refreshTokens.put(refreshToken, login);
        JsonObject session = new JsonObject();
        session.addProperty("token", token);
        session.addProperty("refreshToken", refreshToken);
        session.addProperty("expiresIn", 3600);
        return session;
    }

    /** True when the request's OTP was confirmed (the challenge is then used up); else answers 403. */
    boolean otpPassed(HttpExchange ex, String request, JsonObject member) throws IOException {
        String key = session(ex) + "\n" + request;
        String[] challenge = otpChallenges.get(key);
        if (challenge != null && challenge[1] != null) {
            otpChallenges.remove(key);
            return true;
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        otpChallenges.put(key, new String[]{code, null});
        lastOtpCode = code;
        System.out.println("stub: OTP for " + (member == null ? "?" : text(member, "mobile")) + ": " + code);
        error(ex, 403, "OTP_REQUIRED", "A one-time code was sent", null);
        return false;
    }

    /**
     * Whose OTP challenges a request reaches: the member's token (Authorization), else the device's
     * fingerprint (X-CLM-Fingerprint), else the one guest session.
     */
    private static String session(HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst("Authorization");
        if (token != null && !token.isEmpty()) return "token " + token;
        String fingerprint = ex.getRequestHeaders().getFirst("X-CLM-Fingerprint");
        if (fingerprint != null && !fingerprint.isEmpty()) return "device " + fingerprint;
        return "guest";
    }

    private void confirmOtp(HttpExchange ex, JsonObject request) throws IOException {
        String code = text(request, "code");
        for (Map.Entry<String, String[]> entry : otpChallenges.entrySet()) {
            String[] challenge = entry.getValue();
            if (entry.getKey().startsWith(session(ex) + "\n") && challenge[0].equals(code) && challenge[1] == null) {
                challenge[1] = "confirmed";
                empty(ex);
                return;
            }
        }
        error(ex, 400, "OTP_INVALID", "The code is not valid", violation("code", "wrong code"));
    }

    /** Sends new codes for the pending challenges of the caller's session. */
    private void resendOtp(HttpExchange ex) throws IOException {
        for (Map.Entry<String, String[]> entry : otpChallenges.entrySet()) {
            String[] challenge = entry.getValue();
            if (entry.getKey().startsWith(session(ex) + "\n") && challenge[1] == null) {
                challenge[0] = String.format("%06d", random.nextInt(1_000_000));
                lastOtpCode = challenge[0];
                System.out.println("stub: OTP resent: " + challenge[0]);
            }
        }
        empty(ex);
    }

    private JsonArray dictionary(String domain, String firstLetters) {
        JsonArray out = new JsonArray();
        JsonArray entries = seed.getAsJsonObject("dictionaries").getAsJsonArray(domain);
        if (entries == null) return out;
        int order = 0;
        for (JsonElement element : entries) {
            JsonObject entry = element.getAsJsonObject().deepCopy();
            String value = text(entry, "value");
            order++;
            if (firstLetters != null && (value == null || !value.toLowerCase().startsWith(firstLetters.toLowerCase()))) continue;
            entry.addProperty("id", domain + "_" + text(entry, "code"));
            entry.addProperty("domain", domain);
            if (!entry.has("order")) entry.addProperty("order", order);
            out.add(entry);
        }
        return out;
    }

    /**
     * BalanceWrapper {totalPointBalance, pointBalances: [{pointType, mainBalance, points}]}: the
     * member's ledger amounts not yet expired, summed by point type (in the order of pointTypes).
     */
    JsonObject balances(JsonObject member) {
        Map<String, Long> byType = new java.util.LinkedHashMap<>();
        for (JsonElement type : seed.getAsJsonArray("pointTypes")) byType.put(text(type.getAsJsonObject(), "code"), 0L);
        long total = 0;
        for (JsonObject entry : validLedger(member)) {
            long points = entry.get("points").getAsLong();
            byType.merge(text(entry, "pointType"), points, Long::sum);
            total += points;
        }
        JsonArray pointBalances = new JsonArray();
        for (Map.Entry<String, Long> balance : byType.entrySet()) {
            JsonObject out = new JsonObject();
            out.addProperty("pointType", balance.getKey());
            out.addProperty("mainBalance", isMainPointType(balance.getKey()));
            out.addProperty("points", balance.getValue());
            pointBalances.add(out);
        }
        JsonObject wrapper = new JsonObject();
        wrapper.addProperty("totalPointBalance", total);
        wrapper.add("pointBalances", pointBalances);
        return wrapper;
    }

    /**
     * [PointsExpirationForecast {mainBalance, pointType, expirationDate, points}]: the member's ledger
     * amounts that expire and have not yet, soonest first; expirationDate is the start of the expiry
     * day (ISO 8601 with the server's offset).
     */
    private JsonArray expirationForecast(JsonObject member) {
        List<JsonObject> expiring = new ArrayList<>();
        for (JsonObject entry : validLedger(member)) if (expiryDay(entry) != null) expiring.add(entry);
        expiring.sort(Comparator.comparing(StubServer::expiryDay));
        JsonArray out = new JsonArray();
        for (JsonObject entry : expiring) {
            JsonObject forecast = new JsonObject();
            forecast.addProperty("mainBalance", isMainPointType(text(entry, "pointType")));
            forecast.addProperty("pointType", text(entry, "pointType"));
            forecast.addProperty("expirationDate", expiryDay(entry).atTime(LocalTime.MIDNIGHT)
                    .atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
            forecast.addProperty("points", entry.get("points").getAsLong());
            out.add(forecast);
        }
        return out;
    }

    /** The member's ledger amounts that have not expired (an amount lasts through its expiry day). */
    private List<JsonObject> validLedger(JsonObject member) {
        List<JsonObject> valid = new ArrayList<>();
        synchronized (seed) {
            JsonArray ledger = member.getAsJsonArray("pointsLedger");
            if (ledger == null) return valid;
            for (JsonElement element : ledger) {
                LocalDate expiry = expiryDay(element.getAsJsonObject());
                if (expiry == null || !expiry.isBefore(LocalDate.now())) valid.add(element.getAsJsonObject());
            }
        }
        return valid;
    }

    /**
     * The day a ledger amount expires: in the month expiresInMonths from now, on expiresOnDay (the
     * month's last day when absent or past it); null for an amount that never expires.
     */
    private static LocalDate expiryDay(JsonObject entry) {
        if (!entry.has("expiresInMonths")) return null;
        LocalDate month = LocalDate.now().withDayOfMonth(1).plusMonths(entry.get("expiresInMonths").getAsInt());
        LocalDate last = month.with(TemporalAdjusters.lastDayOfMonth());
        if (!entry.has("expiresOnDay")) return last;
        return month.withDayOfMonth(Math.min(entry.get("expiresOnDay").getAsInt(), last.getDayOfMonth()));
    }

    private boolean isMainPointType(String code) {
        for (JsonElement type : seed.getAsJsonArray("pointTypes")) {
            JsonObject pointType = type.getAsJsonObject();
            if (code.equals(text(pointType, "code"))) return pointType.has("main") && pointType.get("main").getAsBoolean();
        }
        return false;
    }

    JsonObject findMember(String principal) {
        if (principal == null) return null;
        for (JsonElement element : seed.getAsJsonArray("members")) {
            JsonObject member = element.getAsJsonObject();
            if (principal.equalsIgnoreCase(text(member, "login")) || principal.equalsIgnoreCase(text(member, "email"))
                    || principal.equals(text(member, "mobile"))) {
                return member;
            }
        }
        return null;
    }

    static JsonArray violation(String path, String message) {
        JsonObject violation = new JsonObject();
        violation.addProperty("path", path);
        violation.addProperty("message", message);
        JsonArray violations = new JsonArray();
        violations.add(violation);
        return violations;
    }

    void error(HttpExchange ex, int status, String code, String message, JsonArray violations) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("error", code);
        error.addProperty("message", message);
        error.add("violations", violations == null ? new JsonArray() : violations);
        json(ex, status, error);
    }

    void json(HttpExchange ex, int status, JsonElement body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static void empty(HttpExchange ex) throws IOException {
        ex.sendResponseHeaders(204, -1);
    }

    static JsonObject parse(String body) {
        if (body == null || body.isEmpty()) return new JsonObject();
        JsonElement element = new JsonParser().parse(body);
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    static String text(JsonObject object, String name) {
        JsonElement element = object == null ? null : object.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    static Map<String, String> query(HttpExchange ex) {
        Map<String, String> out = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

}
