/*
 * Stand-in server (stubs/): the health module's /jkezapp actions of this area.
 */
package standin;

final class JkezCore {

    private JkezCore() {
    }

    static void register(JkezApi api) {
    }
}
