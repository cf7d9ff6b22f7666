/*
 * Wires a HomeLinkAlertActivity's views and click handlers to its inflated layout. bind looks up
 * each required view by id, stores four of them in the target's fields, and attaches debouncing
 * click listeners that call link, upload and back on the target. unbind clears those four fields
 * again, but the click listeners stay on the views.
 */
package com.fendavan.tongle.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendavan.tongle.R;

public class HomeLinkAlertActivity$$ViewBinder<T extends HomeLinkAlertActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This one view is both the tv_contact_service field and the click source for link, so its
    // listener is set before the view variable is reused for the next lookup.
    view = finder.findRequiredView(source, R.id.tv_contact_service, "field 'tv_contact_service' and method 'link'");
    target.tv_contact_service = finder.castView(view, R.id.tv_contact_service, "field 'tv_contact_service'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.link();
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'upload'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.upload();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tt, "field 'tv_tt'");
    target.tv_tt = finder.castView(view, R.id.tv_tt, "field 'tv_tt'");
    // rl_back only gets a listener and no field, which is why unbind never touches it; like every
    // lookup here it must still exist in the layout.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_contact_service = null;
    target.title = null;
    target.tv_submit = null;
    target.tv_tt = null;
  }
}
