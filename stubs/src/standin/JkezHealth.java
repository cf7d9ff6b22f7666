/*
 * Stand-in server (stubs/): the health module's /jkezapp actions of this area.
 */
package standin;

final class JkezHealth {

    private JkezHealth() {
    }

    static void register(JkezApi api) {
    }
}
