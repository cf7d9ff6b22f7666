/*
 * Fills and clears the four view fields of the policy row holder: bind looks up each id in the
 * source view and casts the result into the matching holder field, and unbind sets the same fields
 * back to null.
 */
package com.fendavan.tongle.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fendavan.tongle.R;

public class PolicyInfoAdapter$ViewHolder$$ViewBinder<T extends PolicyInfoAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the row, so once bind returns, every
    // field holds a view of the cast type.
    view = finder.findRequiredView(source, R.id.tv_buid_time, "field 'tv_buid_time'");
    target.tv_buid_time = finder.castView(view, R.id.tv_buid_time, "field 'tv_buid_time'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_from, "field 'tv_from'");
    target.tv_from = finder.castView(view, R.id.tv_from, "field 'tv_from'");
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'iv_logo'");
    target.iv_logo = finder.castView(view, R.id.iv_logo, "field 'iv_logo'");
  }

  @Override public void unbind(T target) {
    target.tv_buid_time = null;
    target.tv_name = null;
    target.tv_from = null;
    target.iv_logo = null;
  }
}
