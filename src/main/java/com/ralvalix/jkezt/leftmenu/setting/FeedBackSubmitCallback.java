/*
 * Handles the feedback upload outcome. Each path first dismisses the loading dialog that the
 * submit listener showed. An error or CONNECT_600 then shows a failure toast. Any other state asks
 * through PromptBox whether to close the page.
 */
package com.ralvalix.jkezt.leftmenu.setting;

import android.widget.Toast;

import com.ralvalix.jkezt.PromptBox;
import com.ralvalix.jkezt.leftmenu.setting.feed.FeedBackListener;
import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

final class FeedBackSubmitCallback implements FeedBackListener {

    final FeedBack feedBack;

    FeedBackSubmitCallback(FeedBack feedBack){
        this.feedBack = feedBack;
    }
    
    @Override
    public void onError() {
        this.feedBack.loadingDialog.dismiss();
        Toast.makeText(this.feedBack, "提交失败", Toast.LENGTH_SHORT).show();
    }
    
    @Override
    public void onStateChanged(CONNECTSTATE connectstate) {
       // The dialog exists here because FeedBackSubmitListener creates it before calling send.
       this.feedBack.loadingDialog.dismiss();
        if (CONNECTSTATE.CONNECT_600 == connectstate) {
            Toast.makeText(this.feedBack, "提交失败", Toast.LENGTH_SHORT).show();
        } else {
            PromptBox.show(this.feedBack, "提示", "提交成功,是否关闭当前页面", new FeedBackCloseCallback(feedBack));
        }
    }
}
