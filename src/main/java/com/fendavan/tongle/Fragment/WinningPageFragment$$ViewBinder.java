/*
 * Looks up lv_msg by id in bind and casts it into WinningPageFragment's list field; unbind sets
 * that field back to null.
 */
package com.fendavan.tongle.Fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fendavan.tongle.R;

public class WinningPageFragment$$ViewBinder<T extends WinningPageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_msg, "field 'lv_msg'");
    target.lv_msg = finder.castView(view, R.id.lv_msg, "field 'lv_msg'");
  }

  @Override public void unbind(T target) {
    target.lv_msg = null;
  }
}
