/*
 * Fills an OffSpringAdapter.ViewHolder's tv_pwd, tv_name, tv_relation and tv_phone from its
 * inflated item_offsprings row, finding each by R.id and casting it to the field's type. If the
 * row lacks any of these ids, findRequiredView fails and names the quoted field. unbind sets all
 * four fields back to null.
 */
package com.fendavan.tongle.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendavan.tongle.R;

public class OffSpringAdapter$ViewHolder$$ViewBinder<T extends OffSpringAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_pwd, "field 'tv_pwd'");
    target.tv_pwd = finder.castView(view,R.id.tv_pwd, "field 'tv_pwd'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view,R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_relation, "field 'tv_relation'");
    target.tv_relation = finder.castView(view,R.id.tv_relation, "field 'tv_relation'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view,R.id.tv_phone, "field 'tv_phone'");
  }

  @Override public void unbind(T target) {
    target.tv_pwd = null;
    target.tv_name = null;
    target.tv_relation = null;
    target.tv_phone = null;
  }
}
