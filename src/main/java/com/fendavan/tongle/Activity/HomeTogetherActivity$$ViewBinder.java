/*
 * Connects the views in HomeTogetherActivity's layout to its fields and wires the back control.
 * bind looks up each id in source, casts the view to the field's type and stores it in target.
 * unbind clears the same four fields so the views can be released. bind must run before the
 * fragment reads any of these fields.
 */
package com.fendavan.tongle.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendavan.tongle.R;

public class HomeTogetherActivity$$ViewBinder<T extends com.fendavan.tongle.Activity.HomeTogetherActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from source, and the quoted text names the
        // field in that error.
        view = finder.findRequiredView(source, R.id.tv_contact_service, "field 'tv_contact_service'");
        target.tv_contact_service = finder.castView(view, R.id.tv_contact_service, "field 'tv_contact_service'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'back'");
        target.rl_back = finder.castView(view, R.id.rl_back, "field 'rl_back'");
        // The debouncing listener drops repeat clicks until the first one has been handled, so a
        // rapid double tap calls back() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.back();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_text1, "field 'tv_text1'");
        target.tv_text1 = finder.castView(view, R.id.tv_text1, "field 'tv_text1'");
    }

    @Override
    public void unbind(T target) {
        target.tv_contact_service = null;
        target.title = null;
        target.rl_back = null;
        target.tv_text1 = null;
    }
}
