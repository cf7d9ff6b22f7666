/*
 * Binds the service-record fragment's views and its six click targets. tv_tab1 and rl_back get
 * both a field and a handler. tv_tab0, tv_tab2 and tv_tab3 are looked up only to attach handlers
 * that call tab0, tab2 and tab3, so they have no fields. The im_bottonImage view is stored in the
 * field cursor, and vp_Pager in mPager.
 */
package com.fendavan.tongle.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendavan.tongle.R;

public class MyServiceRecordActivity$$ViewBinder<T extends MyServiceRecordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a missing id fails binding with the quoted description
   * instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_details_info, "field 'tv_details_info'");
    target.tv_details_info = finder.castView(view, R.id.tv_details_info, "field 'tv_details_info'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.im_bottonImage, "field 'cursor'");
    target.cursor = finder.castView(view, R.id.im_bottonImage, "field 'cursor'");
    view = finder.findRequiredView(source, R.id.tv_tab1, "field 'tv_tab1' and method 'tab1'");
    target.tv_tab1 = finder.castView(view, R.id.tv_tab1, "field 'tv_tab1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tab1();
      }
    });
    view = finder.findRequiredView(source, R.id.vp_Pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.vp_Pager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'back'");
    target.rl_back = finder.castView(view, R.id.rl_back, "field 'rl_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    // The view is not kept, so unbind has nothing to clear for this tab.
    view = finder.findRequiredView(source, R.id.tv_tab3, "method 'tab3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tab3();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tab0, "method 'tab0'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tab0();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tab2, "method 'tab2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tab2();
      }
    });
  }

  /**
   * Clears only the six fields bind assigned. The listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.tv_details_info = null;
    target.title = null;
    target.cursor = null;
    target.tv_tab1 = null;
    target.mPager = null;
    target.rl_back = null;
  }
}
