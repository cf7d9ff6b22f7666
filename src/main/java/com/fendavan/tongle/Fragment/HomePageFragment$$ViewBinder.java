/*
 * Looks up the rl_right view when the fragment is bound and makes its clicks call the fragment's
 * right method.
 */
package com.fendavan.tongle.Fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendavan.tongle.R;

public class HomePageFragment$$ViewBinder<T extends com.fendavan.tongle.Fragment.HomePageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Butter Knife throws if rl_right is absent, naming the right method in the message.
    view = finder.findRequiredView(source, R.id.rl_right, "method 'right'");
    // Butter Knife's debouncing listener drops clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.right();
      }
    });
  }

  /**
   * Nothing to clear, because bind stores no views on the target.
   */
  @Override
  public void unbind(T target) {
  }
}
