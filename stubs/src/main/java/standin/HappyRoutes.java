/*
 * Part of the stand-in server (see StandInServer): the paths of the happy screens.
 */
package standin;

final class HappyRoutes {
    private HappyRoutes() {
    }

    static void register(StandInServer s) {
    }
}
