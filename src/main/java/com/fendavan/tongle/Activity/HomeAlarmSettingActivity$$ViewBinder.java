/*
 * Wires the alarm-setting screen's views into its fields and click handlers for ButterKnife. bind
 * looks up each view by resource id in the given source, casts it to the field's type and stores
 * it on the target, then attaches click listeners that call back(), submit() and cancel(). unbind
 * clears the same fields afterwards. bind has to run after the layout is inflated, since every
 * lookup is required.
 */
package com.fendavan.tongle.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendavan.tongle.R;

public class HomeAlarmSettingActivity$$ViewBinder<T extends HomeAlarmSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, so a layout missing any of these ids stops binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.cb_sunday, "field 'cb_sunday'");
    target.cb_sunday = finder.castView(view, R.id.cb_sunday, "field 'cb_sunday'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'back'");
    target.rl_back = finder.castView(view, R.id.rl_back, "field 'rl_back'");
    // DebouncingOnClickListener ignores a second click that arrives before handling of the first
    // is reset, so a quick double tap on the back row runs back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.cb_saturday, "field 'cb_saturday'");
    target.cb_saturday = finder.castView(view, R.id.cb_saturday, "field 'cb_saturday'");
    view = finder.findRequiredView(source, R.id.cb_friday, "field 'cb_friday'");
    target.cb_friday = finder.castView(view, R.id.cb_friday, "field 'cb_friday'");
    view = finder.findRequiredView(source, R.id.cb_wednesday, "field 'cb_wednesday'");
    target.cb_wednesday = finder.castView(view, R.id.cb_wednesday, "field 'cb_wednesday'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'submit'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
    view = finder.findRequiredView(source, R.id.cb_tuesday, "field 'cb_tuesday'");
    target.cb_tuesday = finder.castView(view, R.id.cb_tuesday, "field 'cb_tuesday'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.cb_thursday, "field 'cb_thursday'");
    target.cb_thursday = finder.castView(view, R.id.cb_thursday, "field 'cb_thursday'");
    view = finder.findRequiredView(source, R.id.cb_monday, "field 'cb_monday'");
    target.cb_monday = finder.castView(view, R.id.cb_monday, "field 'cb_monday'");
    view = finder.findRequiredView(source, R.id.tp_timePicker, "field 'tp_timePicker'");
    target.tp_timePicker = finder.castView(view, R.id.tp_timePicker, "field 'tp_timePicker'");
    // tv_cancel has only a method binding and no field, so it is looked up just to receive its
    // listener and is never stored or cleared in unbind.
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  /**
   * Nulls only the view fields; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.cb_sunday = null;
    target.rl_back = null;
    target.cb_saturday = null;
    target.cb_friday = null;
    target.cb_wednesday = null;
    target.et_content = null;
    target.tv_submit = null;
    target.cb_tuesday = null;
    target.title = null;
    target.cb_thursday = null;
    target.cb_monday = null;
    target.tp_timePicker = null;
  }
}
