package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

/**
 * The member's delivery addresses, for the stand-in server: seed "addresses" {login: [{id, street,
 * zipCode, city}]}. A member lists, adds (street and city required), changes and deletes their own;
 * ids are unique across members. Paths and answers: stubs/README.md, "Addresses".
 */
final class AddressRoutes implements StubServer.Routes {

    private static final String BASE = "me/addresses";

    @Override
    public boolean serve(StubServer stub, HttpExchange ex, String method, String route, String body, String login) throws IOException {
        if (!route.equals(BASE) && !route.startsWith(BASE + "/")) return false;
        if (login == null) {
            stub.error(ex, 401, "UNAUTHORIZED", "A valid token is required", null);
            return true;
        }
        synchronized (stub.seed) {
            JsonObject all = stub.seed.has("addresses") ? stub.seed.getAsJsonObject("addresses") : new JsonObject();
            stub.seed.add("addresses", all);
            if (!all.has(login)) all.add(login, new JsonArray());
            JsonArray own = all.getAsJsonArray(login);
            String id = route.equals(BASE) ? null : route.substring(BASE.length() + 1);
            JsonObject address = id == null ? null : find(own, id);
            if (id == null && method.equals("GET")) {
                stub.json(ex, 200, own);
            } else if (id == null && method.equals("POST")) {
                JsonObject sent = StubServer.parse(body);
                if (valid(stub, ex, sent)) {
                    sent.addProperty("id", nextId(all));
                    own.add(fields(sent));
                    stub.json(ex, 201, own.get(own.size() - 1));
                }
            } else if (id == null || !method.equals("PUT") && !method.equals("DELETE")) {
                stub.error(ex, 404, "NOT_FOUND", "No route " + method + " " + route, null);
            } else if (address == null) {
                stub.error(ex, 404, "ADDRESS_NOT_FOUND", "No address " + id, null);
            } else if (method.equals("DELETE")) {
                own.remove(address);
                StubServer.empty(ex);
            } else {
                JsonObject sent = StubServer.parse(body);
                if (valid(stub, ex, sent)) {
                    sent.add("id", address.get("id"));
                    own.set(indexOf(own, address), fields(sent));
                    StubServer.empty(ex);
                }
            }
        }
        return true;
    }

    private static boolean valid(StubServer stub, HttpExchange ex, JsonObject sent) throws IOException {
        for (String name : new String[]{"street", "city"}) {
            String value = StubServer.text(sent, name);
            if (value == null || value.trim().isEmpty()) {
                stub.error(ex, 400, "VALIDATION_ERROR", "The " + name + " is required", StubServer.violation(name, "required"));
                return false;
            }
        }
        return true;
    }

    /** Only the address fields, whatever else was sent. */
    private static JsonObject fields(JsonObject sent) {
        JsonObject address = new JsonObject();
        for (String name : new String[]{"id", "street", "zipCode", "city"}) if (sent.has(name)) address.add(name, sent.get(name));
        return address;
    }

    private static JsonObject find(JsonArray own, String id) {
        for (JsonElement e : own) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    private static int indexOf(JsonArray own, JsonObject address) {
        for (int i = 0; i < own.size(); i++) if (own.get(i) == address) return i;
        return -1;
    }

    private static long nextId(JsonObject all) {
        long max = 0;
        for (String login : all.keySet()) for (JsonElement e : all.getAsJsonArray(login)) max = Math.max(max, e.getAsJsonObject().get("id").getAsLong());
        return max + 1;
    }
}
