/*
 * Connects MyInfoActivity's annotated fields to views in its layout and wires three click
 * handlers: rl_back to back(), et_gentle to gentle() and tv_submit to submit(). For the two ids
 * that are both a field and a handler, the view is stored first and the listener is then set on
 * that same view. tv_submit gets only a listener. unbind nulls all eleven stored fields.
 */
package com.fendavan.tongle.Fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendavan.tongle.R;

public class MyInfoActivity$$ViewBinder<T extends com.fendavan.tongle.Fragment.MyInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'et_pwd'");
    target.et_pwd = finder.castView(view, R.id.et_pwd, "field 'et_pwd'");
    // The view with id tv_level lands in the field named et_level. The description string names
    // the field, not the id, so a missing view reports 'et_level'.
    view = finder.findRequiredView(source, R.id.tv_level, "field 'et_level'");
    target.et_level = finder.castView(view, R.id.tv_level, "field 'et_level'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'back'");
    target.rl_back = finder.castView(view, R.id.rl_back, "field 'rl_back'");
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so back() runs once per burst of taps.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
    target.et_address = finder.castView(view, R.id.et_address, "field 'et_address'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_newphone, "field 'et_newphone'");
    target.et_newphone = finder.castView(view, R.id.et_newphone, "field 'et_newphone'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.et_idcard, "field 'et_idcard'");
    target.et_idcard = finder.castView(view, R.id.et_idcard, "field 'et_idcard'");
    view = finder.findRequiredView(source, R.id.et_gentle, "field 'et_gentle' and method 'gentle'");
    target.et_gentle = finder.castView(view, R.id.et_gentle, "field 'et_gentle'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.gentle();
        }
      });
    view = finder.findRequiredView(source, R.id.et_age, "field 'et_age'");
    target.et_age = finder.castView(view, R.id.et_age, "field 'et_age'");
    // With no field for this id, the submit view is looked up only to attach the listener.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'submit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.submit();
        }
      });
  }

  @Override public void unbind(T target) {
    target.et_pwd = null;
    target.et_level = null;
    target.rl_back = null;
    target.et_address = null;
    target.et_name = null;
    target.et_newphone = null;
    target.tv_phone = null;
    target.title = null;
    target.et_idcard = null;
    target.et_gentle = null;
    target.et_age = null;
  }
}
