/*
 * Fills the target fragment's lv_msg field with the required list view found in source, where
 * ButterKnife fails if that view is absent.
 */
package com.fendavan.tongle.Fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fendavan.tongle.R;

public class NFinishFragment$$ViewBinder<T extends com.fendavan.tongle.Fragment.NFinishFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_msg, "field 'lv_msg'");
    target.lv_msg = finder.castView(view, R.id.lv_msg, "field 'lv_msg'");
  }

  /**
   * Drops the view reference when the binding ends.
   */
  @Override public void unbind(T target) {
    target.lv_msg = null;
  }
}
