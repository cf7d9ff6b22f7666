/*
 * Stand-in server (stubs/): the TongLe SOAP methods of this area.
 */
package standin;

final class TongleLife {

    private TongleLife() {
    }

    static void register(TongleService s) {
    }
}
