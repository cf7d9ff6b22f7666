/*
 * Decodes body scale packets into one reused BtScaleData, choosing the layout by the first byte.
 * An 0xCF packet carries a full body record. 0xFD 0x31 and 0xFD 0x33 report errors as user index 2
 * and 3. An 0xCE packet carries weight alone, with user index 4. Any other packet returns the
 * entity unchanged.
 */
package com.ralvalix.jkezt.analyze;

import com.ralvalix.jkezt.health.utils.BtScaleData;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NumberUtils;

/**
 * 体重仪蓝牙协议解析器
 * 
 */
public final class ScaleAnalyzer 
{

	private BtScaleData mScaleData;
	
	/**
	 * 解析体重仪数据
	 * 
	 * @param data
	 * 		设定命令返回的数据
	 */
	public final BtScaleData parseScale(byte[] data) 
	{
		float height = 0.0f;
		float weight = 0.0f;
		float fat = 0.0f;
		float waterContent = 0.0f;
		int gender = 0;
		float hy = 0.0f;
		int fl = 0;
		
		if (null == mScaleData) 
		{ 
			mScaleData = new BtScaleData(); 
		}
        
        // A multiplier of 1, so every value it scales stays the same.
        int type = 1;
        
        if ((byte) 0xCF == data[0])     
        {
        	// Two-byte fields go through bytesToInt and are scaled by 0.1, so a raw 1700 gives
        	// 170.0.
        	height = (float) (NumberUtils.bytesToInt(data[4], data[5]) * 0.1);            
        	weight = (float) (NumberUtils.bytesToInt(data[6], data[7]) * 0.1);            
        	// Byte 8 is read unsigned in tenths, then divided by height and scaled by 100: raw 200
        	// with height 170.0 gives 20.0 / 170.0 × 100, about 11.76. A height of zero gives a
        	// floating-point infinity or NaN, not an exception.
        	fat = (float) (((double)(data[8] & 0xFF)) * 0.1 / height * 100.0);            
        	waterContent = (float) (NumberUtils.bytesToInt(data[9], data[10]) * 0.1);            
        	// Byte 11 is taken signed, so values from 0x80 up become negative.
        	gender = data[11] * type;            
        	hy = (float) (NumberUtils.bytesToInt(data[12], data[13]) * 0.1);            
        	fl = NumberUtils.bytesToInt(data[14], data[15]) * type;            
        	
        	// The seven values go to the entity's string setters in this order, starting with
        	// height through setMac and weight through setGender.
        	mScaleData.setMac(NumberUtils.format(height));
        	mScaleData.setGender(NumberUtils.format(weight));
        	mScaleData.setName(NumberUtils.format(fat));
        	mScaleData.setBirthday(NumberUtils.format(waterContent));
        	mScaleData.setWeight(String.valueOf(gender));
        	mScaleData.setHeight(NumberUtils.format(hy));
        	mScaleData.setUnit(String.valueOf(fl));
        	mScaleData.markStatusMeasured();
        	mScaleData.markDataFlagged(); 
        	mScaleData.resetRetry();
            mScaleData.markSynced();            
        	mScaleData.setModel("7@0");
            mScaleData.setUserIndex(1);
            LogUtils.d("LeFuAnalyze", "连接蓝牙成功");
        } 
        else if ((byte) 0xFD == data[0] && 0x31 == data[1]) 
        {
        	// Error packets change only the user index and keep every other field from the last
        	// reading.
        	mScaleData.setUserIndex(2);
        	LogUtils.d("LeFuAnalyze", "连接蓝牙错误");
        } 
        else if ((byte) 0xFD == data[0] && 0x33 == data[1]) 
        {
        	mScaleData.setUserIndex(3);
        	LogUtils.d("LeFuAnalyze", "脂肪错误");
        } 
        else if ((byte) 0xCE == data[0]) 
        {                 
        	// Bytes 4 and 5 are in tenths, as in the full record.
        	weight = (float) (NumberUtils.bytesToInt(data[4], data[5]) * type * 0.1);
        	mScaleData.setMac(NumberUtils.format(weight));
        	mScaleData.setUserIndex(4);
        	mScaleData.markStatusMeasured();
        	mScaleData.markDataFlagged(); 
        	mScaleData.resetRetry();
            mScaleData.markSynced();            
        	mScaleData.setModel("7@0");
            LogUtils.d("LeFuAnalyze", "人体秤成功:" + weight );
        }         
        
		return mScaleData;

	}

}
