/*
 * Wires WalletFragment to its layout. bind looks up each view by id with findRequiredView and
 * casts it into the matching fragment field. For the charge, details, withdrawal and back views it
 * also attaches a DebouncingOnClickListener that calls the fragment's handler method. The
 * description string passed with each lookup names the field or method that needs the view. unbind
 * clears the seven view fields so the fragment no longer refers to the old views.
 */
package com.fendavan.tongle.Fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendavan.tongle.R;

public class WalletFragment$$ViewBinder<T extends WalletFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tv_back'");
    target.tv_back = finder.castView(view, R.id.tv_back, "field 'tv_back'");
    // One lookup serves both the tv_charge_money field and its click, which calls charge_money on
    // the bound fragment.
    view = finder.findRequiredView(source, R.id.tv_charge_money, "field 'tv_charge_money' and method 'charge_money'");
    target.tv_charge_money = finder.castView(view, R.id.tv_charge_money, "field 'tv_charge_money'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.charge_money();
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right'");
    target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
    view = finder.findRequiredView(source, R.id.tv_details_info, "field 'tv_details_info' and method 'right'");
    target.tv_details_info = finder.castView(view, R.id.tv_details_info, "field 'tv_details_info'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.right();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rl_right'");
    target.rl_right = finder.castView(view, R.id.rl_right, "field 'rl_right'");
    // tv_withdrawal and rl_back are needed only for their clicks, so no field is set and unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_withdrawal, "method 'withdrawal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.withdrawal();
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
   * Only the field references are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tv_back = null;
    target.tv_charge_money = null;
    target.title = null;
    target.tv_right = null;
    target.tv_details_info = null;
    target.tv_money = null;
    target.rl_right = null;
  }
}
