/*
 * Connects ValueServiceFragment to its inflated layout. bind looks up the header title, the back
 * button and the service grid by id, casts each into the matching field of the target, and routes
 * back-button clicks to the target's back method. unbind clears the same three fields so the
 * fragment keeps no reference to views after its layout is gone.
 */
package com.fendavan.tongle.Fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendavan.tongle.R;

public class ValueServiceFragment$$ViewBinder<T extends com.fendavan.tongle.Fragment.ValueServiceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, so these three views must
    // exist in it.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'back'");
    target.rl_back = finder.castView(view, R.id.rl_back, "field 'rl_back'");
    // The debouncing listener drops a repeat click that arrives before the view's next frame, so
    // one tap runs back once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.gv_service, "field 'gv_service'");
    target.gv_service = finder.castView(view, R.id.gv_service, "field 'gv_service'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.rl_back = null;
    target.gv_service = null;
  }
}
