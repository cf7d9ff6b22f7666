/*
 * Binds the HomeSOSActivity layout's views into that activity's fields, routes the back and SOS
 * clicks to its methods, and clears the fields on unbind.
 */
package com.fendavan.tongle.Activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendavan.tongle.R;

public class HomeSOSActivity$$ViewBinder<T extends HomeSOSActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'back'");
    target.rl_back = finder.castView(view, R.id.rl_back, "field 'rl_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_text1, "field 'tv_text1'");
    target.tv_text1 = finder.castView(view, R.id.tv_text1, "field 'tv_text1'");
    view = finder.findRequiredView(source, R.id.tv_text2, "field 'tv_text2'");
    target.tv_text2 = finder.castView(view, R.id.tv_text2, "field 'tv_text2'");
    // tv_sos gets a debounced listener calling contactSOS but no field, because the activity does
    // not keep that view.
    view = finder.findRequiredView(source, R.id.tv_sos, "method 'contactSOS'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.contactSOS();
      }
    });
  }

  /**
   * Only the four bound fields are nulled; the listeners on rl_back and tv_sos stay attached.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.rl_back = null;
    target.tv_text1 = null;
    target.tv_text2 = null;
  }
}
