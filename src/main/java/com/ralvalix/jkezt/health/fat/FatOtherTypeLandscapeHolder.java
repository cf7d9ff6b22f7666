/*
 * Caches the label and icon views of one FatOtherTypeLandscapeAdapter row.
 */
package com.ralvalix.jkezt.health.fat;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Class com.ralvalix.jkezt.health.fat.FatOtherTypeLandscapeHolder
 *
 */
final class FatOtherTypeLandscapeHolder {

    /**
     * 数值名称 数值图标
     */
	TextView name;
	ImageView icon;
}
