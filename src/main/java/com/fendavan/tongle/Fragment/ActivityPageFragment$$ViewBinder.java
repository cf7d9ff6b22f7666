/*
 * Binds lv_activity from the source view into ActivityPageFragment and fails if that id is absent.
 * unbind clears the field so the fragment stops referencing the ListView.
 */
package com.fendavan.tongle.Fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fendavan.tongle.R;

public class ActivityPageFragment$$ViewBinder<T extends ActivityPageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_activity, "field 'lv_activity'");
    target.lv_activity = finder.castView(view, R.id.lv_activity, "field 'lv_activity'");
  }

  @Override public void unbind(T target) {
    target.lv_activity = null;
  }
}
