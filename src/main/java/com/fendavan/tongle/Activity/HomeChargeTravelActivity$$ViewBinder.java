/*
 * Connects the travel sign-up fragment's widgets to views found in the supplied source. bind looks
 * up each required id through the Finder and casts it into the matching target field. For back,
 * link, submit and contact_service it installs DebouncingOnClickListener wrappers that call the
 * fragment's handler. unbind clears the eleven stored view fields. tv_submit and
 * tv_contact_service have only listeners, so nothing is stored or cleared for them.
 */
package com.fendavan.tongle.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendavan.tongle.R;

/**
 * Typed on T so the same binder also serves subclasses of HomeChargeTravelActivity, whose
 * inherited fields are reached through target.
 */
public class HomeChargeTravelActivity$$ViewBinder<T extends HomeChargeTravelActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // rl_back and ll_link are both stored and clickable. Each listener is attached to the same
    // view object just cast into the field, before the shared view variable is reassigned.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'back'");
    target.rl_back = finder.castView(view, R.id.rl_back, "field 'rl_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_membersPrice, "field 'tv_membersPrice'");
    target.tv_membersPrice = finder.castView(view, R.id.tv_membersPrice, "field 'tv_membersPrice'");
    view = finder.findRequiredView(source, R.id.ll_link, "field 'll_link' and method 'link'");
    target.ll_link = finder.castView(view, R.id.ll_link, "field 'll_link'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.link();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_endTime, "field 'tv_endTime'");
    target.tv_endTime = finder.castView(view, R.id.tv_endTime, "field 'tv_endTime'");
    // ll_popItems is only bound here; the fragment's initView makes it visible.
    view = finder.findRequiredView(source, R.id.ll_popItems, "field 'll_popItems'");
    target.ll_popItems = finder.castView(view, R.id.ll_popItems, "field 'll_popItems'");
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'iv_photo'");
    target.iv_photo = finder.castView(view, R.id.iv_photo, "field 'iv_photo'");
    view = finder.findRequiredView(source, R.id.tv_unMembersPrice, "field 'tv_unMembersPrice'");
    target.tv_unMembersPrice = finder.castView(view, R.id.tv_unMembersPrice, "field 'tv_unMembersPrice'");
    view = finder.findRequiredView(source, R.id.tv_beginTime, "field 'tv_beginTime'");
    target.tv_beginTime = finder.castView(view, R.id.tv_beginTime, "field 'tv_beginTime'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tv_des'");
    target.tv_des = finder.castView(view, R.id.tv_des, "field 'tv_des'");
    // findRequiredView fails when the id is missing from the layout. Every id listed here,
    // including the listener-only ones, must therefore exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_contact_service, "method 'contact_service'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.contact_service();
      }
    });
  }

  /**
   * Fields are cleared in the same order they were bound. Listener-only views need no clearing
   * because the target holds no reference to them.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.rl_back = null;
    target.tv_membersPrice = null;
    target.ll_link = null;
    target.tv_name = null;
    target.tv_endTime = null;
    target.ll_popItems = null;
    target.iv_photo = null;
    target.tv_unMembersPrice = null;
    target.tv_beginTime = null;
    target.tv_des = null;
  }
}
