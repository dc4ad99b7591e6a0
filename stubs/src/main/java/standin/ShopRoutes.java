/*
 * Part of the stand-in server (see StandInServer): the paths of the shop screens.
 */
package standin;

final class ShopRoutes {
    private ShopRoutes() {
    }

    static void register(StandInServer s) {
    }
}
