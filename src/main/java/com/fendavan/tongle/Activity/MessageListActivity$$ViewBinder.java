/*
 * Binds a MessageListActivity's views from a layout source and releases them again. bind looks up
 * each view by resource id through the Finder, casts it into the matching field on the target, and
 * gives rl_back a click listener that calls target.back(). unbind sets the same four fields to
 * null, so the target stops holding the views.
 */
package com.fendavan.tongle.Activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendavan.tongle.R;

public class MessageListActivity$$ViewBinder<T extends MessageListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'");
    target.tv_nodata = finder.castView(view, R.id.tv_nodata, "field 'tv_nodata'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The description names both the field and the back method, because this one view feeds a
    // field and a click handler; ButterKnife puts it in the error it raises when the id is
    // missing.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'back'");
    target.rl_back = finder.castView(view, R.id.rl_back, "field 'rl_back'");
    // DebouncingOnClickListener drops repeat clicks that come close together, so a fast double tap
    // runs back() once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.lv_serviceRecord, "field 'lv_serviceRecord'");
    target.lv_serviceRecord = finder.castView(view, R.id.lv_serviceRecord, "field 'lv_serviceRecord'");
  }

  /**
   * Only the fields are cleared; the click listener stays on the rl_back view itself.
   */
  @Override public void unbind(T target) {
    target.tv_nodata = null;
    target.title = null;
    target.rl_back = null;
    target.lv_serviceRecord = null;
  }
}
