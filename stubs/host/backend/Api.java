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
        server.seed("seed-visitors.json");
        Visitors.register(server);
        server.seed("seed-discovery.json");
        Discovery.register(server);
    }
}
