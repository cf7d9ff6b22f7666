/*
 * When started, runs the owning gauge's animate() once on its own thread.
 */
package com.ralvalix.jkezt.health.chol;

public final class CholGaugeThread extends Thread
{
    final CholGauge gauge;

    public CholGaugeThread(CholGauge gauge)
    {
        super();
        this.gauge = gauge;
    }

    public final void run()
    {
        gauge.animate();
    }
}
