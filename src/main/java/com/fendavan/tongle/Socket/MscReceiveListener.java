package com.fendavan.tongle.Socket;

/**
 * Callback taking a type code and a string. MscClient passes types 1 and 2.
 */
public interface MscReceiveListener {
    void onReceive(final int type, final String recstr);
}
