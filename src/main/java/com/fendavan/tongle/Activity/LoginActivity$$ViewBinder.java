/*
 * Wires the login screen's views and click handlers onto a LoginActivity. bind looks up each
 * required view in the source by resource id, casts it and assigns it to one of five fields, then
 * attaches debounced click listeners that forward taps on six other views to the activity's
 * handler methods. unbind clears only the five view fields. The quoted strings name the field or
 * method each lookup is for, so a missing or wrongly typed view can be reported by name.
 */
package com.fendavan.tongle.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendavan.tongle.R;

public class LoginActivity$$ViewBinder<T extends com.fendavan.tongle.Activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails instead of returning null when an id is absent, so every id listed here
   * must exist in the layout the target has set as its content.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back'");
    target.rl_back = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rl_back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = (EditText) finder.castView(view, R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = (EditText) finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.div_tab_bar, "field 'div_tab_bar'");
    // div_tab_bar is kept as a plain View, so it needs no cast.
    target.div_tab_bar = view;
    view = finder.findRequiredView(source, R.id.tv_findPwd, "method 'findPwd'");
    // DebouncingOnClickListener drops a click that comes right after another one, so a fast double
    // tap calls findPwd once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.findPwd();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_download_app, "method 'downloadApp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.downloadApp();
      }
    });
    // These click-only views are looked up just to receive a listener and are never stored on the
    // target.
    view = finder.findRequiredView(source, R.id.tv_registor, "method 'registor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.registor();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wechat, "method 'wechatLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.wechatLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_login, "method 'Login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.Login();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qq, "method 'qqLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.qqLogin();
      }
    });
  }

  /**
   * Only the bound fields are nulled; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.rl_back = null;
    target.title = null;
    target.et_password = null;
    target.et_phone = null;
    target.div_tab_bar = null;
  }
}
