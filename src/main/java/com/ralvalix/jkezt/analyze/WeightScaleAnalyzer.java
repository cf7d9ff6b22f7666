/*
 * Decodes glucose, uric acid and cholesterol packets into three reused entities. parseData chooses
 * the decoder by byte 1 ('A', 'Q' or 'a') and records the kind in type for getType. Each decoder
 * reads its value with parseValue, checks the range and fills its entity. The static flag mAllData
 * is shared by every instance and cleared only by reset. It lets one in-range result through
 * across all three kinds; later in-range results return null until reset. receive is a separate
 * glucose path for frames that may arrive in two packets; it decodes through decodeGlucose and
 * does not use mAllData.
 */
package com.ralvalix.jkezt.analyze;

import com.ralvalix.jkezt.bluetoothUtil.BaseBluetoothAnalyzer;
import com.ralvalix.jkezt.health.utils.BTBsData;
import com.ralvalix.jkezt.health.utils.BTCholData;
import com.ralvalix.jkezt.health.utils.BTUaData;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NumberUtils;

/**
 * 血糖、尿酸、胆固醇蓝牙协议解析器
 * 
 */
public final class WeightScaleAnalyzer extends BaseBluetoothAnalyzer {

	/**
	 * Without this call, every later in-range result from any instance returns null, since
	 * mAllData is static.
	 */
	public static void reset() 
	{
		mAllData = false; 
	}
	
	private BTBsData bsData = null;
	private BTUaData uaData = null;
	private BTCholData cholData = null;
	/**
	 * Holds 0 or 1: the first non-31-byte packet is held, and the next one is joined to it.
	 */
	private int pendingPackets = 0;    
    /**
     * The held first packet; after the second packet arrives it holds the joined frame instead.
     */
    private byte[] pendingPacket;
	
	private static boolean mAllData = false; 
	/**
	 * Set by parseData to 0 for glucose, 1 for uric acid and 2 for cholesterol; left unchanged
	 * when byte 1 matches none of them.
	 */
	private int type = 0;
	
	/**
	 * 解析数据公共方法
	 * @param data
	 * 		16进制血糖数据
	 * 
	 * @return				
	 * 		Object
	 */
	public final Object parseData(byte[] data)
	{
		Object t = null;
		// Byte 1 is compared as a character and case matters: 'A' and 'a' go to different
		// decoders.
		if ('A' == data[1])
		{
			type = 0;
			t = parseBsData(data);
			
		}
		else if ('a' == data[1])
		{
			type = 2;
			t = parseCholData(data);
		}
		else if ('Q' == data[1])
		{
			type = 1;
			t = parseUaData(data);
		}
		// Null for an unrecognised byte 1, or when a decoder drops a repeated result.
		return t;
	}
	
	public final int getType()
	{
		return type;
	}
	
    /**
     * 解析血糖数据，非31字节的数据需拼接两包后再解析
     * @param buffer 
     * 		设定命令返回的数据
     * 
     * @return 血糖数据实体类
     */
	public final BTBsData receive(byte[] buffer) 
	{
		try 
		{
			if (null == bsData) 
			{ 
				bsData = new BTBsData(); 
			}

			// A 31-byte buffer is taken as a whole frame; any other length is treated as one half
			// of a frame.
			if (31 == buffer.length)
			{              
				bsData = decodeGlucose(buffer);
			} 
			else 
			{                
				if (0 == pendingPackets) 
				{
					pendingPackets += 1;
					pendingPacket = buffer;                
					// Flag 10 tells the caller the first half is held and no value is ready yet.
					bsData.setFlag(10);
					return bsData;
				}
				pendingPackets = 0;
				
				// The halves are joined in arrival order, for example 20 then 11 bytes into 31;
				// decodeGlucose reads only near the end of the result.
				byte[] joined = new byte[pendingPacket.length + buffer.length];

				System.arraycopy(pendingPacket, 0, joined, 0, pendingPacket.length);
				System.arraycopy(buffer, 0, joined, pendingPacket.length, buffer.length);

				pendingPacket = joined;
				bsData = decodeGlucose(pendingPacket);
			}

		} 
		catch (Exception ex)
		{                
			// Flag 11 marks any failure, including a buffer too short for decodeGlucose.
			bsData.setFlag(11);
			LogUtils.d("BJ_BTAnalyze", "catch.... ");
		}
		
		return bsData;

	}
	
	public final BTBsData parseBsData(byte[] bytes) 
	{
		try 
		{
			if (null == bsData) 
			{ 
				bsData = new BTBsData(); 
			}
			
			// Read before byte 1 is checked, so a parseValue failure reaches the catch and gives
			// flag 100 for any byte 1.
			float glu = parseValue(bytes);
			float max_glu = 0;
			float min_glu = 0;
			
			// Only 'A' sets the range 1.1 to 33.3; any other byte 1 not handled below leaves both
			// limits at 0.
			if ('A' == bytes[1])      
			{                
				max_glu = 33.3f;                
				min_glu = 1.1f;
			} 
			else if ('a' == bytes[1])
			{              
				bsData.setFlag(3);
				return bsData;
			} 
			else if ('Q' == bytes[1])
			{
				bsData.setFlag(3);
				return bsData;
			}
			
			// Out-of-range values set flag 1 below or flag 2 above. They never touch mAllData, so
			// they are reported every time.
			if (glu < min_glu) 
			{                
				bsData.setFlag(1);
			} 
			else if (glu > max_glu) 
			{                
				bsData.setFlag(2);
			} 
			else
			{
				// Only the first in-range result since reset is filled in; later ones return null
				// and leave the entity as it was.
				if (mAllData)                
				{
					return null;
				}
				mAllData = true;
				
				// Rounded to one decimal by formatting: 5.56 gives 5.6.
				String value = String.format("%.1f", glu);
				float fbs = NumberUtils.toFloat(value);                            
				bsData.setGlucose(fbs);             
				bsData.setFlag(0);             
				bsData.markCompleted();             
				bsData.setUnit(4);             
				bsData.resetRetryCount();               
				bsData.setSampleType(2);               
				bsData.setTime("4@0"); 
			}
		} 
		catch (Exception ex)
		{                
			bsData.setFlag(100);
		}
		
		return bsData;
	}
	
	public final BTUaData parseUaData(byte[] bytes) 
	{
		try 
		{
			if (null == uaData) 
			{ 
				uaData = new BTUaData(); 
			}
			
			float ua = parseValue(bytes);
			float maxUa = 0;
			float minUa = 0;
			
			// Uric acid is accepted from 0.18 to 1.19; the flow and codes match parseBsData,
			// reported through setDataType.
			if('Q' == bytes[1])                           
			{                
				maxUa = 1.19f;                
				minUa = 0.18f;
			} 
			else if('a' == bytes[1])     
			{               
				uaData.setDataType(3);                
				return uaData;
			} 
			else if ('A' == bytes[1])
			{               
				uaData.setDataType(3);                
				return uaData;
			} 
			
			if (ua < minUa)
			{
				uaData.setDataType(1);
			}
			else if (ua > maxUa) 
			{                
				uaData.setDataType(2);              	
			} 
			else
			{
				if (mAllData)                
				{
					return null;
				}
				mAllData = true;
				
				// Kept to two decimals: 0.356 gives 0.36.
				String value = String.format("%.2f", ua);
				float fbs = NumberUtils.toFloat(value);                            
				uaData.setValue(fbs);             
				uaData.setDataType(0);             
				uaData.markFlagged();             
				uaData.setLevelHigh();               
				uaData.resetState();               
				uaData.markStatusDone();               
				uaData.setTime("4@0"); 
			}
			
		} 
		catch (Exception ex)
		{                
			uaData.setDataType(100);
		}
		
		return uaData;
	}
	
	public final BTCholData parseCholData(byte[] bytes) 
	{
		try 
		{
			if (null == cholData) 
			{ 
				cholData = new BTCholData(); 
			}

			float chol = parseValue(bytes);
			float maxChol = 0;
			float minChol = 0;
			
			// Cholesterol is accepted from 2.59 to 10.35; the flow matches parseUaData, with two
			// decimals.
			if ('a' == bytes[1])                  
			{                
				maxChol = 10.35f;                
				minChol = 2.59f;
			} 
			else if ('A' == bytes[1])
			{               
				cholData.setDataType(3);                
				return cholData;
			} 
			else if('Q' == bytes[1])             
			{              
				cholData.setDataType(3);                
				return cholData;
			} 
			
			if (chol < minChol)
			{
				cholData.setDataType(1);
			}
			else if (chol > maxChol) 
			{                
				cholData.setDataType(2);              	
			} 
			else
			{
				if (mAllData)                
				{
					return null;
				}
				mAllData = true;
				
				String value = String.format("%.2f", chol);
				float fbs = NumberUtils.toFloat(value);                            
				cholData.setValue(fbs);             
				cholData.setDataType(0);             
				cholData.markFlagged();             
				cholData.setLevelHigh();               
				cholData.resetState();               
				cholData.markStatusDone();               
				cholData.setTime("4@0"); 
			}
			
		} 
		catch (Exception ex)
		{                
			cholData.setDataType(100);
		}
		
		return cholData;
	}
	
	/**
	 * 取帧尾前两个字节，交换高低字节后，首位十六进制数作为指数、其余作为尾数计算测量值
	 */
	private static float parseValue(byte[] mPathogenValue) 
	{
		
		String mAsciiValue = "";
		// A null or empty array leaves mAsciiValue empty, so the substring below throws; each
		// caller catches it and sets code 100.
		if (mPathogenValue != null && mPathogenValue.length > 0) 
		{
			StringBuilder stringBuilder = new StringBuilder(mPathogenValue.length);
			for (byte byteChar : mPathogenValue)
			{
				stringBuilder.append(String.format("%02X", byteChar));
			}
			mAsciiValue = "0x" + stringBuilder.toString();
		}
		
		LogUtils.d("BJ_BTAnalyze", "mAsciiValue " + mAsciiValue);
		// Uses the hex of the third- and second-to-last bytes and ignores the last byte. Ending
		// 0x30 0xB2 gives "30B2", swapped to "B230": exponent 0xB = 11 and mantissa 0x230 = 560,
		// so 560 × 10^-5 × 1000 = 5.6.
		String str = mAsciiValue.substring(mAsciiValue.length() - 6, mAsciiValue.length() - 2);
		LogUtils.d("BJ_BTAnalyze", "str " + str);
		String str_2 = "";
		str_2 = str.substring(0, 2);
		str = str.substring(2, str.length());
		str += str_2;
		String number = str.substring(1, str.length());
		String number_1 = str.substring(0, 1);
		
		int sResult = NumberUtils.hexToInt(number);
		int i = NumberUtils.hexToInt(number_1);
		LogUtils.d("BJ_BTAnalyze", "sResult " + sResult);

		float ret = (float) ((sResult) * Math.pow(10, -(16 - i)))*1000;
		LogUtils.d("BJ_BTAnalyze", "ret " + ret);
		
		return ret;
	}
	
	private BTBsData decodeGlucose(byte [] buffer) 
	{        
		int inputLen = buffer.length;                 
		// Passes the second-to-last byte first, then the third-to-last; the last byte is not read.
		int gField = NumberUtils.bytesToInt(buffer[inputLen - 2], buffer[inputLen - 3]);        
		
		// Divided by 18: a raw 100 gives about 5.56 before NumberUtils.format rounds it.
		float g_fGlucoseData = (float)(gField / 18.0);

		// Same 1.1 to 33.3 check as parseBsData but without mAllData, so repeats are reported;
		// out-of-range values keep the previous glucose value in the entity.
		if (g_fGlucoseData < 1.1)
		{                
			bsData.setFlag(1);
		}
		else if (g_fGlucoseData > 33.3) 
		{                
			bsData.setFlag(2);
		} 
		else 
		{                    
			bsData.setFlag(0); 
			bsData.markCompleted();
			bsData.setUnit(4);         
			bsData.resetRetryCount();
			bsData.setSampleType(2);                    
			bsData.setTime("4@1");                
			float fbs = NumberUtils.toFloat(NumberUtils.format(g_fGlucoseData));             
			bsData.setGlucose(fbs); 
		}
		
		return bsData;
	}
	
}
