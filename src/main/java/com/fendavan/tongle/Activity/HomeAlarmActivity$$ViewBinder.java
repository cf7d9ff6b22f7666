/*
 * Binds HomeAlarmActivity's title, description text, alarm list and back button to its fields. It
 * then attaches debouncing click listeners that forward rl_back taps to back and tv_addAlarm taps
 * to addAlarm. unbind clears the four fields and leaves the listeners on their views.
 */
package com.fendavan.tongle.Activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendavan.tongle.R;

public class HomeAlarmActivity$$ViewBinder<T extends HomeAlarmActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
    target.tv_desc = (TextView) finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
    view = (View) finder.findRequiredView(source, R.id.lv_alarm, "field 'lv_alarm'");
    target.lv_alarm = (ListView) finder.castView(view, R.id.lv_alarm, "field 'lv_alarm'");
    // The one looked-up rl_back view serves both the field and the back listener.
    view = (View) finder.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'back'");
    target.rl_back = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rl_back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.back();
        }
      });
    // tv_addAlarm has no field and is looked up only to hang the addAlarm listener on it.
    view = (View) finder.findRequiredView(source, R.id.tv_addAlarm, "method 'addAlarm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.addAlarm();
        }
      });
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.tv_desc = null;
    target.lv_alarm = null;
    target.rl_back = null;
  }
}
