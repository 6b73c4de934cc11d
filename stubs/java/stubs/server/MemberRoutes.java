package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;

/**
 * The member area's routes (issue 11): the eko customer edit (PATCH meOTPMobile) applies the fields sent
 * to the member's customer: names, title, gender, birth date, language, address (mobile, e-mail, city),
 * dynamic attributes (by code) and consents (by name). A new mobile number needs the OTP step and then
 * replaces the member's mobile identifier. The profile fields of seed-member.json ("memberProfiles",
 * by login) join the customer the first time the member calls. The member's tiers are read with every
 * tier of the schema in order (schemaTiers) and the member's progress trackers (progressTrackers, by
 * login); a physical card of the seed's cards is attached to the member who asks for it first.
 */
final class MemberRoutes implements StubServer.Routes {

    @Override
    public boolean serve(StubServer stub, HttpExchange ex, String method, String route, String body, String login) throws IOException {
        if (login != null && (route.equals("me") || route.startsWith("me/") || route.equals("meOTPMobile"))) {
            synchronized (stub.seed) {
                JsonElement profile = stub.seed.getAsJsonObject("memberProfiles").remove(login);
                if (profile != null) merge(customer(stub, login), profile.getAsJsonObject());
                if (stub.findMember(login).has("closed")) customer(stub, login).addProperty("closureRequested", true);
            }
        }
        if (method.equals("GET") && route.equals("tiers")) {
            stub.json(ex, 200, stub.seed.get("schemaTiers"));
            return true;
        }
        if (route.equals("me/progress-trackers") || route.equals("me/identifiers") && method.equals("POST")) {
            if (login == null) stub.error(ex, 401, "UNAUTHORIZED", "A valid token is required", null);
            else if (route.equals("me/identifiers")) attachCard(stub, ex, body, login);
            else if (method.equals("GET")) stub.json(ex, 200, list(stub.seed.getAsJsonObject("progressTrackers"), login));
            else stub.error(ex, 404, "NOT_FOUND", "No route " + method + " " + route, null);
            return true;
        }
        if (!route.equals("meOTPMobile")) return false;
        if (login == null) {
            stub.error(ex, 401, "UNAUTHORIZED", "A valid token is required", null);
        } else if (method.equals("PATCH")) {
            edit(stub, ex, method, route, body, login);
        } else {
            stub.error(ex, 404, "NOT_FOUND", "No route " + method + " " + route, null);
        }
        return true;
    }

    private void edit(StubServer stub, HttpExchange ex, String method, String route, String body, String login) throws IOException {
        JsonObject sent = StubServer.parse(body).getAsJsonObject();
        JsonObject customer = customer(stub, login);
        JsonObject address = sent.has("address") ? sent.getAsJsonObject("address") : new JsonObject();
        String email = StubServer.text(address, "email");
        if (email != null && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            stub.error(ex, 400, "VALIDATION_ERROR", "Not an e-mail address", StubServer.violation("address.email", "invalid e-mail"));
            return;
        }
        String mobile = StubServer.text(address, "mobile");
        String oldMobile = customer.has("address") ? StubServer.text(customer.getAsJsonObject("address"), "mobile") : null;
        boolean newMobile = mobile != null && !mobile.equals(oldMobile);
        if (newMobile && !stub.otpPassed(ex, method + " " + route + " " + login + " " + body, stub.findMember(login))) return;
        synchronized (stub.seed) {
            merge(customer, sent);
            if (newMobile) {
                stub.findMember(login).addProperty("mobile", mobile);
                JsonArray identifiers = stub.seed.getAsJsonObject("identifiers").getAsJsonArray(login);
                for (JsonElement identifier : identifiers) {
                    if (String.valueOf(oldMobile).equals(StubServer.text(identifier.getAsJsonObject(), "identifierNo"))) {
                        identifier.getAsJsonObject().addProperty("identifierNo", mobile);
                    }
                }
            }
        }
        StubServer.empty(ex);
    }

    /** The seeded card identifierNo becomes the member's identifier, unless no such card is seeded or it has an owner. */
    private void attachCard(StubServer stub, HttpExchange ex, String body, String login) throws IOException {
        String identifierNo = StubServer.text(StubServer.parse(body).getAsJsonObject(), "identifierNo");
        synchronized (stub.seed) {
            JsonObject card = null;
            for (JsonElement e : stub.seed.getAsJsonArray("cards")) {
                if (e.getAsJsonObject().has("identifierNo") && StubServer.text(e.getAsJsonObject(), "identifierNo").equals(identifierNo)) card = e.getAsJsonObject();
            }
            if (card == null) {
                stub.error(ex, 404, "IDENTIFIER_NOT_FOUND", "No card " + identifierNo, StubServer.violation("identifierNo", "unknown card"));
            } else if (card.has("owner")) {
                stub.error(ex, 400, "IDENTIFIER_ALREADY_ASSIGNED", "The card has an owner", StubServer.violation("identifierNo", "card taken"));
            } else {
                card.addProperty("owner", login);
                JsonObject identifier = new JsonObject();
                identifier.addProperty("identifierNo", identifierNo);
                list(stub.seed.getAsJsonObject("identifiers"), login).add(identifier);
                StubServer.empty(ex);
            }
        }
    }

    /** The login's list in a keyed object (made empty when there is none). */
    private static JsonArray list(JsonObject byLogin, String login) {
        if (!byLogin.has(login)) byLogin.add(login, new JsonArray());
        return byLogin.getAsJsonArray(login);
    }

    private static JsonObject customer(StubServer stub, String login) {
        return stub.seed.getAsJsonObject("customers").getAsJsonObject(login);
    }

    /** Objects merge field by field; attributes merge by code; other values replace. */
    private static void merge(JsonObject into, JsonObject sent) {
        for (Map.Entry<String, JsonElement> e : sent.entrySet()) {
            JsonElement own = into.get(e.getKey());
            if (e.getKey().equals("attributes") && own != null && own.isJsonArray()) {
                for (JsonElement attribute : e.getValue().getAsJsonArray()) {
                    String code = StubServer.text(attribute.getAsJsonObject(), "code");
                    JsonArray kept = new JsonArray();
                    for (JsonElement a : own.getAsJsonArray()) if (!code.equals(StubServer.text(a.getAsJsonObject(), "code"))) kept.add(a);
                    kept.add(attribute);
                    own = kept;
                }
                into.add("attributes", own);
            } else if (own != null && own.isJsonObject() && e.getValue().isJsonObject()) {
                merge(own.getAsJsonObject(), e.getValue().getAsJsonObject());
            } else {
                into.add(e.getKey(), e.getValue());
            }
        }
    }
}
