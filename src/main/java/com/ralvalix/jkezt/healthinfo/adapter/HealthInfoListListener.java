/*
 * Receives the newly stored articles of one page, or a failure notice.
 */
package com.ralvalix.jkezt.healthinfo.adapter;

import com.ralvalix.jkezt.healthinfo.view.HealthInfoData;

import java.util.List;

public interface HealthInfoListListener
{
    void onSuccess(List<HealthInfoData> itemList);

    void onError();
}
