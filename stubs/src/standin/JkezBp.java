/*
 * Stand-in server (stubs/): the health module's /jkezapp actions of this area.
 */
package standin;

final class JkezBp {

    private JkezBp() {
    }

    static void register(JkezApi api) {
    }
}
