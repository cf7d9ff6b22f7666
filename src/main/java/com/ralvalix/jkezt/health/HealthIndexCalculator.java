/*
 * Turns body measurements into small integer levels using fixed threshold tables. Most methods
 * pick the table by the current user's sex, and some also by age, height or weight, all read from
 * AppConfig.CurrentUser on every call, so that user must be set first. A sex of 1 selects one
 * table and any other value selects the other. Each method is static and independent, and 0 means
 * no band matched; for the float inputs this mostly happens with NaN, since every comparison with
 * NaN is false.
 */
package com.ralvalix.jkezt.health;

import com.ralvalix.jkezt.configure.AppConfig;

/**
 * 健康指标区间计算工具类 用于根据各项身体指标计算对应的健康等级/风险区间
 */
public final class HealthIndexCalculator {

	/**
	 * 按当前用户的性别与年龄返回等级 1-3，不在任何区间时返回 0
	 */
	public static int getBmrLevel(float bmr) {
		int gender = AppConfig.CurrentUser.getSex();
		int age = AppConfig.CurrentUser.getAge();

		if (gender == 1) {
			// The age bands are at most 29 (including zero and negative ages), 30-49, 50-69 and
			// over 69, so every int age lands in one; the last two share the same threshold.
			if (age <= 29) {
				// Level 2 needs exact equality after float-to-double widening. 24.0f and 21.5f can
				// match. No float equals 22.3f, 23.6f, 21.7f or 20.7f, so those bands only ever
				// return 1 or 3.
				if (bmr < 24.0f)
					return 1;
				if (bmr == 24.0f)
					return 2;
				// For sex 1 and age 25, a value of 23 gives 1 and 25 gives 3.
				if (bmr > 24.0f)
					return 3;
			} else if ((age <= 49) && (age >= 30)) {
				if (bmr < 22.3f)
					return 1;
				if (bmr == 22.3f)
					return 2;
				if (bmr > 22.3f)
					return 3;
			} else if ((age <= 69) && (age >= 50)) {
				if (bmr < 21.5f)
					return 1;
				if (bmr == 21.5f)
					return 2;
				if (bmr > 21.5f)
					return 3;
			} else if (age > 69) {
				if (bmr < 21.5f)
					return 1;
				if (bmr == 21.5f)
					return 2;
				if (bmr > 21.5f)
					return 3;
			}
		} else {
			if (age <= 29) {
				if (bmr < 23.6f)
					return 1;
				if (bmr == 23.6f)
					return 2;
				if (bmr > 23.6f)
					return 3;
			} else if ((age <= 49) && (age >= 30)) {
				if (bmr < 21.7f)
					return 1;
				if (bmr == 21.7f)
					return 2;
				if (bmr > 21.7f)
					return 3;
			} else if ((age <= 69) && (age >= 50)) {
				if (bmr < 20.7f)
					return 1;
				if (bmr == 20.7f)
					return 2;
				if (bmr > 20.7f)
					return 3;
			} else if (age > 69) {
				if (bmr < 20.7f)
					return 1;
				if (bmr == 20.7f)
					return 2;
				if (bmr > 20.7f)
					return 3;
			}
		}

		// Reached only when bmr is NaN: the age bands cover every int, and <, == and > together
		// cover every other float.
		return 0;
	}

	/**
	 * 按当前用户的性别返回等级 1-3，不在任何区间时返回 0
	 */
	public static int getMoistureLevel(float moisture) {
		// Both tables include their bounds in level 2, e.g. 55 and 65 for sex 1; a value of 50
		// gives 1 for sex 1 but 2 for anyone else.
		int gender = AppConfig.CurrentUser.getSex();

		if (gender == 1) {
			if (moisture < 55.0f)
				return 1;
			else if ((moisture >= 55.0f) && (moisture <= 65.0f))
				return 2;
			else if (moisture > 65.0f)
				return 3;
		} else {
			if (moisture < 45.0f)
				return 1;
			else if ((moisture >= 45.0f) && (moisture <= 60.0f))
				return 2;
			else if (moisture > 60.0f)
				return 3;
		}

		// Reached only for NaN, as the three tests cover every other float.
		return 0;
	}

	/**
	 * 按当前用户的性别与年龄返回等级 1-5，不在任何区间时返回 0
	 */
	public static int getFatLevel(float bodyFatPercent) {
		// Ages under 18, and values below 5 or of 46 and above, return 0.
		int gender = AppConfig.CurrentUser.getSex();
		int age = AppConfig.CurrentUser.getAge();
		bodyFatPercent = (float) Math.floor(bodyFatPercent); // bands are whole percents: 10.5 is in 5-10

		// Worked example: sex 1, age 30, input 17.9 floors to 17 and falls in 17-21, giving 3; age
		// 45 with the same input falls in 12-17 and gives 2.
		if (gender == 1) {
			if ((age >= 18) && (age <= 39)) {
				if ((bodyFatPercent >= 5.0f) && (bodyFatPercent <= 10.0f))
					return 1;
				if ((bodyFatPercent >= 11.0f) && (bodyFatPercent <= 16.0f))
					return 2;
				if ((bodyFatPercent >= 17.0f) && (bodyFatPercent <= 21.0f))
					return 3;
				if ((bodyFatPercent >= 22.0f) && (bodyFatPercent <= 26.0f))
					return 4;
				if ((bodyFatPercent >= 27.0f) && (bodyFatPercent <= 45.0f))
					return 5;
			} else if ((age >= 40) && (age <= 59)) {
				if ((bodyFatPercent >= 5.0f) && (bodyFatPercent <= 11.0f))
					return 1;
				if ((bodyFatPercent >= 12.0f) && (bodyFatPercent <= 17.0f))
					return 2;
				if ((bodyFatPercent >= 18.0f) && (bodyFatPercent <= 22.0f))
					return 3;
				if ((bodyFatPercent >= 23.0f) && (bodyFatPercent <= 27.0f))
					return 4;
				if ((bodyFatPercent >= 28.0f) && (bodyFatPercent <= 45.0f))
					return 5;
			} else if (age >= 60) {
				if ((bodyFatPercent >= 5.0f) && (bodyFatPercent <= 13.0f))
					return 1;
				if ((bodyFatPercent >= 14.0f) && (bodyFatPercent <= 19.0f))
					return 2;
				if ((bodyFatPercent >= 20.0f) && (bodyFatPercent <= 24.0f))
					return 3;
				if ((bodyFatPercent >= 25.0f) && (bodyFatPercent <= 29.0f))
					return 4;
				if ((bodyFatPercent >= 30.0f) && (bodyFatPercent <= 45.0f))
					return 5;
			}
		} else {
			// For any sex other than 1 the bands sit higher, e.g. age 45 with 23.7 floors to 23
			// and falls in 22-28, giving 2.
			if ((age >= 18) && (age <= 39)) {
				if ((bodyFatPercent >= 5.0f) && (bodyFatPercent <= 20.0f))
					return 1;
				if ((bodyFatPercent >= 20.0f) && (bodyFatPercent <= 27.0f))
					return 2;
				if ((bodyFatPercent >= 28.0f) && (bodyFatPercent <= 34.0f))
					return 3;
				if ((bodyFatPercent >= 35.0f) && (bodyFatPercent <= 39.0f))
					return 4;
				if ((bodyFatPercent >= 40.0f) && (bodyFatPercent <= 45.0f))
					return 5;
			} else if ((age >= 40) && (age <= 59)) {
				if ((bodyFatPercent >= 5.0f) && (bodyFatPercent <= 21.0f))
					return 1;
				if ((bodyFatPercent >= 22.0f) && (bodyFatPercent <= 28.0f))
					return 2;
				if ((bodyFatPercent >= 29.0f) && (bodyFatPercent <= 35.0f))
					return 3;
				if ((bodyFatPercent >= 36.0f) && (bodyFatPercent <= 40.0f))
					return 4;
				if ((bodyFatPercent >= 41.0f) && (bodyFatPercent <= 45.0f))
					return 5;
			} else if (age >= 60) {
				if ((bodyFatPercent >= 5.0f) && (bodyFatPercent <= 22.0f))
					return 1;
				if ((bodyFatPercent >= 23.0f) && (bodyFatPercent <= 29.0f))
					return 2;
				if ((bodyFatPercent >= 30.0f) && (bodyFatPercent <= 36.0f))
					return 3;
				if ((bodyFatPercent >= 37.0f) && (bodyFatPercent <= 41.0f))
					return 4;
				if ((bodyFatPercent >= 42.0f) && (bodyFatPercent <= 45.0f))
					return 5;
			}
		}

		return 0;
	}

	/**
	 * 根据两项血压值返回等级 1-5，低于下限或不在任何区间时返回 0
	 */
	public static int getBloodPressureLevel(int systolic, int diastolic) {
		// Either reading below its floor gives 0 even if the other is high, so 170/55 returns 0.
		if ((systolic < 80) || (diastolic < 60))
			return 0;

		// When the two readings fall in different bands, the higher band decides (100/95 gives 3).
		int sys = systolic <= 119 ? 1 : systolic <= 139 ? 2 : systolic <= 159 ? 3 : systolic <= 180 ? 4 : 5;
		int dia = diastolic <= 79 ? 1 : diastolic <= 89 ? 2 : diastolic <= 99 ? 3 : diastolic <= 109 ? 4 : 5;
		return Math.max(sys, dia);
	}

	/**
	 * 根据次数返回等级 1-4
	 */
	public static int getVisceralFatLevel(int visceralFat) {
		// Values of 1 or less, including zero and negatives, give level 1. Values of 2-9 give 2.
		if (visceralFat > 1) {
			// Within this branch the value is at least 2; 10-14 gives 3 and anything from 15 up
			// gives 4, e.g. 12 gives 3.
			if ((visceralFat > 0) && (visceralFat <= 9))
				return 2;
			else if ((visceralFat >= 10) && (visceralFat <= 14))
				return 3;
			else if (visceralFat > 14)
				return 4;
		} else {
			return 1;
		}

		return 0;
	}

	/**
	 * 按当前用户的性别与身高返回等级 1-3，不在任何区间时返回 0
	 */
	public static int getMuscleLevel(float muscle, int heightCm) {
		// Height picks the band: for sex 1 below 160, 160-170 and above 170 cm; otherwise below
		// 150, 150-160 and above 160 cm. Each band's level 2 range includes both its bounds.
		int gender = AppConfig.CurrentUser.getSex();

		if (gender == 1) {
			if (heightCm < 160) {
				if (muscle < 38.5d)
					return 1;
				else if ((muscle >= 38.5d) && (muscle <= 46.5d))
					return 2;
				else if (muscle > 46.5d)
					return 3;
			} else if ((heightCm <= 170) && (heightCm >= 160)) {
				// Example: 165 cm with 50 lies in 44-52.4 and gives 2, while 40 gives 1.
				if (muscle < 44.0f)
					return 1;
				else if ((muscle >= 44.0f) && (muscle <= 52.4d))
					return 2;
				else if (muscle > 52.4d)
					return 3;
			} else if (heightCm > 170) {
				if (muscle < 49.4d)
					return 1;
				else if ((muscle >= 49.4d) && (muscle <= 59.4d))
					return 2;
				else if (muscle > 59.4d)
					return 3;
			}
		} else {
			if (heightCm < 150) {
				if (muscle < 29.1d)
					return 1;
				else if ((muscle >= 29.1d) && (muscle <= 34.7d))
					return 2;
				else if (muscle > 34.7d)
					return 3;
			} else if ((heightCm <= 160) && (heightCm >= 150)) {
				if (muscle < 32.9d)
					return 1;
				else if ((muscle >= 32.9d) && (muscle <= 37.5d))
					return 2;
				else if (muscle > 37.5d)
					return 3;
			} else if (heightCm > 160) {
				if (muscle < 36.5d)
					return 1;
				else if ((muscle >= 36.5d) && (muscle <= 42.5d))
					return 2;
				else if (muscle > 42.5d)
					return 3;
			}
		}

		// Reached only when muscle is NaN, since the height bands cover every int.
		return 0;
	}

	/**
	 * 根据BMI返回等级 1-4（24 归入等级 3）
	 */
	public static int getBmiCategory(float bmi) {
		// Upper bounds are exclusive here, so 24.0 gives 3; 17 gives 1, 22 gives 2, 30 gives 4,
		// and NaN leaves the initial 0.
		int category = 0;

		if (bmi < 18.5d)
			category = 1;
		else if ((bmi >= 18.5d) && (bmi < 24.0f))
			category = 2;
		else if ((bmi >= 24.0f) && (bmi < 28.0f))
			category = 3;
		else if (bmi >= 28.0f)
			category = 4;

		return category;
	}

	/**
	 * 根据BMI返回等级 1-4（24 归入等级 2）
	 */
	public static int getBmiLevel(float bmi) {
		// Starts at 0, which NaN keeps. 24.0 passes both the level 2 and level 3 tests and the
		// first wins, giving 2; 24.1 gives 3.
		int level = 0;

		if (bmi < 18.5d)
			level = 1;
		else if ((bmi >= 18.5d) && (bmi <= 24.0f))
			level = 2;
		else if ((bmi >= 24.0f) && (bmi < 28.0f))
			level = 3;
		else if (bmi >= 28.0f)
			level = 4;

		return level;
	}

	/**
	 * 按当前用户的性别与第二个参数所在区间返回等级 1-3，不在任何区间时返回 0
	 */
	public static int getSkeletonLevel(float skeleton, float weight) {
		// For gender 1 the weight bounds 60 and 75 belong to the middle band. Otherwise
		// 45 and 60 do. Level 2 needs exact float equality, which 2.5 can meet but 2.9, 3.2, 1.8
		// and 2.2 cannot.
		int gender = AppConfig.CurrentUser.getSex();

		// Example: sex 1, weight 70 and skeleton 3.0 fall in the 60-75 band and exceed 2.9, giving
		// 3; skeleton 2.0 gives 1.
		if (gender == 1) {
			if (weight < 60.0f) {
				if (skeleton < 2.5f)
					return 1;
				if (skeleton == 2.5f)
					return 2;
				if (skeleton > 2.5f)
					return 3;
			} else if ((weight <= 75.0f) && (weight >= 60.0f)) {
				if (skeleton < 2.9f)
					return 1;
				if (skeleton == 2.9f)
					return 2;
				if (skeleton > 2.9f)
					return 3;
			} else if (weight > 75.0f) {
				if (skeleton < 3.2f)
					return 1;
				if (skeleton == 3.2f)
					return 2;
				if (skeleton > 3.2f)
					return 3;
			}
		} else {
			if (weight < 45.0f) {
				if (skeleton < 1.8f)
					return 1;
				if (skeleton == 1.8f)
					return 2;
				if (skeleton > 1.8f)
					return 3;
			} else if ((weight <= 60.0f) && (weight >= 45.0f)) {
				if (skeleton < 2.2f)
					return 1;
				if (skeleton == 2.2f)
					return 2;
				if (skeleton > 2.2f)
					return 3;
			} else if (weight > 60.0f) {
				if (skeleton < 2.5f)
					return 1;
				if (skeleton == 2.5f)
					return 2;
				if (skeleton > 2.5f)
					return 3;
			}
		}

		// Reached when skeleton or weight is NaN, because every test on NaN is false.
		return 0;
	}
}
