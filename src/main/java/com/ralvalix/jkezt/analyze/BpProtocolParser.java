/*
 * Decodes single blood-pressure packets into one reused BTBpData, choosing the layout by the first
 * byte. It also writes the start command and maps error states to messages. A 0x1C packet carries
 * systolic, diastolic and pulse, an 0xFF 0xFE packet carries an error state, and a 0x20 packet
 * carries one value stored with setMap. isAllData lets a 0x1C result through only once, until an
 * error packet or a 0x20 packet clears it.
 */
package com.ralvalix.jkezt.analyze;

import android.bluetooth.BluetoothGattCharacteristic;

import com.ralvalix.jkezt.bluetooth.ble.BleWrapper;
import com.ralvalix.jkezt.health.utils.BTBpData;
import com.ralvalix.jkezt.utils.NumberUtils;

/**
 * 血压蓝牙协议解析器
 * 
 */
public final class BpProtocolParser {

	/**
	 * 向蓝牙特征写入命令 FF FD 02 03
	 * 
	 * @param dev
	 * 		蓝牙设备类
	 * @param characteristic 
	 * 		写入命令的蓝牙特征
	 */
    public static void writeStartCommand(BleWrapper dev, BluetoothGattCharacteristic characteristic) 
	{
		// These four raw bytes are written unchanged to the characteristic given by the caller.
		byte[] command = { (byte) 0xFF, (byte) 0xFD, (byte) 0x02, (byte) 0x03 };
		dev.writeDataToCharacteristic(characteristic, command);
	}
    
	private BTBpData bpData = null;
	private boolean isAllData = false;
    
	/**
	 * 自定义解析容错情况
	 * 
	 * @param bpData
	 * 		血压数据实体
	 * @return String
	 */
	static public String describeError(BTBpData bpData)
	{
		// States 1 to 6 each get their own message; any other state, including 0, falls through to
		// this general retry text.
		String s = "错误，请重新测量";
		if((1 == bpData.getState()))
		{
			s = "传感器震荡异常";
			return s;
		}
		if((2 == bpData.getState()))
		{
			s = "检测不到足够的心跳";
			return s;
		}
		if((3 == bpData.getState()))
		{
			s = "测量结果异常";
			return s;
		}
		if((4 == bpData.getState()))
		{
			s = "测量结果异常或压力超过上限";
			return s;
		}
		if((5 == bpData.getState()))
		{
			s = "袖带过松或漏气";
			return s;
		}
		if((6 == bpData.getState()))
		{
			s = "电池电量过低";
			return s;
		}

		return s;
	}
	
	
	/**
	 * 解析血压蓝牙传输过来的16进制血压数据
	 * 
	 * @param data
	 * 		16进制的血压数据
	 * @return 血压数据实体类
	 */
	public final BTBpData parse(byte[] data) 
	{
		try 
		{
			if (null == bpData) 
			{ 
				bpData = new BTBpData(); 
			}

			if (0x1C == data[0])
			{              
				// A repeated result packet returns null until an 0xFF 0xFE or 0x20 packet resets
				// isAllData.
				if (isAllData)   
				{
					return null;
				}

				isAllData = true;              
				// Each value comes from NumberUtils.bytesToInt on two bytes in the order passed;
				// bytes 5 and 6 are not read.
				int SBP = NumberUtils.bytesToInt(data[1], data[2]); 
				int DBP = NumberUtils.bytesToInt(data[3], data[4]); 										
				int Pulse = NumberUtils.bytesToInt(data[7], data[8]);		
	
				bpData.setUnit(3);                                            
				bpData.setSystolic(SBP);         
				bpData.setDiastolic(DBP);              
				bpData.setPulse(Pulse);              
				bpData.enableExtendedMode();              
				bpData.setStage(11);              
				bpData.resetPhase();              
				bpData.setLevel(1); 
				bpData.setMac("11@0");
			} 
			else if ((byte) 0xFF == data[0] && (byte) 0xFE == data[1])
			{
				// Byte 3 is read unsigned, so it ranges from 0 to 255. Only 1 to 6 have their own
				// text in describeError.
				int s = data[3] & 0xFF; 				
				bpData.setUnit(2);            
				bpData.setState(s); 
				isAllData = false;       
				
			} 
			else if (0x20 == data[0]) 
			{              
				// Byte 1 is read unsigned, giving 0 to 255.
				int mark = data[1]&0xFF;         
				bpData.setUnit(1);              
				bpData.setMap(mark);   
				isAllData = false;
			} 
			else 
			{                
				// Unit 100 marks a packet whose first bytes match no known type.
				bpData.setUnit(100);
			}

		} 
		catch (Exception ex) 
		{               
			// A packet too short for the indices read ends here with the same unit 100 as an
			// unknown type.
			bpData.setUnit(100);
		}
		
		return bpData;

	}


}
