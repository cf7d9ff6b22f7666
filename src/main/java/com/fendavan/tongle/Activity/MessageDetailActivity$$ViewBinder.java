/*
 * Binds MessageDetailActivity's four text views from the given source by resource id and sends
 * debounced taps on rl_back to its back method. unbind clears just the four view fields; the
 * listener on rl_back stays attached.
 */
package com.fendavan.tongle.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendavan.tongle.R;

public class MessageDetailActivity$$ViewBinder<T extends com.fendavan.tongle.Activity.MessageDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the view inflated in onCreateView, so each id here must exist in that layout or the
   * lookup fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_buid_time, "field 'tv_buid_time'");
    target.tv_buid_time = (TextView) finder.castView(view, R.id.tv_buid_time, "field 'tv_buid_time'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = (TextView) finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // rl_back is looked up only to receive its click listener and is not stored on the target.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_buid_time = null;
    target.tv_content = null;
    target.title = null;
    target.tv_title = null;
  }
}
