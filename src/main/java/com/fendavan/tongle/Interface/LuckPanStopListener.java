package com.fendavan.tongle.Interface;

public interface LuckPanStopListener {

    public void onLuckPanStopListener(int index);

}
