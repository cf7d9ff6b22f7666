/*
 * Empty interface; implementing it adds no obligations.
 */
package com.ralvalix.jkezt.register;

public interface TimerTickListener {
}
