/*
 * Connects each view in the fragment's layout to the matching field of HomeAlarmReviseActivity,
 * and wires three clickable views to its back, delect and revise methods. bind looks up every id
 * through the finder, which throws if a required view is missing, and then casts it to the field's
 * type. unbind clears the same eleven fields it set, so the fragment keeps no references to views
 * after teardown.
 */
package com.fendavan.tongle.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendavan.tongle.R;

public class HomeAlarmReviseActivity$$ViewBinder<T extends HomeAlarmReviseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_monday, "field 'cb_monday'");
    target.cb_monday = finder.castView(view, R.id.cb_monday, "field 'cb_monday'");
    view = finder.findRequiredView(source, R.id.cb_sunday, "field 'cb_sunday'");
    target.cb_sunday = finder.castView(view, R.id.cb_sunday, "field 'cb_sunday'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.cb_thursday, "field 'cb_thursday'");
    target.cb_thursday = finder.castView(view, R.id.cb_thursday, "field 'cb_thursday'");
    view = finder.findRequiredView(source, R.id.cb_saturday, "field 'cb_saturday'");
    target.cb_saturday = finder.castView(view, R.id.cb_saturday, "field 'cb_saturday'");
    view = finder.findRequiredView(source, R.id.cb_friday, "field 'cb_friday'");
    target.cb_friday = finder.castView(view, R.id.cb_friday, "field 'cb_friday'");
    view = finder.findRequiredView(source, R.id.tp_timePicker, "field 'tp_timePicker'");
    target.tp_timePicker = finder.castView(view, R.id.tp_timePicker, "field 'tp_timePicker'");
    // rl_back is both a bound field and a click target, so the lookup message names the field and
    // the method.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'back'");
    target.rl_back = finder.castView(view, R.id.rl_back, "field 'rl_back'");
    // The debouncing listener drops a second tap that arrives before the first has been
    // dispatched, so back runs once per press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.cb_wednesday, "field 'cb_wednesday'");
    target.cb_wednesday = finder.castView(view, R.id.cb_wednesday, "field 'cb_wednesday'");
    view = finder.findRequiredView(source, R.id.cb_tuesday, "field 'cb_tuesday'");
    target.cb_tuesday = finder.castView(view, R.id.cb_tuesday, "field 'cb_tuesday'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
    // tv_delect and tv_revise have no field, only a listener, which is why unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.tv_delect, "method 'delect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.delect();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_revise, "method 'revise'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.revise();
      }
    });
  }

  /**
   * Only fields are nulled here; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.cb_monday = null;
    target.cb_sunday = null;
    target.title = null;
    target.cb_thursday = null;
    target.cb_saturday = null;
    target.cb_friday = null;
    target.tp_timePicker = null;
    target.rl_back = null;
    target.cb_wednesday = null;
    target.cb_tuesday = null;
    target.et_content = null;
  }
}
