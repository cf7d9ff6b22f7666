/*
 * Connects TravelListActvity to its inflated layout. bind finds the title, the right button, the
 * list and the back button by id, stores each one in the matching field, and sends clicks on the
 * two buttons to right() and back(). unbind clears those four fields.
 */
package com.fendavan.tongle.Fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendavan.tongle.R;

public class TravelListActvity$$ViewBinder<T extends TravelListActvity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each finder call fails with its description string if the id is missing from the layout or the
   * view has another type, so all four of these views must exist in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rl_right' and method 'right'");
    target.rl_right = finder.castView(view, R.id.rl_right, "field 'rl_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.right();
      }
    });
    view = finder.findRequiredView(source, R.id.lv_activity, "field 'lv_activity'");
    target.lv_activity = finder.castView(view, R.id.lv_activity, "field 'lv_activity'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'back'");
    target.rl_back = finder.castView(view, R.id.rl_back, "field 'rl_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.rl_right = null;
    target.lv_activity = null;
    target.rl_back = null;
  }
}
