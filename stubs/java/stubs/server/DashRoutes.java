package stubs.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

/**
 * The dashboard's routes (issue 22): the srb hero slider, a member's (GET me/hero-slider, by login)
 * and the guests' (GET hero-slider). Data from seed-dash.json; the app orders the images by rank.
 */
final class DashRoutes implements StubServer.Routes {

    @Override
    public boolean serve(StubServer stub, HttpExchange ex, String method, String route, String body, String login) throws IOException {
        if (!method.equals("GET") || !(route.equals("hero-slider") || route.equals("me/hero-slider"))) return false;
        JsonObject sliders = stub.seed.getAsJsonObject("heroSliders");
        synchronized (stub.seed) {
            if (route.equals("hero-slider")) {
                stub.json(ex, 200, sliders.get("guest"));
            } else if (login == null) {
                stub.error(ex, 401, "UNAUTHORIZED", "A valid token is required", null);
            } else {
                stub.json(ex, 200, sliders.has(login) ? sliders.get(login) : sliders.get("member"));
            }
        }
        return true;
    }
}
