/*
 * Connects the payment screen's views to GoToPayActivity: bind stores the title view and attaches
 * click listeners that call alipay, wechatpay and back, and unbind clears the title field.
 */
package com.fendavan.tongle.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendavan.tongle.R;

public class GoToPayActivity$$ViewBinder<T extends GoToPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The two payment rows and the back button are only wired to methods, so title is the only
    // field unbind must clear. A missing id makes findRequiredView throw.
    view = finder.findRequiredView(source, R.id.ll_alipay, "method 'alipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.alipay();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wechat_pay, "method 'wechatpay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.wechatpay();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    target.title = null;
  }
}
