/*
 * Part of the stand-in server (see StandInServer): the paths of the home screens.
 */
package standin;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(StandInServer s) {
    }
}
