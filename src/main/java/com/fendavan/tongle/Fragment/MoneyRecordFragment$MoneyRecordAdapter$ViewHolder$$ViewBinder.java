/*
 * Fills the row holder's three text fields from one list-row view by looking each up by id and
 * casting it, and clears them again on unbind. The adapter's ViewHolder constructor triggers this
 * bind once for each newly inflated row.
 */
package com.fendavan.tongle.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fendavan.tongle.R;

public class MoneyRecordFragment$MoneyRecordAdapter$ViewHolder$$ViewBinder<T extends com.fendavan.tongle.Fragment.MoneyRecordFragment.MoneyRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
  }

  /**
   * Only the three holder fields are nulled here; the row view is left alone.
   */
  @Override public void unbind(T target) {
    target.tv_name = null;
    target.tv_money = null;
    target.tv_time = null;
  }
}
