/*
 * Connects the title, list, back control and no-data text of HospitalAndDepartmentActivity's
 * layout to its fields. The back control is routed to back() through a debouncing listener that
 * ignores repeat taps until the first is handled. Each lookup throws, naming the field, if the id
 * is missing.
 */
package com.fendavan.tongle.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendavan.tongle.R;

public class HospitalAndDepartmentActivity$$ViewBinder<T extends com.fendavan.tongle.Activity.HospitalAndDepartmentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.lv_serviceRecord, "field 'lv_serviceRecord'");
        target.lv_serviceRecord = finder.castView(view, R.id.lv_serviceRecord, "field 'lv_serviceRecord'");
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'back'");
        target.rl_back = finder.castView(view, R.id.rl_back, "field 'rl_back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.back();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'");
        target.tv_nodata = finder.castView(view, R.id.tv_nodata, "field 'tv_nodata'");
    }

    @Override
    public void unbind(T target) {
        // Clearing these references after the activity is done lets its views be released. No
        // listener is removed here.
        target.title = null;
        target.lv_serviceRecord = null;
        target.rl_back = null;
        target.tv_nodata = null;
    }
}
