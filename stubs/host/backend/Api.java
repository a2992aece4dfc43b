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
        server.seed("seed-express.json");
        Express.register(server);
        server.seed("seed-parking.json");
        Parking.register(server);
    }
}
