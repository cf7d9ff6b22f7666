/*
 * Binds a HomeMoreActivity to its content view. It stores the service grid, the back bar and the
 * title view in the target, and gives the back bar a debouncing listener that calls back. unbind
 * sets the three fields to null.
 */
package com.fendavan.tongle.Activity;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendavan.tongle.R;

public class HomeMoreActivity$$ViewBinder<T extends HomeMoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_service, "field 'gv_service'");
    target.gv_service = finder.castView(view, R.id.gv_service, "field 'gv_service'");
    // rl_back is both a field and a click source, so one lookup serves both the assignment and the
    // listener.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'back'");
    target.rl_back = finder.castView(view, R.id.rl_back, "field 'rl_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.gv_service = null;
    target.rl_back = null;
    target.title = null;
  }
}
