/*
 * Wires the sign-up fragment's views and click handlers. bind looks up each id in the source view
 * through the finder, casts it to the field's type and stores it on the target. It then attaches
 * debouncing click listeners that forward to back, contact_service and submit. unbind clears the
 * view fields again, but the click listeners stay on their views. bind must run before any target
 * method reads these fields.
 */
package com.fendavan.tongle.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendavan.tongle.R;

public class HomeActivityActivity$$ViewBinder<T extends HomeActivityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error ButterKnife reports when the view is
    // missing or has the wrong type.
    view = (View) finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
    target.tv_desc = (TextView) finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
    view = (View) finder.findRequiredView(source, R.id.iv_banner, "field 'iv_banner'");
    target.iv_banner = (ImageView) finder.castView(view, R.id.iv_banner, "field 'iv_banner'");
    view = (View) finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = (TextView) finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.tv_personTotal, "field 'tv_personTotal'");
    target.tv_personTotal = (TextView) finder.castView(view, R.id.tv_personTotal, "field 'tv_personTotal'");
    view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = (TextView) finder.castView(view, R.id.tv_time, "field 'tv_time'");
    // The rl_back view is used twice, once to fill the field and once to hang the back listener on
    // it, so the description names both uses.
    view = (View) finder.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'back'");
    target.rl_back = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rl_back'");
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a quick double tap calls back only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.back();
        }
      });
    // tv_contact_service and tv_submit have no fields on the target. They are looked up only to
    // attach listeners, and each lookup overwrites the shared view local.
    view = (View) finder.findRequiredView(source, R.id.tv_contact_service, "method 'contact_service'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.contact_service();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_submit, "method 'submit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.submit();
        }
      });
  }

  /**
   * Nulls exactly the eight fields that bind assigned, in the same order; the two listener-only
   * views had no field to clear.
   */
  @Override public void unbind(T target) {
    target.tv_desc = null;
    target.iv_banner = null;
    target.tv_address = null;
    target.tv_name = null;
    target.title = null;
    target.tv_personTotal = null;
    target.tv_time = null;
    target.rl_back = null;
  }
}
