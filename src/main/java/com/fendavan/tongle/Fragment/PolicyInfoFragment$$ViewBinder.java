/*
 * Connects PolicyInfoFragment to its inflated layout. bind looks up each view by id, stores the
 * ones the fragment keeps as fields, and sends clicks on the back button, the right button and the
 * four tab views to the fragment's methods. unbind clears the stored field references.
 */
package com.fendavan.tongle.Fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendavan.tongle.R;

public class PolicyInfoFragment$$ViewBinder<T extends PolicyInfoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through finder with source as the root. The description string is what the
   * failure message names when an id is missing or the view has another type, so a layout without
   * any of these ids stops binding at that step.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'back'");
    target.rl_back = finder.castView(view, R.id.rl_back, "field 'rl_back'");
    // ButterKnife's debouncing listener drops a second click that comes in the same short window,
    // so a fast double tap calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rl_right' and method 'right'");
    target.rl_right = finder.castView(view, R.id.rl_right, "field 'rl_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.right();
      }
    });
    view = finder.findRequiredView(source, R.id.im_bottonImage, "field 'cursor'");
    target.cursor = finder.castView(view, R.id.im_bottonImage, "field 'cursor'");
    view = finder.findRequiredView(source, R.id.vp_Pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.vp_Pager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The four tab labels are bound only for clicks and are never stored as fields, which is why
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_tab1, "method 'tab1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tab1();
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
    view = finder.findRequiredView(source, R.id.tv_tab0, "method 'tab0'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tab0();
      }
    });
  }

  @Override public void unbind(T target) {
    target.rl_back = null;
    target.rl_right = null;
    target.cursor = null;
    target.mPager = null;
    target.title = null;
  }
}
