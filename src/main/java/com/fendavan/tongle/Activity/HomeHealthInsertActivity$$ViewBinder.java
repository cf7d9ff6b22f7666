/*
 * Connects the views of a HomeHealthInsertActivity fragment to its fields and click handlers for
 * ButterKnife. bind finds each required view in source and casts it into the matching target
 * field. It also attaches debouncing click listeners that forward to back, history and contect.
 * unbind sets the seven fields back to null, so bind must run before the target reads any of them.
 */
package com.fendavan.tongle.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendavan.tongle.R;

public class HomeHealthInsertActivity$$ViewBinder<T extends HomeHealthInsertActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // rl_back is both a field and a click target, so the one lookup is cast into the field and
    // also gets a listener.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'back'");
    target.rl_back = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rl_back'");
    // DebouncingOnClickListener filters out rapid repeat clicks and then calls doClick, which
    // forwards to the target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_details_info, "field 'tv_details_info'");
    target.tv_details_info = (TextView) finder.castView(view, R.id.tv_details_info, "field 'tv_details_info'");
    view = finder.findRequiredView(source, R.id.tv_systolicpre, "field 'tv_systolicpre'");
    target.tv_systolicpre = (EditText) finder.castView(view, R.id.tv_systolicpre, "field 'tv_systolicpre'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_diastolicpre, "field 'tv_diastolicpre'");
    target.tv_diastolicpre = (EditText) finder.castView(view, R.id.tv_diastolicpre, "field 'tv_diastolicpre'");
    view = finder.findRequiredView(source, R.id.tv_heartrate, "field 'tv_heartrate'");
    target.tv_heartrate = (EditText) finder.castView(view, R.id.tv_heartrate, "field 'tv_heartrate'");
    view = finder.findRequiredView(source, R.id.tv_boolsu, "field 'tv_boolsu'");
    target.tv_boolsu = (EditText) finder.castView(view, R.id.tv_boolsu, "field 'tv_boolsu'");
    // tv_history has no field, only a listener. In the target, history() is what starts the data
    // upload.
    view = finder.findRequiredView(source, R.id.tv_history, "method 'history'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.history();
      }
    });
    // rl_conteck_device is bound the same way, as a listener with no field.
    view = finder.findRequiredView(source, R.id.rl_conteck_device, "method 'contect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.contect();
      }
    });
  }

  /**
   * Only the fields set in bind are cleared here. The listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.rl_back = null;
    target.tv_details_info = null;
    target.tv_systolicpre = null;
    target.title = null;
    target.tv_diastolicpre = null;
    target.tv_heartrate = null;
    target.tv_boolsu = null;
  }
}
