/*
 * Wires the order-detail layout to OrderDetailActivity. bind looks up each required view by id,
 * stores eleven of them in the activity's fields, and attaches debounced click listeners that call
 * cancallOrder, gotoPay, deleteOrder and back. unbind nulls those eleven fields and leaves the
 * listeners on the views. ButterKnife.bind(this) in onCreate runs it after setContentView, so
 * every id must exist in activity_order_details.
 */
package com.fendavan.tongle.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendavan.tongle.R;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The cancel container is both kept as a field, so its visibility can change, and given the
    // cancallOrder click.
    view = finder.findRequiredView(source, R.id.ll_canll_order, "field 'll_canll_order' and method 'cancallOrder'");
    target.ll_canll_order = finder.castView(view, R.id.ll_canll_order, "field 'll_canll_order'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancallOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_buy_time, "field 'tv_buy_time'");
    target.tv_buy_time = finder.castView(view, R.id.tv_buy_time, "field 'tv_buy_time'");
    // Likewise, the pay container is stored and clicked, and gotoPay receives the click.
    view = finder.findRequiredView(source, R.id.ll_goto_pay, "field 'll_goto_pay' and method 'gotoPay'");
    target.ll_goto_pay = finder.castView(view, R.id.ll_goto_pay, "field 'll_goto_pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gotoPay();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    // The text views inside the two containers are bound separately so their labels can change by
    // order state.
    view = finder.findRequiredView(source, R.id.tv_goto_pay, "field 'tv_goto_pay'");
    target.tv_goto_pay = finder.castView(view, R.id.tv_goto_pay, "field 'tv_goto_pay'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_cancel_order, "field 'tv_cancel_order'");
    target.tv_cancel_order = finder.castView(view, R.id.tv_cancel_order, "field 'tv_cancel_order'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_order_seriaze, "field 'tv_order_seriaze'");
    target.tv_order_seriaze = finder.castView(view, R.id.tv_order_seriaze, "field 'tv_order_seriaze'");
    // Delete and back are click-only bindings with no field, so unbind has nothing of theirs to
    // clear.
    view = finder.findRequiredView(source, R.id.ll_delete_order, "method 'deleteOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deleteOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * Nulls the same eleven fields that bind stores. DebouncingOnClickListener ignores rapid repeat
   * clicks, which matters because gotoPay starts a new activity.
   */
  @Override public void unbind(T target) {
    target.ll_canll_order = null;
    target.tv_buy_time = null;
    target.ll_goto_pay = null;
    target.tv_phone = null;
    target.tv_goto_pay = null;
    target.tv_price = null;
    target.tv_address = null;
    target.title = null;
    target.tv_cancel_order = null;
    target.tv_name = null;
    target.tv_order_seriaze = null;
  }
}
