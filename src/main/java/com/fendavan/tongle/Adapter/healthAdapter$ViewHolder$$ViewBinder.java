/*
 * Wires the seven views of a health row into its holder, including the layout that wraps the
 * non-member price. bind finds each id in the source view, casts the view to the field's type and
 * assigns it, and unbind sets all seven fields to null.
 */
package com.fendavan.tongle.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fendavan.tongle.R;

public class healthAdapter$ViewHolder$$ViewBinder<T extends healthAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each required lookup throws if the row lacks its id, so the layout must define all seven
    // ids, including the ones getView may hide.
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tv_des'");
    target.tv_des = finder.castView(view, R.id.tv_des, "field 'tv_des'");
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'iv_logo'");
    target.iv_logo = finder.castView(view, R.id.iv_logo, "field 'iv_logo'");
    view = finder.findRequiredView(source, R.id.ll_uNMembersPrice, "field 'll_uNMembersPrice'");
    // castView follows the field type, here LinearLayout, so the view with this id must be a
    // LinearLayout or a subclass of it.
    target.ll_uNMembersPrice = finder.castView(view, R.id.ll_uNMembersPrice, "field 'll_uNMembersPrice'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_uNMembersPrice, "field 'tv_uNMembersPrice'");
    target.tv_uNMembersPrice = finder.castView(view, R.id.tv_uNMembersPrice, "field 'tv_uNMembersPrice'");
    view = finder.findRequiredView(source, R.id.tv_membersPrice, "field 'tv_membersPrice'");
    target.tv_membersPrice = finder.castView(view, R.id.tv_membersPrice, "field 'tv_membersPrice'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
  }

  @Override public void unbind(T target) {
    target.tv_des = null;
    target.iv_logo = null;
    target.ll_uNMembersPrice = null;
    target.tv_name = null;
    target.tv_uNMembersPrice = null;
    target.tv_membersPrice = null;
    target.tv_submit = null;
  }
}
