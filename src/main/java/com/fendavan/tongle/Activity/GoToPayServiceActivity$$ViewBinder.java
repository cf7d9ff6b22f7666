/*
 * Connects the payment screen's layout to its activity. bind looks up each view in source by
 * resource id and casts it into the matching field of target. For views that have handlers, it
 * attaches click listeners that forward to the activity's methods. unbind clears the view fields
 * afterwards. bind must run after the layout is set, because every lookup expects its view to be
 * present.
 */
package com.fendavan.tongle.Activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendavan.tongle.R;

public class GoToPayServiceActivity$$ViewBinder<T extends com.fendavan.tongle.Activity.GoToPayServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every view
    // bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.che_walletpay, "field 'che_walletpay' and method 'checkWalletpay'");
    target.che_walletpay = finder.castView(view, R.id.che_walletpay, "field 'che_walletpay'");
    // DebouncingOnClickListener ignores a click that follows too quickly after one it has just
    // handled, so a fast double tap does not run checkWalletpay twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.checkWalletpay();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tv_total_price'");
    target.tv_total_price = finder.castView(view, R.id.tv_total_price, "field 'tv_total_price'");
    view = finder.findRequiredView(source, R.id.che_alipay, "field 'che_alipay' and method 'checkAlipay'");
    target.che_alipay = finder.castView(view, R.id.che_alipay, "field 'che_alipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.checkAlipay();
      }
    });
    view = finder.findRequiredView(source, R.id.lv_Coupon, "field 'lv_Coupon'");
    target.lv_Coupon = finder.castView(view, R.id.lv_Coupon, "field 'lv_Coupon'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'pay'");
    target.tv_pay = finder.castView(view, R.id.tv_pay, "field 'tv_pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.pay();
      }
    });
    view = finder.findRequiredView(source, R.id.ch_wechatpay, "field 'ch_wechatpay' and method 'checkWechat'");
    target.ch_wechatpay = finder.castView(view, R.id.ch_wechatpay, "field 'ch_wechatpay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.checkWechat();
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // rl_back is looked up only to attach the back handler; it has no field, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.back();
      }
    });
  }

  /**
   * Only the fields are nulled here; the click listeners set in bind remain on the views and still
   * refer to target.
   */
  @Override public void unbind(T target) {
    target.che_walletpay = null;
    target.tv_total_price = null;
    target.che_alipay = null;
    target.lv_Coupon = null;
    target.tv_pay = null;
    target.ch_wechatpay = null;
    target.title = null;
  }
}
