/*
 * Stand-in server (stubs/): the TongLe SOAP methods of this area.
 */
package standin;

final class TongleHealth {

    private TongleHealth() {
    }

    static void register(TongleService s) {
    }
}
