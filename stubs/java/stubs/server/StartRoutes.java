package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;

/**
 * The start path's routes (issue 8): what the root view models load for the member (customer, tiers,
 * virtual cards), the member's consents, the CMS languages and pages (the lotteries are LotteryRoutes',
 * the satisfaction surveys SurveyRoutes'). Data from seed-start.json, keyed by the member's login; the
 * customer's mainPointsBalance is the main points of the member's ledger.
 */
final class StartRoutes implements StubServer.Routes {

    @Override
    public boolean serve(StubServer stub, HttpExchange ex, String method, String route, String body, String login) throws IOException {
        JsonObject seed = stub.seed;
        if (method.equals("GET") && route.equals("languages")) {
            stub.json(ex, 200, seed.get("cmsLanguages"));
        } else if (method.equals("GET") && route.startsWith("pages/")) {
            JsonElement page = seed.getAsJsonObject("cmsPages").get(route.substring("pages/".length()));
            if (page == null) stub.error(ex, 404, "PAGE_NOT_FOUND", "No page " + route, null);
            else stub.json(ex, 200, page);
        } else if (!(route.equals("me") || route.equals("me/tiers") || route.equals("me/identifiers"))) {
            return false;
        } else if (login == null) {
            stub.error(ex, 401, "UNAUTHORIZED", "A valid token is required", null);
        } else {
            member(stub, ex, method, route, body, login);
        }
        return true;
    }

    private void member(StubServer stub, HttpExchange ex, String method, String route, String body, String login) throws IOException {
        JsonObject seed = stub.seed;
        synchronized (seed) {
            if (method.equals("GET") && route.equals("me")) {
                JsonObject customer = seed.getAsJsonObject("customers").getAsJsonObject(login);
                for (JsonElement balance : stub.balances(stub.findMember(login)).getAsJsonArray("pointBalances")) {
                    if (balance.getAsJsonObject().get("mainBalance").getAsBoolean()) customer.add("mainPointsBalance", balance.getAsJsonObject().get("points"));
                }
                stub.json(ex, 200, customer);
            } else if (method.equals("PATCH") && route.equals("me")) {
                // The consents sent replace those of the same name; the others stay.
                JsonObject customer = seed.getAsJsonObject("customers").getAsJsonObject(login);
                JsonObject sent = StubServer.parse(body).getAsJsonObject("permissions");
                if (!customer.has("permissions")) customer.add("permissions", new JsonObject());
                if (sent != null) {
                    for (Map.Entry<String, JsonElement> e : sent.entrySet()) customer.getAsJsonObject("permissions").add(e.getKey(), e.getValue());
                }
                StubServer.empty(ex);
            } else if (method.equals("GET") && route.equals("me/tiers")) {
                stub.json(ex, 200, orEmpty(seed.getAsJsonObject("tiers").get(login)));
            } else if (method.equals("GET") && route.equals("me/identifiers")) {
                stub.json(ex, 200, orEmpty(seed.getAsJsonObject("identifiers").get(login)));
            } else {
                stub.error(ex, 404, "NOT_FOUND", "No route " + method + " " + route, null);
            }
        }
    }

    private static JsonElement orEmpty(JsonElement list) {
        return list == null ? new JsonArray() : list;
    }
}
