/*
 * Holds one decoded reading from the ear thermometer: a state code, a float value, a message and
 * four step fields. ParseDataTask reads only getState and getValue to choose the status text.
 */
package com.ralvalix.jkezt.health.ear;

import java.io.Serializable;

/**
 * 耳温仪传入数据
 */
public class EarData implements Serializable {

    public final int getState() {
        return state;
    }

    public final void setValue(float value) {
        this.value = value;
    }

    public final void setState(int state) {
        this.state = state;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    /**
     * stepC moves from its default of 1 to 2, and markStepD below moves stepD from 1 to 6.
     */
    public final void markStepC() {
        this.stepC = 2;
    }

    public final void markStepD() {
        this.stepD = 6;
    }

    public final void markStepE() {
        this.stepE = 1;
    }

    public final void markStepF() {
        this.stepF = 1;
    }

    private int state; //状态  0: 测量数据返回  1: 已连接  2: 测量准备  3: 测量中
    private float value;      //测量值
    private String message;   //消息
    private int stepC;
    private int stepD;
    private int stepE;
    private int stepF;

    public final float getValue() {
        return value;
    }

    /**
     * A new reading starts in state 0 with value 0.0 and every step field at 1.
     */
    public EarData() {

        this.state = 0;
        this.stepC = 1;
        this.stepD = 1;
        this.stepE = 1;
        this.stepF = 1;
    }
}
