package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

/**
 * Points transfer and charity donation, for the stand-in server. A transfer debits the caller's
 * ledger and credits the member whose mobile (or login) is targetIdentifierNo; a donation debits the
 * caller and records {login, charityCode, points} in "donations". Each operation is kept in
 * "pointsOperations". Refusals: 400 VALIDATION with the violating field's path.
 */
final class PointsRoutes implements StubServer.Routes {

    @Override
    public boolean serve(StubServer stub, HttpExchange ex, String method, String route, String body, String login) throws IOException {
        boolean transfer = route.equals("me/points-transfer");
        if (!method.equals("POST") || !(transfer || route.equals("me/points-donation"))) return false;
        if (login == null) {
            stub.error(ex, 401, "UNAUTHORIZED", "A valid token is required", null);
            return true;
        }
        JsonObject request = StubServer.parse(body);
        long points = request.has("points") && !request.get("points").isJsonNull() ? request.get("points").getAsLong() : 0;
        synchronized (stub.seed) {
            JsonObject member = stub.findMember(login);
            JsonObject target = null;
            String charity = StubServer.text(request, transfer ? "targetIdentifierNo" : "charityCode");
            if (transfer) {
                target = charity == null || charity.isEmpty() ? null : stub.findMember(charity);
                if (target == null || target == member) {
                    stub.error(ex, 400, "VALIDATION", "No other member has this number", StubServer.violation("targetIdentifierNo", "unknown target"));
                    return true;
                }
            } else if (!isCharity(stub, charity)) {
                stub.error(ex, 400, "VALIDATION", "No such organisation", StubServer.violation("charityCode", "unknown organisation"));
                return true;
            }
            if (points <= 0 || points > stub.balances(member).get("totalPointBalance").getAsLong()) {
                stub.error(ex, 400, "VALIDATION", "The points exceed the balance", StubServer.violation("points", "invalid amount"));
                return true;
            }
            move(member, -points);
            JsonObject record = new JsonObject();
            record.addProperty("login", StubServer.text(member, "login"));
            record.addProperty(transfer ? "target" : "charityCode", transfer ? StubServer.text(target, "login") : charity);
            record.addProperty("points", points);
            if (transfer) move(target, points);
            else list(stub, "donations").add(record);
            list(stub, "pointsOperations").add(record);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("points", points);
        stub.json(ex, 200, answer);
        return true;
    }

    /** A ledger amount of main points that never expires (negative for a debit). */
    private static void move(JsonObject member, long points) {
        JsonObject entry = new JsonObject();
        entry.addProperty("pointType", "Smile");
        entry.addProperty("points", points);
        member.getAsJsonArray("pointsLedger").add(entry);
    }

    private static boolean isCharity(StubServer stub, String code) {
        for (JsonElement e : stub.seed.getAsJsonObject("dictionaries").getAsJsonArray("CHARITY_ORGANIZATIONS"))
            if (e.getAsJsonObject().get("code").getAsString().equals(code)) return true;
        return false;
    }

    private static JsonArray list(StubServer stub, String name) {
        if (!stub.seed.has(name)) stub.seed.add(name, new JsonArray());
        return stub.seed.getAsJsonArray(name);
    }
}
