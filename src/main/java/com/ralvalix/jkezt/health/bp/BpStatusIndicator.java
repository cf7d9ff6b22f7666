/*
 * Maps a systolic and diastolic pair to one of six bands (low, ideal, normal, mild, moderate,
 * severe) and shows it through an icon, a label, a needle angle or a text color. It also drives a
 * spinning loading icon. setStatusView and setStatusTextColor test in the same order. Low is
 * checked first and returns early. Next come the bands that need both values in range, then
 * severe. Last comes a systolic-only fallback for pairs whose values fall in different bands. The
 * static animationCount is shared state that stops startRotateOnce from restarting its spin until
 * stopRotate or resetAnimationCount sets it back to 0.
 */
package com.ralvalix.jkezt.health.bp;

import android.graphics.Color;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvalix.jkezt.R;

public final class BpStatusIndicator {

	/**
	 * startRotateOnce starts a spin only while this is 0. Because it is public, a write from
	 * anywhere can block or re-enable the spin.
	 */
	public static int animationCount = 0;

	public static void resetAnimationCount() {
		animationCount = 0;
	}

	public static void setStatusView(int systolic, int diastolic,ImageView statusIcon, TextView statusDescriptor,ImageView needle) {
		// A low value on either side wins over every other band. For example, 150/55 shows low
		// because diastolic is under 60, and the return skips all later checks.
		if ((systolic < 80) || (diastolic < 60)) {
			// 低压
			statusIcon.setBackgroundResource(R.drawable.ls_jkez_bp_pic_low);
			// The tag records the same drawable id as the background, so the shown band can be
			// read back later through getTag.
			statusIcon.setTag(Integer.valueOf(R.drawable.ls_jkez_bp_pic_low));
			// Needle angles run from -112 for low to 112 for severe in steps of 44 to 46 degrees,
			// symmetric about zero.
			startRotateTo(needle, -112.0F);
			statusDescriptor.setText("偏低");
			return;
		}

		// 理想
		if (80 <= systolic && systolic <= 119 && 60 <= diastolic
				&& diastolic <= 79) {
			statusIcon.setBackgroundResource(R.drawable.ls_jkez_bp_pic_ideal);
			statusIcon.setTag(Integer.valueOf(R.drawable.ls_jkez_bp_pic_ideal));
			startRotateTo(needle, -66.0F);
			statusDescriptor.setText("理想");
			
		}
		// 正常
		else if (120 <= systolic && systolic <= 139 && 80 <= diastolic
				&& diastolic <= 89) {
			statusIcon.setBackgroundResource(R.drawable.ls_jkez_bp_pic_normal);
			statusIcon.setTag(Integer.valueOf(R.drawable.ls_jkez_bp_pic_normal));
			
			startRotateTo(needle, -22.0F);
			statusDescriptor.setText("正常");
		}
		// 轻度
		else if (140 <= systolic && systolic <= 159 && 90 <= diastolic
				&& diastolic <= 99) {
			statusIcon.setBackgroundResource(R.drawable.ls_jkez_bp_pic_mild);
			statusIcon.setTag(Integer.valueOf(R.drawable.ls_jkez_bp_pic_mild));
			
			startRotateTo(needle, 22.0F);
			statusDescriptor.setText("轻度");
		}
		// 中度
		else if (160 <= systolic && systolic <= 180 && 100 <= diastolic
				&& diastolic <= 109) {
			statusIcon.setBackgroundResource(R.drawable.ls_jkez_bp_pic_moderate);
			statusIcon.setTag(Integer.valueOf(R.drawable.ls_jkez_bp_pic_moderate));
			
			startRotateTo(needle, 66.0F);
			statusDescriptor.setText("中度");
		}

		// 重度
		else if (systolic > 180 || diastolic >= 110 ) {
			statusIcon.setBackgroundResource(R.drawable.ls_jkez_bp_pic_severe);
			statusIcon.setTag(Integer.valueOf(R.drawable.ls_jkez_bp_pic_severe));
			startRotateTo(needle, 112.0F);
			statusDescriptor.setText("重度");
		}
		// Values fall in different ranges: classify by the first value alone
		else{
			// 理想
			if (80 <= systolic && systolic <= 119) {
				// Fallback example: 130/75 matches no paired band and lands here, so systolic 130
				// selects normal. Every pair reaching this point has systolic between 80 and 180,
				// so one of the four branches always applies.
				statusIcon.setBackgroundResource(R.drawable.ls_jkez_bp_pic_ideal);
				statusIcon.setTag(Integer.valueOf(R.drawable.ls_jkez_bp_pic_ideal));
				startRotateTo(needle, -66.0F);
				statusDescriptor.setText("理想");
			}
			// 正常
			else if (120 <= systolic && systolic <= 139) {
				statusIcon.setBackgroundResource(R.drawable.ls_jkez_bp_pic_normal);
				statusIcon.setTag(Integer.valueOf(R.drawable.ls_jkez_bp_pic_normal));
				
				startRotateTo(needle, -22.0F);
				statusDescriptor.setText("正常");
			}
			// 轻度
			else if (140 <= systolic && systolic <= 159) {
				statusIcon.setBackgroundResource(R.drawable.ls_jkez_bp_pic_mild);
				statusIcon.setTag(Integer.valueOf(R.drawable.ls_jkez_bp_pic_mild));
				
				startRotateTo(needle, 22.0F);
				statusDescriptor.setText("轻度");
			}
			// 中度
			else if (160 <= systolic && systolic <= 180) {
				statusIcon.setBackgroundResource(R.drawable.ls_jkez_bp_pic_moderate);
				statusIcon.setTag(Integer.valueOf(R.drawable.ls_jkez_bp_pic_moderate));
				
				startRotateTo(needle, 66.0F);
				statusDescriptor.setText("中度");
			}
			
		}
	}

	/**
	 * Colors both views by band using exactly the same thresholds and branch order as
	 * setStatusView, so a range changed in one method must be changed in the other.
	 */
	public static void setStatusTextColor(int systolic, int diastolic,TextView firstText, TextView secondText) {
		
		
		if ((systolic < 80) || (diastolic < 60)) {
			firstText.setTextColor(Color.rgb(123, 200, 185));
			secondText.setTextColor(Color.rgb(123, 200, 185));
			return;
		}
		
		// 理想
		if (80 <= systolic && systolic <= 119 && 60 <= diastolic
				&& diastolic <= 79) {
			firstText.setTextColor(Color.rgb(6, 205, 76));
			secondText.setTextColor(Color.rgb(6, 205, 76));
			
		}
		// 正常
		else if (120 <= systolic && systolic <= 139 && 80 <= diastolic && diastolic <= 89) {
			firstText.setTextColor(Color.rgb(254, 212, 0));
			secondText.setTextColor(Color.rgb(254, 212, 0));
		}
		// 轻度
		else if (140 <= systolic && systolic <= 159 && 90 <= diastolic && diastolic <= 99) {
			firstText.setTextColor(Color.rgb(241, 141, 0));
			secondText.setTextColor(Color.rgb(241, 141, 0));
		}
		// 中度
		else if (160 <= systolic && systolic <= 180 && 100 <= diastolic && diastolic <= 109) {
			firstText.setTextColor(Color.rgb(230, 6, 67));
			secondText.setTextColor(Color.rgb(230, 6, 67));
		}
		
		// 重度
		else if (systolic > 180 || diastolic >= 110) {
			firstText.setTextColor(Color.rgb(167, 61, 146));
			secondText.setTextColor(Color.rgb(167, 61, 146));
		}
		// Values fall in different ranges: classify by the first value alone
		else{
			// 理想
			if (80 <= systolic && systolic <= 119) {
				// Same systolic-only fallback as setStatusView. For example, 150/85 fails the mild
				// pair because diastolic is under 90, and it is colored as mild here.
				firstText.setTextColor(Color.rgb(6, 205, 76));
				secondText.setTextColor(Color.rgb(6, 205, 76));
				
			}
			// 正常
			else if (120 <= systolic && systolic <= 139) {
				firstText.setTextColor(Color.rgb(254, 212, 0));
				secondText.setTextColor(Color.rgb(254, 212, 0));
			}
			// 轻度
			else if (140 <= systolic && systolic <= 159) {
				firstText.setTextColor(Color.rgb(241, 141, 0));
				secondText.setTextColor(Color.rgb(241, 141, 0));
			}
			// 中度
			else if (160 <= systolic && systolic <= 180) {
				firstText.setTextColor(Color.rgb(230, 6, 67));
				secondText.setTextColor(Color.rgb(230, 6, 67));
			}	
		}
	}

	/**
	 * Starts an endless 2-second linear spin about the view's center, but only while
	 * animationCount is 0. Later calls do nothing until stopRotate or resetAnimationCount clears
	 * the counter.
	 */
	public static void startRotateOnce(ImageView imageView) {
		if (0 == animationCount) {
			animationCount += 1;
			AnimationSet animationSet = new AnimationSet(true);
			RotateAnimation rotateAnimation = new RotateAnimation(0.0F,360.0F,Animation.RELATIVE_TO_SELF, 0.5F,Animation.RELATIVE_TO_SELF, 0.5F);
			
			animationSet.addAnimation(rotateAnimation);
			rotateAnimation.setDuration(2000L);
			rotateAnimation.setRepeatCount(Animation.INFINITE);
			rotateAnimation.setInterpolator(new LinearInterpolator());
			imageView.startAnimation(animationSet);
		}
		
	}

	/**
	 * Turns the view from 0 to the given angle over 2 seconds, and setFillAfter keeps it at that
	 * angle afterwards. Each call starts again from 0, not from the previous angle.
	 */
	public static void startRotateTo(ImageView imageView, float degrees) {
		AnimationSet animationSet = new AnimationSet(true);
		RotateAnimation rotateAnimation = new RotateAnimation(0.0F,degrees, Animation.RELATIVE_TO_SELF, 0.5F,Animation.RELATIVE_TO_SELF, 0.5F);
		animationSet.addAnimation(rotateAnimation);
		rotateAnimation.setDuration(2000L);
		rotateAnimation.setInterpolator(new LinearInterpolator());
		animationSet.setFillAfter(true);
		imageView.startAnimation(animationSet);
		
	}

	/**
	 * Zeroes the counter so startRotateOnce can run again, and clears whatever animation the given
	 * view holds, including a needle held by startRotateTo.
	 */
	public static void stopRotate(ImageView imageView) {
		animationCount = 0;
		imageView.clearAnimation();
	}
	
}
