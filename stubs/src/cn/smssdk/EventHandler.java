/*
 * Stand-in for MobTech SMSSDK (stubs/): the callback the app registers.
 */
package cn.smssdk;

public class EventHandler {

    public void afterEvent(int event, int result, Object data) {
    }
}
