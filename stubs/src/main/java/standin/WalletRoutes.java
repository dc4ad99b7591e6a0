/*
 * Part of the stand-in server (see StandInServer): the paths of the wallet screens.
 */
package standin;

final class WalletRoutes {
    private WalletRoutes() {
    }

    static void register(StandInServer s) {
    }
}
