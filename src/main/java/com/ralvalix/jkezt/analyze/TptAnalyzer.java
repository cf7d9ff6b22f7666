/*
 * Decodes ASCII thermometer packets that start with 0x5E 0x30 0x30 into one reused BTTptData. Byte
 * 3 chooses the reading: 0x30 stores a temperature at index 1, and 0x31 a surface temperature at
 * index 2. Before either is stored, handleError checks bytes 4, 6 and 8 for error codes; on a
 * match it stores a message through setMac and sets the ERROR state. Otherwise parseTemperature
 * turns the character bytes into a Celsius float, and the entity gets the NOMAL state. Packets
 * with another first byte return null.
 */
package com.ralvalix.jkezt.analyze;

import com.ralvalix.jkezt.health.utils.BTTptData;
import com.ralvalix.jkezt.health.utils.HealthMeasureState;
import com.ralvalix.jkezt.utils.NumberUtils;

/**
 * 体温枪蓝牙数据解析
 */
public final class TptAnalyzer 
{
    /**
     * Created by the first parseTpt call; handleError writes into it, so it must exist before
     * handleError runs.
     */
    private BTTptData tptData;    
        
    /**
     * Returns true and fills the entity when bytes 4, 6 and 8 match an error pattern. Byte 4 of
     * 0x30 or 0x31 picks between two sets of texts that differ only in the target limits. Byte 6
     * of 0x61 or 0x62 together with byte 8 of 0x6F or 0x69 gives the four limit messages. Byte 8
     * alone, 0x72 or 0x45, gives the self-test and read errors.
     */
    private boolean handleError(byte[] data) 
    {
        boolean isError = true;
        switch (data[4])
        {
            case 0x30:
                // Every match breaks out with isError still true; only running past all six tests
                // sets it false.
                if(0x61 == data[6] && 0x6F == data[8])
                { 
                    tptData.setMac("环境温度低于0.1°C");
                    tptData.setMeasureState(HealthMeasureState.ERROR);
                    break;
                }

                if(0x61 == data[6] && 0x69 == data[8])
                {                   
                    tptData.setMac("环境温度高于40°C");
                    tptData.setMeasureState(HealthMeasureState.ERROR);
                    break;
                }

                if(0x62 == data[6] && 0x6F == data[8])
                {                   
                    tptData.setMac("目标温度低于32°C");
                    tptData.setMeasureState(HealthMeasureState.ERROR);
                    break;
                }

                if(0x62 == data[6] && 0x69 == data[8])
                {                 
                    tptData.setMac("目标温度高于43°C");
                    tptData.setMeasureState(HealthMeasureState.ERROR);
                    break;
                }

                if(0x72 == data[8])
                {                   
                    tptData.setMac("体温设备系统自检错误");
                    tptData.setMeasureState(HealthMeasureState.ERROR);
                    break;
                }

                if(0x45 == data[8])
                { 
                    tptData.setMac("体温设备读EPPOM错误");
                    tptData.setMeasureState(HealthMeasureState.ERROR);
                    break;
                }
                
                // Byte 4 is also the first character parseTemperature reads, so normal readings
                // pass through here with isError set false.
                isError = false;
                break;
                
            case 0x31:
                if(0x61 == data[6] && 0x6F == data[8])
                {                   
                    tptData.setMac("环境温度低于0.1°C");
                    tptData.setMeasureState(HealthMeasureState.ERROR);
                    break;
                }

                if(0x61 == data[6] && 0x69 == data[8])
                {                   
                    tptData.setMac("环境温度高于40°C");
                    tptData.setMeasureState(HealthMeasureState.ERROR);
                    break;
                }

                if(0x62 == data[6] && 0x6F == data[8])
                {                   
                    tptData.setMac("目标温度低于0.1°C");
                    tptData.setMeasureState(HealthMeasureState.ERROR);
                    break;
                }

                if(0x62 == data[6] && 0x69 == data[8])
                {                  
                    tptData.setMac("目标温度高于100°C");
                    tptData.setMeasureState(HealthMeasureState.ERROR);
                    break;
                }

                if(0x72 == data[8])
                {                   
                    tptData.setMac("体温设备系统自检错误");
                    tptData.setMeasureState(HealthMeasureState.ERROR);
                    break;
                }

                if(0x45 == data[8])
                {                  
                    tptData.setMac("体温设备读EPPOM错误");
                    tptData.setMeasureState(HealthMeasureState.ERROR);
                    break;
                }
                
                isError = false;
                break;
                
            default:
                // Any other byte 4 is never treated as an error.
                isError = false;
                break;
        }        
        
        return isError;        
    }
    
    /**
     * Builds text from "0" plus each byte from index 4 up to, but not including, the last two,
     * each taken as a char; a second-to-last byte of 'F' means Fahrenheit. For "^000" + "36.5" +
     * "C" + one more byte, the text is "036.5" and the result is 36.5. A Fahrenheit "98.6" becomes
     * (98.6 − 32) / 1.8, shown as 37.0.
     */
    private static float parseTemperature(byte[] frame)
    {        
        // When no digit bytes sit between index 4 and the last two bytes, the text is just this
        // "0".
        StringBuilder tmpStrBuilder = new StringBuilder("0");
        for (int i = 4; i < frame.length - 2; i++)
        {
            tmpStrBuilder.append(String.format("%c", frame[i]));
        }
        
        String mAsciiValue = tmpStrBuilder.toString();
        // Any byte other than 'F' in this position is read as Celsius.
        boolean isCelsius = (frame[frame.length - 2] == 'F') ? false : true;

        float c = NumberUtils.toFloat(mAsciiValue);
        if(!isCelsius)
        {
            // 华氏度转换为摄氏度
            c = (float) ((c - 32)/1.8);
            // Fahrenheit results are rounded to one decimal by formatting; Celsius text is parsed
            // as sent.
            return NumberUtils.toFloat(String.format("%.1f", c));
        }
        
        return NumberUtils.toFloat(mAsciiValue);     
    }
    
    public final BTTptData parseTpt(byte[] data) 
    {
        if (null == tptData) 
        { 
            tptData = new BTTptData(); 
        }

        if (0x5E == data[0])
        {
            // Any other second or third byte leaves the entity as it was and still returns it.
            if (0x30 == data[1] && 0x30 == data[2])
            {
                switch (data[3])
                {
                    case 0x30:
                        // The index is set before handleError runs, so an error packet also
                        // records which reading it belongs to.
                        tptData.setIndex(1);
                        if (0x30 == data[3])
                        {
                            if (!handleError(data))
                            {
                                tptData.setTemperature(parseTemperature(data));
                                tptData.markFlagged();
                                tptData.setTypeSpecial();  
                                tptData.resetMeasureStatus(); 
                                tptData.setConnectionStatusDone();
                                tptData.setTime("13@0");
                                tptData.setMeasureState(HealthMeasureState.NOMAL);
                            }
                        }                      
                        break;
                        
                    case 0x31:
                        tptData.setIndex(2);
                        if (0x31 == data[3])
                        {
                            if (!handleError(data))
                            {
                                tptData.setSurfaceTemperature(parseTemperature(data));
                                tptData.markFlagged();      
                                tptData.setTypeSpecial();  
                                tptData.resetMeasureStatus(); 
                                tptData.setConnectionStatusDone();
                                tptData.setTime("13@0");
                                tptData.setMeasureState(HealthMeasureState.NOMAL);                                
                            }
                        }
                        break;
                        
                    default:
                        break;
                } 
                
            } 
            else if(0x30 == data[1]) 
            {
                
            }
        }
        else 
        {
            // Unlike other unrecognised input, a wrong first byte returns null instead of the
            // entity.
            return null;
        }
        
        return tptData;        
    }
}
