package backend;

/**
 * The endpoints the backend stand-in answers, grouped by the app's modules.
 */
final class Api {
    private Api() {
    }

    static void register(BackendServer server) {
        server.seed("seed.json");
        Accounts.register(server);
        Wifi.register(server);
        server.seed("seed-access.json");
        Access.register(server);
        server.seed("seed-home.json");
        Home.register(server);
        server.seed("seed-visitors.json");
        Visitors.register(server);
        server.seed("seed-shop.json");
        Shop.register(server);
        server.seed("seed-express.json");
        Express.register(server);
        server.seed("seed-rooms.json");
        Rooms.register(server);
        server.seed("seed-property.json");
        Property.register(server);
        server.seed("seed-mine.json");
        Mine.register(server);
        Company.register(server);
        server.seed("seed-discovery.json");
        Discovery.register(server);
        server.seed("seed-parking.json");
        Parking.register(server);
    }
}
