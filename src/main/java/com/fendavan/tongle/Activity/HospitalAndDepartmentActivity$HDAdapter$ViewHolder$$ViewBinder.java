/*
 * Fills a list row's ViewHolder with its item_text view, throwing if the row layout lacks that id.
 * unbind drops the reference again.
 */
package com.fendavan.tongle.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fendavan.tongle.R;

public class HospitalAndDepartmentActivity$HDAdapter$ViewHolder$$ViewBinder<T extends com.fendavan.tongle.Activity.HospitalAndDepartmentActivity.HDAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_text, "field 'item_text'");
        target.item_text = finder.castView(view, R.id.item_text, "field 'item_text'");
    }

    @Override
    public void unbind(T target) {
        target.item_text = null;
    }
}
