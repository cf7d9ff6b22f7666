/*
 * Rebuilds a glucose reading that arrives as ASCII hex text over one or more packets, and fills
 * one reused BTBsData. Each call turns the bytes into characters. It either appends them to
 * mAsciiValue, when isValid is set, or replaces that text. The combined text is converted to bytes
 * and checked for the header 0xAA 0x09 and a type byte. A 20-character 0x10 frame clears the
 * buffer and resets resultReported. A 42-character 0x11 frame yields the glucose value once, and
 * resultReported drops repeats of it until the next 0x10 frame.
 */
package com.ralvalix.jkezt.analyze;

import com.ralvalix.jkezt.bluetoothUtil.BaseBluetoothAnalyzer;
import com.ralvalix.jkezt.health.utils.BTBsData;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NumberUtils;

/**
 * 血糖蓝牙协议解析器
 * 
 */
public final class BloodGlucoseAnalyzer extends BaseBluetoothAnalyzer {

	/**
	 * Created on the first call; every non-null return hands back this same instance, updated in
	 * place.
	 */
	private BTBsData bsData = null;
	
	/**
	 * When true, the next packet's text is appended to mAsciiValue instead of replacing it.
	 */
	private boolean isValid = false;
	private String mAsciiValue;
	/**
	 * Set once a 0x11 result has been filled in; only a complete 0x10 frame clears it again.
	 */
	private boolean resultReported = false; 
	
	/**
	 * 解析数据公共方法，分包到达的数据会先拼接再解析
	 * @param buffer
	 * 		16进制血糖数据
	 * @return				
	 * 		Object
	 */
	public final BTBsData parseBloodGlucose(byte[] buffer)
	{
		if (null == bsData) { bsData = new BTBsData(); }
	    
	    String mValueBuffer = "";
        
        for (byte byteChar : buffer)
        {
        	// Each byte becomes one char, so the packet is handled as text made of hex digits.
        	mValueBuffer += (char)byteChar;
        }
        
        if (isValid) 
        {            
        	mAsciiValue = mAsciiValue + mValueBuffer;
        }
        else
        {
        	mAsciiValue = mValueBuffer;
        }
        
        // Two hex characters make one byte, so a 42-character frame gives 21 bytes and frame[12]
        // and frame[13] exist for the 0x11 case.
        byte [] frame = NumberUtils.hexStringToBytes(mAsciiValue);

        LogUtils.d("KeNuoBtAnalyze", "mAsciiValue " + mValueBuffer); 

        // With fewer than six characters the text is kept and null is returned to wait for more.
        // Exceptions from here on are not caught.
        if (mAsciiValue.length() < 6) 
        {
            isValid = true;
            return null;
        } 
        
        // A wrong header clears isValid, so the next packet replaces the held text instead of
        // extending it.
        if ((byte) 0xAA != frame[0] || 0x09 != frame[1])        
        {                      
            isValid = false;
            bsData.setFlag(100);
            return bsData;            
        }

        if (0x10 == frame[2])  
        {
            // A 0x10 frame of the wrong length returns flag 2 and leaves isValid as it was, so
            // text may keep accumulating.
            if (mAsciiValue.length() != 20) 
            {
                bsData.setFlag(2);
                return bsData;
            }
            
            mAsciiValue = "";
            isValid = true;
            resultReported = false;
            bsData.setFlag(1);    
             
            return bsData;
        }

        if (0x11 == frame[2])          
        {
            if (mAsciiValue.length() != 42) 
            {
                bsData.setFlag(2);
                return bsData;
            }

            LogUtils.d("KeNuoBtAnalyze", "get Ke NUO Blood data ");
            // A second 0x11 frame after a reported one clears the text and returns null instead of
            // a repeated result.
            if (resultReported) 
            {                
                mAsciiValue = ""; 
                return null;
            }

            resultReported = true;   
            
            bsData.setFlag(0);                
            bsData.markCompleted();              
            bsData.setUnit(10);             
            bsData.resetRetryCount();                
            bsData.setSampleType(1);               
            bsData.setTime("10@0");          
            // Bytes 12 and 13 form an unsigned 16-bit value in tenths, high byte first: 0x00 0x5A
            // gives 90, which is 9.0.
            int highByte = (frame[12] & 0xFF) << 8;
            int rawGlucose = (frame[13] & 0xFF) | highByte;

            String  glucoseText = String.valueOf(rawGlucose / 10.0F);                         
            float fbs = NumberUtils.toFloat(glucoseText);             
            // The value is stored even when out of range, with flag 3 above 30 or flag 4 below
            // 1.0; otherwise flag 0 from above remains.
            if (fbs > 30) 
            {                   
            	bsData.setFlag(3); 
            } 
            else if (fbs < 1.0)
            {                   
            	bsData.setFlag(4); 
            }
            

            LogUtils.d("KeNuoBtAnalyze", "fbs " + fbs);                        
            bsData.setGlucose(fbs); 
            // Clearing the text and isValid makes the next packet start a fresh buffer.
            mAsciiValue = "";
            isValid = false;
        }
        else
        {
            bsData.setFlag(2);
        }
        
		return bsData;
	}

}
