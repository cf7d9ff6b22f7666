/*
 * Follows a glucose meter's packet sequence and produces one result per measurement in a reused
 * BTBsData. A packet must start with 0xFE 0x6A 0x75 0x5A; byte 5 sets a status flag, and 0x88 in
 * byte 6 marks a result. Once resultReported is set, a later 0xEE packet, 0x88 packet, or 0xAA
 * packet after 0xBB sets bsData to null and returns null. That lasts until 0xBB, or an 0xAA with
 * started clear, resets it, and the next call then creates a new entity.
 */
package com.ralvalix.jkezt.analyze;

import com.ralvalix.jkezt.bluetoothUtil.BaseBluetoothAnalyzer;
import com.ralvalix.jkezt.health.utils.BTBsData;
import com.ralvalix.jkezt.utils.NumberUtils;

/**
 * 血糖蓝牙协议解析器
 * 
 */
public final class ScaleProtocolAnalyzer extends BaseBluetoothAnalyzer {

	/**
	 * Set when an 0xEE or 0x88 packet is reported; cleared by 0xBB or by an 0xAA while started is
	 * false.
	 */
	private boolean resultReported = false;
	/**
	 * Set by 0xBB. An 0xAA after it, while resultReported is still set, is treated as a repeat.
	 */
	private boolean started = false;
	
	private BTBsData bsData = null;
	
	/**
	 * 解析血糖数据，重复的结果会清空当前数据实体并返回 null
	 * 
	 * @param data
	 * 		设定命令返回的数据
	 */
	public final BTBsData parseBsData(byte[] data) 
	{
		try 
		{
			if (null == bsData) 
			{ 
				bsData = new BTBsData(); 
			}
			
			if ((byte) 0xFE == data[0] && 0x6A == data[1] && 0x75 == data[2] && 0x5A == data[3])        
			{
				// 0xEE counts as reported only when byte 6 is not 0x88, so a 0x88 frame is left to
				// the result branch below.
				if ((byte) 0xEE == data[5] && (byte) 0x88 != data[6])
				{
					if (resultReported)
					{
						bsData = null;
						return bsData;
					}
					
					resultReported = true;
					started = false;
					bsData.setFlag(8);
				}
				
				if ((byte) 0xAA == data[5])
				{
					if (!started)
					{
						resultReported = false;
						bsData.setFlag(7);
					}
					else
					{
						if (resultReported) 
						{                    
							bsData = null;
							return bsData;
						}
						
						resultReported = false;
						bsData.setFlag(6);
					}
				}
				
				if ((byte) 0xBB == data[5])
				{
					started = true;
					resultReported = false;
					bsData.setFlag(6);
				}
				
				if (0x05 == data[5])
				{
					started = false;
					bsData.setFlag(5);
				}
				
				if (0x04 == data[5])
				{
					bsData.setFlag(4);
				}
				
				if (0x03 == data[5])
				{
					bsData.setFlag(3);
				}
				
				if (0x02 == data[5])
				{
					bsData.setFlag(2);
				}
				
				if (0x01 == data[5])
				{
					bsData.setFlag(1);
				}

				// This is checked after all the byte 5 tests, so flag 0 replaces any flag set
				// above for the same packet.
				if ((byte) 0x88 == data[6])
				{                    
					if (resultReported)                    
					{
						bsData = null;
						return bsData;
					}
					
					resultReported = true;                    
					bsData.setFlag(0);                    
					bsData.markCompleted();                    
					bsData.setUnit(6);                    
					bsData.resetRetryCount();                    
					bsData.setSampleType(1);                    
					bsData.setTime("6@0");                    
					// Bytes 4 and 5 are divided by 18, then formatted and parsed back to round: a
					// raw 108 gives 6.0.
					int rawGlucose = NumberUtils.bytesToInt(data[4], data[5]);                    
					float glucose = (float)(rawGlucose/18.0);                    
					float roundedGlucose = NumberUtils.toFloat(NumberUtils.format(glucose));                    
					bsData.setGlucose(roundedGlucose);                
				}            
			} 
			else
			{                
				bsData.setFlag(100);
			}

		} 
		catch (Exception ex) 
		{
			// Any failure, including a packet shorter than seven bytes, gives flag 100.
			bsData.setFlag(100);
		}
		
		return bsData;

	}

}
