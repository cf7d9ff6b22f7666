/*
 * Wires the ten views of a serviceAdapter.ViewHolder from an item_service row and releases them.
 * bind finds each id with the ButterKnife finder and casts it into the like-named holder field,
 * and unbind sets every one of those fields back to null. Each find-and-cast pair stands alone, so
 * their order does not matter.
 */
package com.fendavan.tongle.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendavan.tongle.R;

public class serviceAdapter$ViewHolder$$ViewBinder<T extends serviceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when an id is missing from the row, and
    // castView fails when the view found is not of the field's type, such as an ImageView id bound
    // to a TextView field.
    view = finder.findRequiredView(source, R.id.tv_isPaidService, "field 'tv_isPaidService'");
    target.tv_isPaidService = finder.castView(view, R.id.tv_isPaidService, "field 'tv_isPaidService'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
    target.tv_count = finder.castView(view, R.id.tv_count, "field 'tv_count'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head'");
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
    view = finder.findRequiredView(source, R.id.tv_name1, "field 'tv_name1'");
    target.tv_name1 = finder.castView(view, R.id.tv_name1, "field 'tv_name1'");
    view = finder.findRequiredView(source, R.id.tv_membersPrice, "field 'tv_membersPrice'");
    target.tv_membersPrice = finder.castView(view, R.id.tv_membersPrice, "field 'tv_membersPrice'");
    view = finder.findRequiredView(source, R.id.tv_hasusercount, "field 'tv_hasusercount'");
    target.tv_hasusercount = finder.castView(view, R.id.tv_hasusercount, "field 'tv_hasusercount'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
    target.tv_desc = finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
    view = finder.findRequiredView(source, R.id.tv_unMembersPrice, "field 'tv_unMembersPrice'");
    target.tv_unMembersPrice = finder.castView(view, R.id.tv_unMembersPrice, "field 'tv_unMembersPrice'");
    view = finder.findRequiredView(source, R.id.tv_count1, "field 'tv_count1'");
    target.tv_count1 = finder.castView(view, R.id.tv_count1, "field 'tv_count1'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views so they are not kept
   * alive through it.
   */
  @Override public void unbind(T target) {
    target.tv_isPaidService = null;
    target.tv_count = null;
    target.tv_name = null;
    target.iv_head = null;
    target.tv_name1 = null;
    target.tv_membersPrice = null;
    target.tv_hasusercount = null;
    target.tv_desc = null;
    target.tv_unMembersPrice = null;
    target.tv_count1 = null;
  }
}
