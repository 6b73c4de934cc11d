package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Transactions, receipts and media (issue 16): the member's transactions and a household member's
 * (seed-trans.json "transactions", keyed by login; households from the seed's "households"), the
 * stations (locations), the receipts the member uploads (a new one is SENT) and the member's photo
 * (the bytes of the last upload).
 */
final class TransRoutes implements StubServer.Routes {

    private final Map<String, byte[]> photos = new ConcurrentHashMap<>();
    private final Map<String, JsonArray> receipts = new ConcurrentHashMap<>();
    private long nextReceiptId = 1;

    @Override
    public boolean serve(StubServer stub, HttpExchange ex, String method, String route, String body, String login) throws IOException {
        String[] parts = route.split("/");
        if (method.equals("GET") && parts.length == 2 && parts[0].equals("locations")) {
            JsonObject location = find(stub.seed.getAsJsonArray("locations"), parts[1]);
            if (location == null) stub.error(ex, 404, "LOCATION_NOT_FOUND", "No location " + parts[1], null);
            else stub.json(ex, 200, location);
            return true;
        }
        boolean mine = route.equals("me/transactions") || route.startsWith("me/transactions/") || (route.startsWith("me/household/customers/") && route.endsWith("/transactions"))
                || route.equals("me/photo") || route.equals("me/receipts");
        if (!mine) return false;
        if (login == null) {
            stub.error(ex, 401, "UNAUTHORIZED", "A valid token is required", null);
            return true;
        }
        synchronized (stub.seed) {
            if (method.equals("GET") && route.equals("me/transactions")) {
                stub.json(ex, 200, transactions(stub, login));
            } else if (method.equals("GET") && parts.length == 3 && parts[1].equals("transactions")) {
                JsonObject transaction = find(transactions(stub, login), parts[2]);
                if (transaction == null) stub.error(ex, 404, "TRANSACTION_NOT_FOUND", "No transaction " + parts[2], null);
                else stub.json(ex, 200, transaction);
            } else if (method.equals("GET") && parts.length == 5 && parts[4].equals("transactions")) {
                String member = householdMember(stub, login, parts[3]);
                if (member == null) stub.error(ex, 404, "CUSTOMER_NOT_FOUND", "No member " + parts[3] + " in the household", null);
                else stub.json(ex, 200, transactions(stub, member));
            } else if (route.equals("me/photo")) {
                photo(stub, ex, method, login);
            } else if (method.equals("POST") && route.equals("me/receipts")) {
                if (filePart(ex) == null) {
                    stub.error(ex, 400, "FILE_REQUIRED", "No receipt image", StubServer.violation("file", "required"));
                    return true;
                }
                JsonObject receipt = new JsonObject();
                receipt.addProperty("id", nextReceiptId++);
                receipt.addProperty("status", "SENT");
                receipt.addProperty("creationDate", OffsetDateTime.now().toString());
                receipts.computeIfAbsent(login, k -> new JsonArray()).add(receipt);
                stub.json(ex, 201, receipt);
            } else if (method.equals("GET") && route.equals("me/receipts")) {
                stub.json(ex, 200, receipts.getOrDefault(login, new JsonArray()));
            } else {
                stub.error(ex, 404, "NOT_FOUND", "No route " + method + " " + route, null);
            }
        }
        return true;
    }

    private void photo(StubServer stub, HttpExchange ex, String method, String login) throws IOException {
        if (method.equals("POST")) {
            byte[] file = filePart(ex);
            if (file == null) stub.error(ex, 400, "FILE_REQUIRED", "No photo", StubServer.violation("file", "required"));
            else {
                photos.put(login, file);
                StubServer.empty(ex);
            }
        } else if (method.equals("GET")) {
            byte[] photo = photos.get(login);
            if (photo == null) {
                stub.error(ex, 404, "PHOTO_NOT_FOUND", "No photo", null);
                return;
            }
            ex.getResponseHeaders().set("Content-Type", "image/jpeg");
            ex.sendResponseHeaders(200, photo.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(photo);
            }
        } else if (method.equals("DELETE")) {
            photos.remove(login);
            StubServer.empty(ex);
        } else {
            stub.error(ex, 404, "NOT_FOUND", "No route " + method + " me/photo", null);
        }
    }

    /** The bytes of the multipart part named "file", or null. */
    private static byte[] filePart(HttpExchange ex) {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int at = type.indexOf("boundary=");
        if (!type.startsWith("multipart/") || at < 0) return null;
        String boundary = "--" + type.substring(at + "boundary=".length());
        // ISO-8859-1 maps each byte to one char, so indexes are byte offsets
        String raw = new String((byte[]) ex.getAttribute("rawBody"), StandardCharsets.ISO_8859_1);
        for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0 || !part.substring(0, headersEnd).contains("name=\"file\"")) continue;
            String content = part.substring(headersEnd + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            return content.getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }

    private static JsonArray transactions(StubServer stub, String login) {
        JsonObject all = stub.seed.getAsJsonObject("transactions");
        JsonElement own = all == null ? null : all.get(login);
        return own == null ? new JsonArray() : own.getAsJsonArray();
    }

    /** The login of the member with that customer id when the caller's household holds them. */
    private static String householdMember(StubServer stub, String login, String customerId) {
        JsonArray households = stub.seed.getAsJsonArray("households");
        if (households == null) return null;
        for (JsonElement h : households) {
            List<String> logins = new ArrayList<>();
            for (JsonElement m : h.getAsJsonObject().getAsJsonArray("members")) logins.add(StubServer.text(m.getAsJsonObject(), "login"));
            if (!logins.contains(login)) continue;
            for (String member : logins) {
                JsonObject found = stub.findMember(member);
                if (found != null && customerId.equals(StubServer.text(found, "customerId"))) return member;
            }
        }
        return null;
    }

    private static JsonObject find(JsonArray items, String id) {
        if (items == null) return null;
        for (JsonElement item : items) {
            if (id.equals(StubServer.text(item.getAsJsonObject(), "id"))) return item.getAsJsonObject();
        }
        return null;
    }
}
