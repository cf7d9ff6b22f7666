/*
 * Single-method callback, onLuckPanStop, that hands an int index to its implementer.
 */
package com.fendavan.tongle.Interface;

public interface LuckPanStopListener {

    public void onLuckPanStop(int index);

}
