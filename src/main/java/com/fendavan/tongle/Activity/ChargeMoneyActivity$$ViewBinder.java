/*
 * Binds ChargeMoneyActivity's four annotated view fields to views found in the given source and
 * wires two click handlers: tv_next calls next() and rl_back calls back(). findRequiredView fails
 * when an id is missing, and the field name appears in the error. unbind clears the same four
 * fields.
 */
package com.fendavan.tongle.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendavan.tongle.R;

public class ChargeMoneyActivity$$ViewBinder<T extends ChargeMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'next'");
    target.tv_next = (TextView) finder.castView(view, R.id.tv_next, "field 'tv_next'");
    // A DebouncingOnClickListener filters out rapid repeated taps, so one tap runs next() once and
    // starts one payment request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.next();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.et_money, "field 'et_money'");
    target.et_money = (EditText) finder.castView(view, R.id.et_money, "field 'et_money'");
    view = (View) finder.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'back'");
    target.rl_back = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rl_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    // Clearing the fields stops the fragment from keeping references to views after unbinding.
    target.tv_next = null;
    target.title = null;
    target.et_money = null;
    target.rl_back = null;
  }
}
