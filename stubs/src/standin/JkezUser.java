/*
 * Stand-in server (stubs/): the health module's /jkezapp actions of this area.
 */
package standin;

final class JkezUser {

    private JkezUser() {
    }

    static void register(JkezApi api) {
    }
}
