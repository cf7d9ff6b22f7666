/*
 * Fills a CounpsAdapter.ViewHolder's five views (tv_endtime, tv_bgtime, ll, tv_isuse and
 * tv_counpname) from its inflated row, finding each by R.id and casting it to the field's declared
 * type. If the row lacks any of these ids, findRequiredView stops the binding with the quoted
 * field description, so item_counps must hold all five. unbind sets every field back to null, so
 * the holder keeps no view references afterwards.
 */
package com.fendavan.tongle.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendavan.tongle.R;

public class CounpsAdapter$ViewHolder$$ViewBinder<T extends CounpsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_endtime, "field 'tv_endtime'");
    target.tv_endtime = finder.castView(view,R.id.tv_endtime, "field 'tv_endtime'");
    view = finder.findRequiredView(source, R.id.tv_bgtime, "field 'tv_bgtime'");
    target.tv_bgtime = finder.castView(view,R.id.tv_bgtime, "field 'tv_bgtime'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view,R.id.ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.tv_isuse, "field 'tv_isuse'");
    target.tv_isuse = finder.castView(view,R.id.tv_isuse, "field 'tv_isuse'");
    view = finder.findRequiredView(source, R.id.tv_counpname, "field 'tv_counpname'");
    target.tv_counpname = finder.castView(view,R.id.tv_counpname, "field 'tv_counpname'");
  }

  @Override public void unbind(T target) {
    target.tv_endtime = null;
    target.tv_bgtime = null;
    target.ll = null;
    target.tv_isuse = null;
    target.tv_counpname = null;
  }
}
