package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;

/**
 * The stations (issue 17): every location of the seed ("locations": coordinates, attributes,
 * opening hours, partner) and the partners' logos ("partnerLogos"). One location by id is the
 * transactions' route (TransRoutes). Open to guests, like the station map.
 */
final class LocRoutes implements StubServer.Routes {

    @Override
    public boolean serve(StubServer stub, HttpExchange ex, String method, String route, String body, String login) throws IOException {
        if (!method.equals("GET")) return false;
        if (route.equals("locations")) {
            stub.json(ex, 200, stub.seed.getAsJsonArray("locations"));
            return true;
        }
        if (route.equals("partners/logos")) {
            stub.json(ex, 200, stub.seed.getAsJsonArray("partnerLogos"));
            return true;
        }
        return false;
    }
}
