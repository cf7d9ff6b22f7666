/*
 * PromptBox callback shown after a successful feedback submit: onPull finishes the FeedBack screen
 * without a transition, and onRelease leaves it open.
 */
package com.ralvalix.jkezt.leftmenu.setting;

import com.ralvalix.jkezt.nozzle.PullListener;

final class FeedBackCloseCallback implements PullListener {

    final FeedBack feedBack;

    FeedBackCloseCallback(FeedBack feedBack){
        this.feedBack = feedBack;
    }


    @Override
    public void onRelease() {

    }

    @Override
    public void onPull() {
        this.feedBack.finish();
    }
}
