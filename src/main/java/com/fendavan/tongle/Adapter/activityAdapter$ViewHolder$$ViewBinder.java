/*
 * Connects the six views of an activity row to its holder: bind finds each id in the source view,
 * casts the view to the field's type and stores it, and unbind nulls all six fields.
 */
package com.fendavan.tongle.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fendavan.tongle.R;

public class activityAdapter$ViewHolder$$ViewBinder<T extends activityAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // A missing id makes bind throw, so the row layout must keep every id listed here, each with a
    // view type that fits its field.
    view = finder.findRequiredView(source, R.id.iv_banner, "field 'iv_banner'");
    target.iv_banner = finder.castView(view, R.id.iv_banner, "field 'iv_banner'");
    view = finder.findRequiredView(source, R.id.tv_what, "field 'tv_what'");
    target.tv_what = finder.castView(view, R.id.tv_what, "field 'tv_what'");
    view = finder.findRequiredView(source, R.id.tv_adress, "field 'tv_adress'");
    target.tv_adress = finder.castView(view, R.id.tv_adress, "field 'tv_adress'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_statues, "field 'tv_statues'");
    target.tv_statues = finder.castView(view, R.id.tv_statues, "field 'tv_statues'");
    view = finder.findRequiredView(source, R.id.tv_buid_time, "field 'tv_buid_time'");
    target.tv_buid_time = finder.castView(view, R.id.tv_buid_time, "field 'tv_buid_time'");
  }

  /**
   * Only the holder's references are cleared; the views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.iv_banner = null;
    target.tv_what = null;
    target.tv_adress = null;
    target.tv_name = null;
    target.tv_statues = null;
    target.tv_buid_time = null;
  }
}
