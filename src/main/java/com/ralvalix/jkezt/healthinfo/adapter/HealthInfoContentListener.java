/*
 * Receives one parsed health article, or an error without details.
 */
package com.ralvalix.jkezt.healthinfo.adapter;

import com.ralvalix.jkezt.healthinfo.view.HealthInfoData;

public interface HealthInfoContentListener
{
    void onSuccess(HealthInfoData item);

    void onError();
}
