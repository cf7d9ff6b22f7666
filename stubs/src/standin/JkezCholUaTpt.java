/*
 * Stand-in server (stubs/): the health module's /jkezapp actions of this area.
 */
package standin;

final class JkezCholUaTpt {

    private JkezCholUaTpt() {
    }

    static void register(JkezApi api) {
    }
}
