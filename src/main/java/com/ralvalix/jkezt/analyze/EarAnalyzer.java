/*
 * Decodes ear thermometer packets into one reused EarData. A packet must start with 0xFE 0x6A
 * 0x72. Byte 5 then maps 0xAA, 0xBB and 0xCC to states 1 to 3, and any other byte 5 is read as a
 * temperature reading.
 */
package com.ralvalix.jkezt.analyze;

import com.ralvalix.jkezt.health.ear.EarData;
import com.ralvalix.jkezt.utils.NumberUtils;

/**
 * 耳温枪蓝牙数据解析
 * 
 */
public final class EarAnalyzer 
{
    private EarData earData = null;
    
    public final EarData parseEarData(byte[] data)
    {
        if (null == earData) 
        { 
            earData = new EarData(); 
        }

        if ((byte) 0xFE == data[0] && 0x6A == data[1] && 0x72 == data[2])
        {
            if ((byte) 0xAA == data[5]) 
            {                
                earData.setState(1);
            } 
            else if ((byte) 0xBB == data[5]) 
            {               
                earData.setState(2);
            }
            else if ((byte) 0xCC == data[5]) 
            {                
                earData.setState(3);
            }
            else 
            {
                earData.setState(0);               
                earData.markStepC();
                earData.markStepD();
                earData.markStepE();
                earData.markStepF();   
                earData.setMessage("6@0");
                // Bytes 4 and 5 give hundredths of a degree, cut down to one decimal: 3657 gives
                // 36.57, times 10 is 365.7, floored to 365, so 36.5.
                float temperature = (float) (NumberUtils.bytesToInt(data[4], data[5]) / 100.0);              
                float roundedTemperature = (float) (Math.floor(((temperature) * 10f )) / 10.0);               
                earData.setValue(roundedTemperature);            
            }          
        } 
        else 
        {              
            // Any other header sets state 100 and keeps the earlier reading in the entity.
            earData.setState(100);
        }
        return earData;       
    }
}
