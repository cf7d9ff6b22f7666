/*
 * Fills a PackageAdapter.ViewHolder's tv_name1, iv_head, tv_hasusercount and tv_count1 from its
 * inflated item_package row, finding each view by R.id and casting it to the field's declared
 * type. A missing id makes findRequiredView fail with the quoted field description. unbind sets
 * the four fields back to null, leaving the holder without view references.
 */
package com.fendavan.tongle.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendavan.tongle.R;

public class PackageAdapter$ViewHolder$$ViewBinder<T extends PackageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name1, "field 'tv_name1'");
    target.tv_name1 = finder.castView(view,R.id.tv_name1, "field 'tv_name1'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head'");
    target.iv_head = finder.castView(view,R.id.iv_head, "field 'iv_head'");
    view = finder.findRequiredView(source, R.id.tv_hasusercount, "field 'tv_hasusercount'");
    target.tv_hasusercount = finder.castView(view,R.id.tv_hasusercount, "field 'tv_hasusercount'");
    view = finder.findRequiredView(source, R.id.tv_count1, "field 'tv_count1'");
    target.tv_count1 = finder.castView(view,R.id.tv_count1, "field 'tv_count1'");
  }

  @Override public void unbind(T target) {
    target.tv_name1 = null;
    target.iv_head = null;
    target.tv_hasusercount = null;
    target.tv_count1 = null;
  }
}
