/*
 * Binds the three view fields of the travel row holder by looking up each id in the source view
 * and casting it to the field's type, and unbind nulls the same three fields so the holder drops
 * its views.
 */
package com.fendavan.tongle.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fendavan.tongle.R;

public class TravelsAdapter$ViewHolder$$ViewBinder<T extends TravelsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // A lookup that finds no view for its id throws, so bind stops before the remaining fields are
    // set.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.iv_banner, "field 'iv_banner'");
    target.iv_banner = finder.castView(view, R.id.iv_banner, "field 'iv_banner'");
    view = finder.findRequiredView(source, R.id.tv_statues, "field 'tv_statues'");
    target.tv_statues = finder.castView(view, R.id.tv_statues, "field 'tv_statues'");
  }

  @Override public void unbind(T target) {
    target.tv_name = null;
    target.iv_banner = null;
    target.tv_statues = null;
  }
}
