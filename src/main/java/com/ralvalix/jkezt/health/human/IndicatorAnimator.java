package com.ralvalix.jkezt.health.human;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.utils.NumberUtils;

/**
 * The class encapsulates the indicator animation.
 */
public final class IndicatorAnimator
{
	/** Start left border. */
	private static int startLeft = 0;
	
	/** Start right border. */
	private static int startRight = 0;
	
	/** Start top border. */
	private static int startTop = 0;
	
	/** Start bottom border. */
	private static int startBottom = 0;
	
	/** Normal segment 1 region width. */
	private static double segment1Width = 0;
	
	/** Normal segment 2 region width. */
	private static double segment2Width = 0;
	
	/** Normal segment 3 region width. */
	private static double segment3Width = 0;
	
	/** Normal segment 4 region width. */
	private static double segment4Width = 0;
	
	/** The position of segment 1 start. */
	private static double segment1Left = 0;
	
	/** The position of segment 2 start. */
	private static double segment2Left = 0;
	
	/** The position of segment 3 start. */
	private static double segment3Left = 0;
	
	/** The position of segment 4 start. */
	private static double segment4Left = 0;
	
	/** Main view left border. */
	private static int viewLeft;
	
	/** Main view right border. */
	private static int viewRight;
	
	/**
	 * Show value difference.
	 * @param weightValue Current value.
	 * @param lastWeightValue Last value.
	 * @param arrow Arrow image view.
	 * @param difference Difference value.
	 */
	public static void showWeightDiff(final float weightValue,
										final float lastWeightValue,
										final ImageView arrow,
										final TextView difference)
	{
		
		// The arrow shows the direction and the text shows the absolute difference. When the
		// values are equal, the text shows a zero difference.
		if (weightValue > lastWeightValue)
		{
			arrow.setBackgroundResource(R.drawable.ls_jkez_scale_arrow_up);
			difference.setText(
					new StringBuilder(
							String.valueOf(NumberUtils.format(weightValue
									- lastWeightValue)))
							.append(" kg").toString());
		}
		else if (weightValue < lastWeightValue)
		{
			arrow.setBackgroundResource(R.drawable.ls_jkez_scale_arrow_down);
			difference.setText(
					new StringBuilder(
							String.valueOf(NumberUtils.format(lastWeightValue
									- weightValue)))
							.append(" kg").toString());
		}
		else
		{
			
			arrow.setBackgroundResource(R.drawable.ls_jkez_scale_arrow_level);
			difference.setText(
					new StringBuilder(String.valueOf(NumberUtils.format(weightValue
							- lastWeightValue))).append(" kg")
							.toString());
		}
	}
	
	/**
	 * Rotate the arrow view.
	 * @param toDegrees Target degrees.
	 * @param arrow Arrow image view.
	 */
	public static void rotateArrow(final float toDegrees,
			final ImageView arrow)
	{
		// Rotates about the view centre from 0 to toDegrees over 2 s with a bounce. fillAfter
		// keeps the final angle after the animation ends.
		final AnimationSet set = new AnimationSet(true);
		final RotateAnimation rotate = new RotateAnimation(0, toDegrees,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		set.addAnimation(rotate);
		rotate.setDuration(2000);
		set.setFillAfter(true);
		set.setInterpolator(new BounceInterpolator());
		arrow.startAnimation(set);
	}
	
	/**
	 * Method for moving the indicator.
	 * @param indicator Indicator image view.
	 * @param yValue Value to indicate; segments split at 18.5, 24 and 28.
	 */
	public static void layoutIndicator(final ImageView indicator,
			final float yValue)
	{
		double left = 0;
		double right = 0;
		
		// Four bands: below 18.5, 18.5 to 24, 24 to 28, and 28 up to 50. They fill 3/8, 2/8, 2/8
		// and 1/8 of the view width, and each maps linearly inside its band.
		if (yValue < 18.5)
		{
			
			// Example: 9.25 is halfway through the first band, so left = segment1Left + 0.5 ×
			// segment1Width.
			left = segment1Left + segment1Width * yValue / 18.5;
		}
		else if ((yValue >= 18.5)
				&& yValue < 24.0f)
		{
			
			left = segment2Left + segment2Width
					* (yValue - 18.5) / 5.5;
		}
		else if ((yValue >= 24.0f)
				&& (yValue < 28.0f))
		{
			
			left = segment3Left + segment3Width
					* (yValue - 24.0f) / 4.0;
		}
		else if (yValue >= 28.0f)
		{
			
			// The last band spans 28 to 50; values above 50 land past its right end.
			left = segment4Left + segment4Width
					* (yValue - 28.0f) / 22.0;
		}
		
		// Past the view's right edge, the indicator is clamped to 20 px before the end of the last
		// band.
		if (left >= viewRight)
		{
			left = segment4Left + segment4Width - 20;
		}
		
		// Keeps the indicator's original width; only the horizontal position changes.
		right = startRight - startLeft + left;
		
		// Top and bottom stay as captured by initIndicatorBounds. If that has not run, all bounds
		// are 0.
		indicator.layout((int) left, startTop, (int) right, startBottom);
	}
	
	/**
	 * Initialize indicator boundaries.
	 * @param main Main view.
	 * @param indicator Indicator.
	 */
	public static void initIndicatorBounds(final ImageView main,
			final ImageView indicator)
	{
		
		// The captured bounds and the main view's edges are each relative to their own parent.
		// Positions only line up when both views share a coordinate origin.
		startLeft = indicator.getLeft();
		startTop = indicator.getTop();
		startRight = indicator.getRight();
		startBottom = indicator.getBottom();
		
		viewLeft = main.getLeft();
		viewRight = main.getRight();
		
		// Integer division happens before conversion to double. Example: width 803 gives 301, 200,
		// 200 and 100, which sum to 801.
		segment1Width = (viewRight - viewLeft) * 3 / 8;
		segment2Width = (viewRight - viewLeft) * 2 / 8;
		segment3Width = (viewRight - viewLeft) * 2 / 8;
		segment4Width = (viewRight - viewLeft) * 1 / 8;
		
		// Band starts are cumulative from the main view's left edge.
		segment1Left = viewLeft;
		segment2Left = segment1Left + segment1Width;
		segment3Left = segment2Left + segment2Width;
		segment4Left = segment3Left + segment3Width;
	}
}
