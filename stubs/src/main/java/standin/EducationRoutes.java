/*
 * Part of the stand-in server (see StandInServer): the paths of the education screens.
 */
package standin;

final class EducationRoutes {
    private EducationRoutes() {
    }

    static void register(StandInServer s) {
    }
}
