/*
 * Binds the views of the service booking screen to fields of a HomeChargeActivity target and wires
 * their click handlers. bind looks up each id in source, casts it to the field's type where
 * needed, and stores it on target. Clicks are routed through ButterKnife's
 * DebouncingOnClickListener to the target's handler methods, which filters rapid repeated clicks.
 * unbind reverses only the field assignments, so it is meant to run after bind on the same target.
 */
package com.fendavan.tongle.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendavan.tongle.R;

public class HomeChargeActivity$$ViewBinder<T extends HomeChargeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup, so each setOnClickListener call must come
   * right after its own findRequiredView and before the next reassignment. The quoted description
   * names the field or method in the error ButterKnife raises when the id is missing from the
   * layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_membersPrice, "field 'tv_membersPrice'");
    target.tv_membersPrice = finder.castView(view, R.id.tv_membersPrice, "field 'tv_membersPrice'");
    // The same view both fills tv_submit and gets a listener; the listener captures the final
    // target parameter, so clicks reach whichever object was bound here.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'submit'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.submit();
      }
    });
    // line1, line2 and line3 are declared as plain View, so they are assigned without castView.
    view = finder.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line3 = view;
    view = finder.findRequiredView(source, R.id.ll_feihuiy, "field 'll_feihuiy'");
    target.ll_feihuiy = finder.castView(view, R.id.ll_feihuiy, "field 'll_feihuiy'");
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = view;
    view = finder.findRequiredView(source, R.id.ll_cont, "field 'll_cont'");
    target.ll_cont = finder.castView(view, R.id.ll_cont, "field 'll_cont'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'back'");
    target.rl_back = finder.castView(view, R.id.rl_back, "field 'rl_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_num, "field 'll_num'");
    target.ll_num = finder.castView(view, R.id.ll_num, "field 'll_num'");
    view = finder.findRequiredView(source, R.id.tv_contact_service, "field 'tv_contact_service' and method 'contact_service'");
    target.tv_contact_service = finder.castView(view, R.id.tv_contact_service, "field 'tv_contact_service'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.contact_service();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'");
    target.tv_tips = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.ll_start_, "field 'll_start_'");
    target.ll_start_ = finder.castView(view, R.id.ll_start_, "field 'll_start_'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_unMembersPrice, "field 'tv_unMembersPrice'");
    target.tv_unMembersPrice = finder.castView(view, R.id.tv_unMembersPrice, "field 'tv_unMembersPrice'");
    // These five ids only get a click listener and no field; the activity looks up tv_beginTime,
    // tv_endTime, tv_interrupt and tv_num itself with findViewById.
    view = finder.findRequiredView(source, R.id.tv_endTime, "method 'endTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.endTime();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_interrupt, "method 'interrupt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.interrupt();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num, "method 'num'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.num();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_couponAndIntegral, "method 'couponAndIntegral'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.couponAndIntegral();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_beginTime, "method 'beginTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.beginTime();
      }
    });
  }

  /**
   * Only the fields set in bind are cleared; the click listeners stay attached to their views and
   * still reference target.
   */
  @Override public void unbind(T target) {
    target.tv_membersPrice = null;
    target.tv_submit = null;
    target.line3 = null;
    target.ll_feihuiy = null;
    target.line2 = null;
    target.ll_cont = null;
    target.rl_back = null;
    target.ll_num = null;
    target.tv_contact_service = null;
    target.tv_tips = null;
    target.line1 = null;
    target.ll_start_ = null;
    target.title = null;
    target.tv_unMembersPrice = null;
  }
}
