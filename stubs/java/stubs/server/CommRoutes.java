package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The communication routes (issue 20): the member's messages (kept per member, NEW until
 * acknowledged, removed when deleted), the push token the member's device registered, and the CMS's
 * FAQ and pages in the language the request asks for (Accept-Language, else the first one seeded).
 * Data from seed-comm.json. A page seeded in no language is left to the start path's route.
 */
public final class CommRoutes implements StubServer.Routes {

    @Override
    public boolean serve(StubServer stub, HttpExchange ex, String method, String route, String body, String login) throws IOException {
        JsonObject seed = stub.seed;
        if (method.equals("GET") && route.equals("faq")) {
            stub.json(ex, 200, localized(seed.getAsJsonObject("cmsFaq"), ex));
            return true;
        }
        if (method.equals("GET") && route.startsWith("pages/")) {
            JsonElement page = localized(seed.getAsJsonObject("cmsLocalizedPages"), ex).getAsJsonObject().get(route.substring("pages/".length()));
            if (page == null) return false;
            stub.json(ex, 200, page);
            return true;
        }
        if (!(route.startsWith("me/messages") || route.equals("me/push-token"))) return false;
        if (login == null) {
            stub.error(ex, 401, "UNAUTHORIZED", "A valid token is required", null);
            return true;
        }
        synchronized (seed) {
            member(stub, ex, method, route, body, login);
        }
        return true;
    }

    private void member(StubServer stub, HttpExchange ex, String method, String route, String body, String login) throws IOException {
        JsonObject seed = stub.seed;
        Map<String, String> query = StubServer.query(ex);
        String[] parts = route.split("/");
        if (route.equals("me/push-token")) {
            if (!seed.has("pushTokens")) seed.add("pushTokens", new JsonObject());
            if (method.equals("POST")) seed.getAsJsonObject("pushTokens").add(login, StubServer.parse(body));
            else seed.getAsJsonObject("pushTokens").remove(login);
            StubServer.empty(ex);
            return;
        }
        JsonArray messages = seed.getAsJsonObject("messages").getAsJsonArray(login);
        if (messages == null) seed.getAsJsonObject("messages").add(login, messages = new JsonArray());
        if (method.equals("GET") && route.equals("me/messages-count")) {
            JsonObject count = new JsonObject();
            count.addProperty("count", select(messages, query.get("channel"), List.of(String.valueOf(query.get("status")))).size());
            stub.json(ex, 200, count);
        } else if (method.equals("GET") && route.equals("me/messages")) {
            JsonArray list = new JsonArray();
            // The list gives no body; the details call does.
            for (JsonElement message : select(messages, query.get("channel"), Arrays.asList(String.valueOf(query.get("statuses")).split(",")))) {
                JsonObject row = message.getAsJsonObject().deepCopy();
                row.remove("messageBody");
                list.add(row);
            }
            stub.json(ex, 200, list);
        } else {
            JsonObject message = parts.length >= 3 ? find(messages, parts[2]) : null;
            if (message == null) {
                stub.error(ex, 404, "MESSAGE_NOT_FOUND", "No message " + route, null);
            } else if (method.equals("GET") && parts.length == 3) {
                stub.json(ex, 200, message);
            } else if (method.equals("POST") && parts.length == 4 && parts[3].equals("acknowledge")) {
                message.addProperty("status", "READ");
                StubServer.empty(ex);
            } else if (method.equals("POST") && parts.length == 4 && parts[3].equals("delete")) {
                messages.remove(message);
                StubServer.empty(ex);
            } else {
                stub.error(ex, 404, "NOT_FOUND", "No route " + method + " " + route, null);
            }
        }
    }

    /** The member's messages of the channel (all when none is asked) whose status is one of those asked. */
    private static JsonArray select(JsonArray messages, String channel, List<String> statuses) {
        JsonArray out = new JsonArray();
        for (JsonElement element : messages) {
            JsonObject message = element.getAsJsonObject();
            boolean inChannel = channel == null || channel.equals(StubServer.text(message, "channel"));
            if (inChannel && statuses.contains(StubServer.text(message, "status"))) out.add(message);
        }
        return out;
    }

    private static JsonObject find(JsonArray messages, String id) {
        for (JsonElement element : messages) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) return element.getAsJsonObject();
        }
        return null;
    }

    /** The value for the request's language (Accept-Language's first code), else for the first language seeded. */
    private static JsonElement localized(JsonObject byLanguage, HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Accept-Language");
        String language = header == null ? "" : header.split("[,;-]")[0].trim();
        JsonElement value = byLanguage.get(language);
        return value != null ? value : byLanguage.entrySet().iterator().next().getValue();
    }

    /** The push token the member's device registered ({token, mobileSystem}), or null. */
    public static JsonObject pushToken(StubServer stub, String login) {
        synchronized (stub.seed) {
            JsonObject tokens = stub.seed.getAsJsonObject("pushTokens");
            return tokens == null || !tokens.has(login) ? null : tokens.getAsJsonObject(login).deepCopy();
        }
    }
}
