/*
 * Stand-in (stubs/): the app-server and company-server endpoints of StubServer.
 */
package stubs.server;

final class AppServerRoutes {
    private AppServerRoutes() {
    }

    static void install(StubServer s) {
    }
}
