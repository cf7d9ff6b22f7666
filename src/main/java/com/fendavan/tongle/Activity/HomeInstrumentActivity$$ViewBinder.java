/*
 * Binds rl_back, lv_instrument and title into a HomeInstrumentActivity for ButterKnife. It
 * attaches debouncing click listeners that call back and contact_service. unbind clears the three
 * fields and leaves the listeners.
 */
package com.fendavan.tongle.Activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendavan.tongle.R;

public class HomeInstrumentActivity$$ViewBinder<T extends HomeInstrumentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // rl_back serves as both a field and the back button, so one lookup does both jobs.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'back'");
    target.rl_back = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rl_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.lv_instrument, "field 'lv_instrument'");
    target.lv_instrument = (ListView) finder.castView(view, R.id.lv_instrument, "field 'lv_instrument'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    // tv_contact_service has no field. Its only binding is the listener that runs contact_service.
    view = finder.findRequiredView(source, R.id.tv_contact_service, "method 'contact_service'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.contact_service();
      }
    });
  }

  @Override public void unbind(T target) {
    target.rl_back = null;
    target.lv_instrument = null;
    target.title = null;
  }
}
