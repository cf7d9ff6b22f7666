/*
 * Stand-in server (stubs/): the TongLe SOAP methods of this area.
 */
package standin;

final class TongleMine {

    private TongleMine() {
    }

    static void register(TongleService s) {
    }
}
