/*
 * Wires MallFragment to its layout: bind finds rl_back, rl_right and title by id and stores them
 * in the target's fields. Only rl_right gets a debouncing listener that calls right(). unbind
 * nulls the same three fields.
 */
package com.fendavan.tongle.Fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendavan.tongle.R;

public class MallFragment$$ViewBinder<T extends MallFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // rl_back is stored as a field only; no click handler is attached to it.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back'");
    target.rl_back = finder.castView(view, R.id.rl_back, "field 'rl_back'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rl_right' and method 'right'");
    target.rl_right = finder.castView(view, R.id.rl_right, "field 'rl_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.right();
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.rl_back = null;
    target.rl_right = null;
    target.title = null;
  }
}
