/*
 * Builds two things for the body-fat screens: a bouncing rotation of an image, and the eight-byte
 * start command sent to a scale from the current user's profile. The rotation turns about the
 * image's centre for two seconds and keeps its end angle. The command is a fixed first byte, a sex
 * flag, age and height, a fixed byte, then a checksum byte.
 */
package com.ralvalix.jkezt.health.fat;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.utils.NumberUtils;

public final class FatAnimationUtils {
    private static int unusedCounterA = 0;
    private static int unusedCounterB = 0;
    private static int unusedCounterC = 0;
    private static int unusedCounterD = 0;
    private static double unusedValueE = 0.0D;
    private static double unusedValueF = 0.0D;
    private static double unusedValueG = 0.0D;
    private static double unusedValueH = 0.0D;
    private static double unusedValueI = 0.0D;
    private static double unusedValueJ = 0.0D;
    private static double unusedValueK = 0.0D;
    private static double unusedValueL = 0.0D;

    public static void rotateImage(float angle, ImageView imageView) {
        AnimationSet animSet = new AnimationSet(true);
        // A pivot of 0.5 relative to the view itself puts the rotation centre in the middle of the
        // image.
        RotateAnimation rotateAnim = new RotateAnimation(0.0F, angle, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        animSet.addAnimation(rotateAnim);
        rotateAnim.setDuration(2000L);
        // Without fill-after the image would jump back to its start angle once the two seconds
        // end.
        animSet.setFillAfter(true);
        animSet.setInterpolator(new BounceInterpolator());
        imageView.startAnimation(animSet);
    }

    public static byte[] buildScaleStartCommand() {
        byte[] tmpData = new byte[8];
        byte[] dataArray = new byte[6];
        tmpData[0] = -15;
        tmpData[1] = 0;

        // Only a sex value of 1 sets the flag; any other value, including unknown ones, sends 0.
        if (1 == AppConfig.CurrentUser.getSex()) {
            tmpData[2] = 1;
        } else {
            tmpData[2] = 0;
        }
        tmpData[3] = 0;
        // The byte casts keep only the low eight bits, so a height of 180 is stored as -76, which
        // has the same bits as 0xB4.
        tmpData[4] = ((byte) AppConfig.CurrentUser.getAge());
        tmpData[5] = ((byte) AppConfig.CurrentUser.getHeight());

        tmpData[6] = 1;

        // Checksum is computed over bytes 1..6
        dataArray[0] = tmpData[1];
        dataArray[1] = tmpData[2];
        dataArray[2] = tmpData[3];
        dataArray[3] = tmpData[4];
        dataArray[4] = tmpData[5];
        dataArray[5] = tmpData[6];

        // Byte 0 is left out of the checksum, and the checksum result is cut down to one byte.
        tmpData[7] = ((byte) NumberUtils.checksum(dataArray));
        return tmpData;
    }
}
