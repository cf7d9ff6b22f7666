/*
 * Connects a HomeIntegrationActivity target to views found under source, the root view the target
 * passes to ButterKnife.bind. bind looks up each id, stores seven views in the target's fields,
 * and attaches click listeners that forward to back, right, prizeMine, prizeRule and sign. unbind
 * sets those seven fields back to null.
 */
package com.fendavan.tongle.Activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendavan.tongle.R;

public class HomeIntegrationActivity$$ViewBinder<T extends HomeIntegrationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id listed
    // here must exist in the layout. The same view reference is then reused to attach the listener
    // below.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'back'");
    target.rl_back = finder.castView(view, R.id.rl_back, "field 'rl_back'");
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rl_right'");
    target.rl_right = finder.castView(view, R.id.rl_right, "field 'rl_right'");
    view = finder.findRequiredView(source, R.id.tv_integration, "field 'tv_integration'");
    target.tv_integration = finder.castView(view, R.id.tv_integration, "field 'tv_integration'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'right'");
    target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.right();
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
    target.tv_count = finder.castView(view, R.id.tv_count, "field 'tv_count'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    // The next three ids only carry click handlers. The target keeps no field for them, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_prizeMine, "method 'prizeMine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.prizeMine();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_prizeRule, "method 'prizeRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.prizeRule();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sign, "method 'sign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sign();
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners stay on the views and still point at the
   * target.
   */
  @Override public void unbind(T target) {
    target.rl_back = null;
    target.rl_right = null;
    target.tv_integration = null;
    target.tv_right = null;
    target.title = null;
    target.tv_count = null;
    target.tv_name = null;
  }
}
