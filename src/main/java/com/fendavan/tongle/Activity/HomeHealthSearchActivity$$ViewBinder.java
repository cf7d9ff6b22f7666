/*
 * Connects HomeHealthSearchActivity's eight view fields and five click handlers for ButterKnife.
 * bind looks up each required id in source, casts it into the target field, and wraps each click
 * in a DebouncingOnClickListener. The listeners forward to ll_5, back, contect, insert and
 * history. unbind nulls the eight fields again and leaves the listeners in place.
 */
package com.fendavan.tongle.Activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendavan.tongle.R;

public class HomeHealthSearchActivity$$ViewBinder<T extends HomeHealthSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The reading views are plain TextViews on this screen, because the fragment only displays
    // results in them.
    view = finder.findRequiredView(source, R.id.tv_diastolicpre, "field 'tv_diastolicpre'");
    target.tv_diastolicpre = (TextView) finder.castView(view, R.id.tv_diastolicpre, "field 'tv_diastolicpre'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_heartrate, "field 'tv_heartrate'");
    target.tv_heartrate = (TextView) finder.castView(view, R.id.tv_heartrate, "field 'tv_heartrate'");
    view = finder.findRequiredView(source, R.id.tv_buildtime, "field 'tv_buildtime'");
    target.tv_buildtime = (TextView) finder.castView(view, R.id.tv_buildtime, "field 'tv_buildtime'");
    view = finder.findRequiredView(source, R.id.tv_systolicpre, "field 'tv_systolicpre'");
    target.tv_systolicpre = (TextView) finder.castView(view, R.id.tv_systolicpre, "field 'tv_systolicpre'");
    view = finder.findRequiredView(source, R.id.tv_boolsu, "field 'tv_boolsu'");
    target.tv_boolsu = (TextView) finder.castView(view, R.id.tv_boolsu, "field 'tv_boolsu'");
    // tv_details_info fills a field, since the fragment sets its visibility and text. It is also
    // the click that calls ll_5 to open the health record screen.
    view = finder.findRequiredView(source, R.id.tv_details_info, "field 'tv_details_info' and method 'll_5'");
    target.tv_details_info = (TextView) finder.castView(view, R.id.tv_details_info, "field 'tv_details_info'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ll_5();
      }
    });
    // rl_back is likewise both a field and the back button.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'back'");
    target.rl_back = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rl_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    // The ids bound from here on get listeners only, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_conteck_device, "method 'contect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.contect();
      }
    });
    // tv_insert leads to the manual-entry fragment via insert().
    view = finder.findRequiredView(source, R.id.tv_insert, "method 'insert'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.insert();
      }
    });
    // tv_history leads to the history fragment via history().
    view = finder.findRequiredView(source, R.id.tv_history, "method 'history'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.history();
      }
    });
  }

  /**
   * Clears the eight fields in the same set that bind assigned.
   */
  @Override public void unbind(T target) {
    target.tv_diastolicpre = null;
    target.title = null;
    target.tv_heartrate = null;
    target.tv_buildtime = null;
    target.tv_systolicpre = null;
    target.tv_boolsu = null;
    target.tv_details_info = null;
    target.rl_back = null;
  }
}
