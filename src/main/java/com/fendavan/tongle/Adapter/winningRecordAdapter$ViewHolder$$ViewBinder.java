/*
 * Binds and releases the four views of a winning-record row for the @Bind fields of
 * winningRecordAdapter.ViewHolder. bind looks up each id in the source view and casts it to the
 * field's type. unbind clears the same four fields so the holder no longer references the views.
 */
package com.fendavan.tongle.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendavan.tongle.R;

public class winningRecordAdapter$ViewHolder$$ViewBinder<T extends winningRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the source has no view with this id, and the quoted text names
    // the field in that failure.
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    target.tv_state = finder.castView(view, R.id.tv_state, "field 'tv_state'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_datetime, "field 'tv_datetime'");
    target.tv_datetime = finder.castView(view, R.id.tv_datetime, "field 'tv_datetime'");
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'iv_logo'");
    target.iv_logo = finder.castView(view, R.id.iv_logo, "field 'iv_logo'");
  }

  @Override public void unbind(T target) {
    target.tv_state = null;
    target.tv_name = null;
    target.tv_datetime = null;
    target.iv_logo = null;
  }
}
