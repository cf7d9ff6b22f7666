package com.ralvalix.jkezt.bluetoothUtil;

import java.io.Serializable;

/**
 * Marker put into the ACTION_DATA_TO_SERVICE intent; the bytes themselves travel in
 * BtDataSender.requestData.
 */
public class TransmitBean implements Serializable {
	private static final long serialVersionUID = 1L;
}
