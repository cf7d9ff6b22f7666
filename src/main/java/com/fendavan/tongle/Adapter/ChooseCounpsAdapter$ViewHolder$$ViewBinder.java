/*
 * Fills a ChooseCounpsAdapter.ViewHolder's ch_choose and tv_name from its row view, finding each
 * by R.id and casting it to the field's type; ButterKnife.bind in the holder's constructor runs
 * bind, and unbind sets both fields back to null.
 */
package com.fendavan.tongle.Adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendavan.tongle.R;

public class ChooseCounpsAdapter$ViewHolder$$ViewBinder<T extends ChooseCounpsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the row has no such id, findRequiredView fails and names the quoted field.
    view = finder.findRequiredView(source, R.id.ch_choose, "field 'ch_choose'");
    target.ch_choose = finder.castView(view,R.id.ch_choose, "field 'ch_choose'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view,R.id.tv_name, "field 'tv_name'");
  }

  @Override public void unbind(T target) {
    target.ch_choose = null;
    target.tv_name = null;
  }
}
