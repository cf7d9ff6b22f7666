/*
 * Stand-in server (stubs/): the TongLe SOAP methods of this area.
 */
package standin;

final class TongleHome {

    private TongleHome() {
    }

    static void register(TongleService s) {
    }
}
