/*
 * Binds the three TextViews of a record row (name, time and content) from a row view to a holder,
 * failing with the quoted description if any ID is missing. unbind clears those same three fields.
 */
package com.fendavan.tongle.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendavan.tongle.R;

public class HealthRecordActivity$HealthRecordAdapter$ViewHolder$$ViewBinder<T extends HealthRecordActivity.HealthRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_what, "field 'tv_what'");
    target.tv_what = finder.castView(view, R.id.tv_what, "field 'tv_what'");
  }

  @Override
  public void unbind(T target) {
    target.tv_name = null;
    target.tv_time = null;
    target.tv_what = null;
  }
}
