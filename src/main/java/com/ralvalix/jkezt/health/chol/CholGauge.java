/*
 * Animates a CholView toward a cholesterol value. The constructor gives the view a maximum of 6.2
 * and the colors for the value, and it creates a CholGaugeThread but does not start it. Starting
 * that thread runs animate(), which raises progress in 20 steps, 30 ms apart.
 */
package com.ralvalix.jkezt.health.chol;

public final class CholGauge
{

    public CholGauge(CholView cholview, float value, float f1, float f2)
    {
        animator = new CholGaugeThread(this);
        maxValue = 6.2F;
        progress = 0.0F;
        cholview.setMax(maxValue);
        cholview.setValueToColors(value);
        view = cholview;
        this.value = value;
        pivotX = f1;
        pivotY = f2;
    }

    final synchronized void animate()
    {
        // Progress is never reset, so each run continues from the last total. In the general
        // branch the step is value/10; e.g. value 3.0 adds 0.3 per step and reaches 6.0 against a
        // maximum of 6.2.
        for (int i = 0; i < 20; i++)
        {
            if (value == 6.2D)
            {
                progress = (float)((double)progress + 0.62D);
                view.setMax(maxValue);
                view.setProgress(progress, pivotX, pivotY);
            } else
            if (value > 6.2D)
            {
                progress = (float)((double)progress + 33.5D);
                view.setMax(335F);
                view.setProgress(progress, pivotX, pivotY);
            } else
            if (value == 0.0F)
            {
                progress = (float)((double)progress + 36D);
                view.setMax(360F);
                view.setProgress(progress, pivotX, pivotY);
            } else
            {
                progress = (float)((double)progress + (double)value / 10D);
                view.setMax(maxValue);
                view.setProgress(progress, pivotX, pivotY);
            }
            try
            {
                Thread.sleep(30L);
            }
            catch (InterruptedException interruptedexception)
            {
                // An interrupt is only printed, and the loop carries on with the remaining steps.
                interruptedexception.printStackTrace();
            }
        }

    }

    public final int getStatusColor()
    {
        return view.getColor();
    }

    public final String getStatusText()
    {
        return view.getLabel();
    }

    public CholGaugeThread animator;
    private CholView view;
    private float value;
    private float pivotX;
    private float pivotY;
    private float maxValue;
    private float progress;
}
