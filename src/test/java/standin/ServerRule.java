package standin;

import java.io.IOException;

/** Test helper: the stand-in server, started once per class loader on a free port. */
public final class ServerRule {

    private ServerRule() {
    }

    public static StandInServer server() {
        try {
            return StandInServer.start(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
