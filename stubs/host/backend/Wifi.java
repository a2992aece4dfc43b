package backend;

import java.util.HashMap;

/**
 * Park Wi-Fi: the app probes the server root over the Wi-Fi to tell whether it is already online.
 */
final class Wifi {
    private Wifi() {
    }

    static void register(BackendServer server) {
        server.route("GET", "", false, call -> new HashMap<>());
    }
}
