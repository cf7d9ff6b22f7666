/*
 * Binds IntegralFragment's four @Bind fields to views found by id in source, casting each into the
 * target field. Clicks on rl_right and rl_back are wrapped in debouncing listeners that call
 * right() and back(). unbind nulls the same four fields.
 */
package com.fendavan.tongle.Fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendavan.tongle.R;

public class IntegralFragment$$ViewBinder<T extends IntegralFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is missing, so the layout must
    // contain every id bound here.
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rl_right' and method 'right'");
    target.rl_right = finder.castView(view, R.id.rl_right, "field 'rl_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.right();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'back'");
    target.rl_back = finder.castView(view, R.id.rl_back, "field 'rl_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // lv_activity and title get no click listener here.
    view = finder.findRequiredView(source, R.id.lv_activity, "field 'lv_activity'");
    target.lv_activity = finder.castView(view, R.id.lv_activity, "field 'lv_activity'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.rl_right = null;
    target.rl_back = null;
    target.lv_activity = null;
    target.title = null;
  }
}
