/*
 * Stand-in server (stubs/): the health module's /jkezapp actions of this area.
 */
package standin;

final class JkezHumanFat {

    private JkezHumanFat() {
    }

    static void register(JkezApi api) {
    }
}
