/*
 * Binds the basic-service layout's grid, back bar and title view into a BasicServiceFragment and
 * sends clicks on the back bar to its back method; unbind clears the same three fields.
 */
package com.fendavan.tongle.Fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendavan.tongle.R;

public class BasicServiceFragment$$ViewBinder<T extends BasicServiceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description in its message when the id is absent from
    // the layout, so each of these three ids must exist.
    view = finder.findRequiredView(source, R.id.gv_service, "field 'gv_service'");
    target.gv_service = finder.castView(view, R.id.gv_service, "field 'gv_service'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'back'");
    target.rl_back = finder.castView(view, R.id.rl_back, "field 'rl_back'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so back runs once per tap.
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
