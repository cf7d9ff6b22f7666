/*
 * Connects a HomeLinkBusActivity to its layout. It keeps only the title view as a field and hooks
 * debouncing click listeners on tv_contact_service, tv_submit and rl_back to link, upload and
 * back. The other three views are not stored, so unbind has just the title field to clear.
 */
package com.fendavan.tongle.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendavan.tongle.R;

public class HomeLinkBusActivity$$ViewBinder<T extends HomeLinkBusActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // Although only its listener is needed, tv_contact_service is looked up as required and so
    // must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_contact_service, "method 'link'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.link();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'upload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.upload();
      }
    });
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
    target.title = null;
  }
}
