/*
 * Binds the appointment screen's hospital list, title and back row to fields, and hooks the back
 * row and the contact-service view to back() and contact_service() through debounced click
 * listeners; unbind clears the three fields.
 */
package com.fendavan.tongle.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendavan.tongle.R;

public class HomeAppointmentActivity$$ViewBinder<T extends HomeAppointmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without one of these ids fails at bind time with the
    // quoted description.
    view = finder.findRequiredView(source, R.id.lv_hostpital, "field 'lv_hostpital'");
    target.lv_hostpital = finder.castView(view, R.id.lv_hostpital, "field 'lv_hostpital'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'back'");
    target.rl_back = finder.castView(view, R.id.rl_back, "field 'rl_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    // The contact-service view is looked up only to receive its listener, so it has no field and
    // is not cleared in unbind.
    view = finder.findRequiredView(source, R.id.tv_contact_service, "method 'contact_service'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.contact_service();
      }
    });
  }

  @Override public void unbind(T target) {
    target.lv_hostpital = null;
    target.title = null;
    target.rl_back = null;
  }
}
