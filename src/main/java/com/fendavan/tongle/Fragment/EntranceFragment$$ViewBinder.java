/*
 * Wires nine icon views of the entrance layout to EntranceFragment's tab methods, one click
 * listener each, keeping only iv_info in a field. Binding runs once per inflated view through
 * ButterKnife.bind, and unbind clears that single field.
 */
package com.fendavan.tongle.Fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendavan.tongle.R;

public class EntranceFragment$$ViewBinder<T extends EntranceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its description if the id is missing, so all nine ids must be present
    // in the bound layout.
    view = finder.findRequiredView(source, R.id.iv_info, "field 'iv_info' and method 'tabinfo'");
    target.iv_info = finder.castView(view, R.id.iv_info, "field 'iv_info'");
    // Debouncing listeners drop a click that arrives before the previous one has been handled, so
    // a double tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.tabinfo();
      }
    });
    // The remaining icons are bound by method only: the view is looked up, given a listener and
    // not stored.
    view = finder.findRequiredView(source, R.id.iv_phone, "method 'tabphone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.tabphone();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_mine, "method 'tabmine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.tabmine();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_basic, "method 'tabbasic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.tabbasic();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sign, "method 'tabsign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.tabsign();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_activity, "method 'tabactivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.tabactivity();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_location, "method 'tablocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.tablocation();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_value, "method 'tabvalue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.tabvalue();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_policy, "method 'tabpolicy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.tabpolicy();
      }
    });
  }

  /**
   * iv_info is the only field assigned in bind, so it is the only one to clear.
   */
  @Override public void unbind(T target) {
    target.iv_info = null;
  }
}
