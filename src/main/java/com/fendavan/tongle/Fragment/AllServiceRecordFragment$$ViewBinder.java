/*
 * Connects the fragment's two annotated fields to views in an inflated layout. bind finds each
 * view by id in the source, casts it to the field's type and stores it in the target. unbind
 * clears both fields so the target no longer holds the views.
 */
package com.fendavan.tongle.Fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendavan.tongle.R;

public class AllServiceRecordFragment$$ViewBinder<T extends com.fendavan.tongle.Fragment.AllServiceRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both views are looked up as required, so the layout passed as source must contain both ids
    // before the fragment's fields can be filled.
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'");
    target.tv_nodata = (TextView) finder.castView(view, R.id.tv_nodata, "field 'tv_nodata'");
    view = finder.findRequiredView(source, R.id.lv_serviceRecord, "field 'lv_serviceRecord'");
    target.lv_serviceRecord = (ListView) finder.castView(view, R.id.lv_serviceRecord, "field 'lv_serviceRecord'");
  }

  @Override public void unbind(T target) {
    target.tv_nodata = null;
    target.lv_serviceRecord = null;
  }
}
