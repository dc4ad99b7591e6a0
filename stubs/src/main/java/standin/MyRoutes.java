/*
 * Part of the stand-in server (see StandInServer): the paths of the my screens.
 */
package standin;

final class MyRoutes {
    private MyRoutes() {
    }

    static void register(StandInServer s) {
    }
}
