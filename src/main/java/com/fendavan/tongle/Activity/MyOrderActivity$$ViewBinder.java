/*
 * Binds the title, pager, back row and cursor image of MyOrderActivity to its fields, and connects
 * clicks on the back row and the four tab labels to its back and tab methods. bind must run on the
 * inflated layout before those fields are used. unbind clears the four fields but leaves the
 * listeners on the views.
 */
package com.fendavan.tongle.Activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendavan.tongle.R;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The view with id vp_Pager fills the field mPager, and im_bottonImage later fills cursor, so
    // the error strings name fields rather than ids.
    view = finder.findRequiredView(source, R.id.vp_Pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.vp_Pager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'back'");
    target.rl_back = finder.castView(view, R.id.rl_back, "field 'rl_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.im_bottonImage, "field 'cursor'");
    target.cursor = finder.castView(view, R.id.im_bottonImage, "field 'cursor'");
    // The tab labels are bound only to methods and hold no field to clear. Their listeners are
    // attached in the order tab0, tab2, tab3, tab1, and each click calls only its own method.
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
    view = finder.findRequiredView(source, R.id.tv_tab3, "method 'tab3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tab3();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tab1, "method 'tab1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tab1();
      }
    });
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.mPager = null;
    target.rl_back = null;
    target.cursor = null;
  }
}
