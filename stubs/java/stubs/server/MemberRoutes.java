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
 * by login) join the customer the first time the member calls.
 */
final class MemberRoutes implements StubServer.Routes {

    @Override
    public boolean serve(StubServer stub, HttpExchange ex, String method, String route, String body, String login) throws IOException {
        if (login != null && (route.equals("me") || route.startsWith("me/") || route.equals("meOTPMobile"))) {
            synchronized (stub.seed) {
                JsonElement profile = stub.seed.getAsJsonObject("memberProfiles").remove(login);
                if (profile != null) merge(customer(stub, login), profile.getAsJsonObject());
            }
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
