/*
 * Binds the record fragment's title, list, back button and empty-state text by ID, casting each
 * found view to its field type. rl_back also gets a debounced click listener that ignores rapid
 * repeat taps and calls back(). unbind nulls all four fields so the fragment no longer holds the
 * views.
 */
package com.fendavan.tongle.Activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendavan.tongle.R;

public class HealthRecordActivity$$ViewBinder<T extends HealthRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.lv_serviceRecord, "field 'lv_serviceRecord'");
    target.lv_serviceRecord = finder.castView(view, R.id.lv_serviceRecord, "field 'lv_serviceRecord'");
    // The view is looked up once and serves two purposes: it is stored as the field and it
    // receives the listener. That is why the description mentions both the field and the method.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'back'");
    target.rl_back = finder.castView(view, R.id.rl_back, "field 'rl_back'");
    ((View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'");
    target.tv_nodata = finder.castView(view, R.id.tv_nodata, "field 'tv_nodata'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.lv_serviceRecord = null;
    target.rl_back = null;
    target.tv_nodata = null;
  }
}
