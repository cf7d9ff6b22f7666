/*
 * Enables notifications on selected GATT characteristics of a connected device. When run, it walks
 * the given list and logs each characteristic's UUID. For each one whose UUID string contains the
 * fixed 0000fff4 service UUID, it asks the outer activity's BLE wrapper to turn notifications on.
 * The raw list is cast to BluetoothGattCharacteristic elements only inside the loop.
 */
package com.ralvalix.jkezt.health.human;

import android.bluetooth.BluetoothGattCharacteristic;

import com.ralvalix.jkezt.utils.LogUtils;

import java.util.List;
import java.util.UUID;

final class BleNotifyEnabler implements Runnable
{
	
	
	/** Chx: uiCharacteristic. */
	private final List uiCharacteristic;
	
	/** Outer field. */
	final HumanMain main;
	
	/**
	 * Constructor.
	 * @param main Outer scope.
	 * @param characteristics Characteristics.
	 */
	BleNotifyEnabler(final HumanMain main,
			final List characteristics)
	{
		super();
		this.main = main;
		this.uiCharacteristic = characteristics;
	}

	@Override
	public void run()
	{
		for (final BluetoothGattCharacteristic specificChx : (List<BluetoothGattCharacteristic>) uiCharacteristic)
		{
			final UUID uuid = specificChx.getUuid();
			
			LogUtils.d("HumanMain", "uuid " + uuid);
			
			// UUID.toString yields lowercase hex, so comparing against this lowercase literal
			// matches regardless of how the device reported it; contains also accepts it as a
			// substring.
			if (uuid.toString().contains(
					"0000fff4-0000-1000-8000-00805f9b34fb"))
			{
				LogUtils.d("HumanMain",
						"uiCharacteristicForService start notification...");
				main.bleWrapper
						.setNotificationForCharacteristic(specificChx, true);
			}
		}
	}
}
