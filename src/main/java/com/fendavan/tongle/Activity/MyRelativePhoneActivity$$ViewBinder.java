/*
 * Binds the relative-phone fragment's layout views to its fields, wires two click handlers, and
 * clears those fields on unbind.
 */
package com.fendavan.tongle.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendavan.tongle.R;

public class MyRelativePhoneActivity$$ViewBinder<T extends MyRelativePhoneActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up with findRequiredView, which fails with the quoted description if the
   * view is missing, then cast to the field's type. The rl_back and tv_details_info views also get
   * handlers.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'back'");
    target.rl_back = finder.castView(view, R.id.rl_back, "field 'rl_back'");
    // DebouncingOnClickListener drops repeated taps that arrive before the current click is
    // handled, so back() runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_details_info, "field 'tv_details_info' and method 'add'");
    target.tv_details_info = finder.castView(view, R.id.tv_details_info, "field 'tv_details_info'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.add();
      }
    });
    view = finder.findRequiredView(source, R.id.lv_msg, "field 'lv_msg'");
    target.lv_msg = finder.castView(view, R.id.lv_msg, "field 'lv_msg'");
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'");
    target.tv_nodata = finder.castView(view, R.id.tv_nodata, "field 'tv_nodata'");
  }

  /**
   * Nulls the same five fields that bind set, so the target must not touch them after unbinding.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.rl_back = null;
    target.tv_details_info = null;
    target.lv_msg = null;
    target.tv_nodata = null;
  }
}
