/*
 * Connects the health fragment's widget fields and click handlers to views found in the supplied
 * source. bind looks up each required id through the Finder, casts it into the matching target
 * field, and wraps back and contact_service in debounced click listeners. unbind later clears the
 * four stored fields so the fragment no longer holds the views.
 */
package com.fendavan.tongle.Activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendavan.tongle.R;

public class HomeChargeHealthActivity$$ViewBinder<T extends HomeChargeHealthActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
    target.tv_desc = finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
    view = finder.findRequiredView(source, R.id.lv_instrument, "field 'lv_instrument'");
    target.lv_instrument = finder.castView(view, R.id.lv_instrument, "field 'lv_instrument'");
    // rl_back is both stored and clickable, so the listener is attached to the view just cast into
    // the field, before view is reused for the next id.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'back'");
    target.rl_back = finder.castView(view, R.id.rl_back, "field 'rl_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // tv_contact_service only gets a listener and the target keeps no field for it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_contact_service, "method 'contact_service'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.contact_service();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_desc = null;
    target.lv_instrument = null;
    target.rl_back = null;
    target.title = null;
  }
}
