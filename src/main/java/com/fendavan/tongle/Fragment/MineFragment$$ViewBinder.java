/*
 * Connects MineFragment's inflated layout to the fragment. bind looks up each listed view in
 * source and gives it a click listener that calls a method on target. Only rl_log_version is also
 * stored as a field; the other ten views just get a listener. unbind clears that one field again.
 * ButterKnife.bind in MineFragment calls bind, so the layout must already be inflated when it
 * runs.
 */
package com.fendavan.tongle.Fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendavan.tongle.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is not in the inflated
        // layout, so every id listed here must exist in fg_mine.
        view = finder.findRequiredView(source, R.id.rl_log_version, "field 'rl_log_version' and method 'rl_log_version'");
        // castView casts to the field's RelativeLayout type and reports the description if the
        // view is of another type.
        target.rl_log_version = finder.castView(view, R.id.rl_log_version, "field 'rl_log_version'");
        // The debouncing listener disables all debouncing listeners until a reset posted to the
        // main thread runs, so a rapid double tap calls the target only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.rl_log_version();
            }
        });
        // The remaining views are looked up only to attach a listener. MineFragment.initView later
        // replaces most of these listeners with its own, leaving tv_wallet and rl_log_version on
        // the ones set here.
        view = finder.findRequiredView(source, R.id.rl_order, "method 'order'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.order();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_my_combo, "method 'combo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.combo();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_service_record, "method 'service_record'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.service_record();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_head_portrait, "method 'head_portrait'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.head_portrait();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_relative_phone, "method 'relative_phone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.relative_phone();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_log_off, "method 'log_off'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.log_off();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_wallet, "method 'wallet'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.wallet();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_my_info, "method 'info'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.info();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_mycoupons, "method 'myCoupons'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.myCoupons();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_winning_record, "method 'winning_record'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.winning_record();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field is cleared; the listeners set in bind still refer to target until the
        // views themselves are released.
        target.rl_log_version = null;
    }
}
