/*
 * Stand-in server (stubs/): the health module's /jkezapp actions of this area.
 */
package standin;

final class JkezBs {

    private JkezBs() {
    }

    static void register(JkezApi api) {
    }
}
