/*
 * Wires the seventeen views of a serviceRecordAdapter.ViewHolder, four LinearLayout sections and
 * thirteen TextViews, from an item_service_record row, and releases them. bind resolves each id
 * through the ButterKnife finder and casts it into the like-named holder field; unbind nulls those
 * same seventeen fields. The ViewHolder constructor triggers bind once per inflated row, and
 * recycled rows keep their bound fields, so this lookup cost is paid only when a row is first
 * created.
 */
package com.fendavan.tongle.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendavan.tongle.R;

public class serviceRecordAdapter$ViewHolder$$ViewBinder<T extends serviceRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Every id here is required: findRequiredView fails, naming the quoted field, when the row
    // lacks it, and castView fails if the found view does not match the field's type. The layout
    // must therefore hold all seventeen ids, with view classes matching the fields.
    view = finder.findRequiredView(source, R.id.ll_ispay, "field 'll_ispay'");
    target.ll_ispay = finder.castView(view, R.id.ll_ispay, "field 'll_ispay'");
    view = finder.findRequiredView(source, R.id.tv_endTime, "field 'tv_endTime'");
    target.tv_endTime = finder.castView(view, R.id.tv_endTime, "field 'tv_endTime'");
    view = finder.findRequiredView(source, R.id.tv_buildTime, "field 'tv_buildTime'");
    target.tv_buildTime = finder.castView(view, R.id.tv_buildTime, "field 'tv_buildTime'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_checkTime, "field 'tv_checkTime'");
    target.tv_checkTime = finder.castView(view, R.id.tv_checkTime, "field 'tv_checkTime'");
    view = finder.findRequiredView(source, R.id.tv_isPaidService, "field 'tv_isPaidService'");
    target.tv_isPaidService = finder.castView(view, R.id.tv_isPaidService, "field 'tv_isPaidService'");
    view = finder.findRequiredView(source, R.id.ll_start, "field 'll_start'");
    target.ll_start = finder.castView(view, R.id.ll_start, "field 'll_start'");
    view = finder.findRequiredView(source, R.id.tv_isCheck, "field 'tv_isCheck'");
    target.tv_isCheck = finder.castView(view, R.id.tv_isCheck, "field 'tv_isCheck'");
    view = finder.findRequiredView(source, R.id.tv_ispay, "field 'tv_ispay'");
    target.tv_ispay = finder.castView(view, R.id.tv_ispay, "field 'tv_ispay'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
    target.tv_desc = finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
    view = finder.findRequiredView(source, R.id.tv_serviceContent, "field 'tv_serviceContent'");
    target.tv_serviceContent = finder.castView(view, R.id.tv_serviceContent, "field 'tv_serviceContent'");
    // tv_go_pay is the view serviceRecordAdapter attaches its pay click handler to, so it must
    // stay bound for that handler to work.
    view = finder.findRequiredView(source, R.id.tv_go_pay, "field 'tv_go_pay'");
    target.tv_go_pay = finder.castView(view, R.id.tv_go_pay, "field 'tv_go_pay'");
    view = finder.findRequiredView(source, R.id.tv_beginTime, "field 'tv_beginTime'");
    target.tv_beginTime = finder.castView(view, R.id.tv_beginTime, "field 'tv_beginTime'");
    view = finder.findRequiredView(source, R.id.ll_ischeck, "field 'll_ischeck'");
    target.ll_ischeck = finder.castView(view, R.id.ll_ischeck, "field 'll_ischeck'");
    view = finder.findRequiredView(source, R.id.ll_end, "field 'll_end'");
    target.ll_end = finder.castView(view, R.id.ll_end, "field 'll_end'");
    view = finder.findRequiredView(source, R.id.tv_payMoney, "field 'tv_payMoney'");
    target.tv_payMoney = finder.castView(view, R.id.tv_payMoney, "field 'tv_payMoney'");
    view = finder.findRequiredView(source, R.id.tv_payTime, "field 'tv_payTime'");
    target.tv_payTime = finder.castView(view, R.id.tv_payTime, "field 'tv_payTime'");
  }

  /**
   * Nulling the fields releases the holder's hold on the row's views; any access to them after
   * unbind finds null.
   */
  @Override public void unbind(T target) {
    target.ll_ispay = null;
    target.tv_endTime = null;
    target.tv_buildTime = null;
    target.tv_name = null;
    target.tv_checkTime = null;
    target.tv_isPaidService = null;
    target.ll_start = null;
    target.tv_isCheck = null;
    target.tv_ispay = null;
    target.tv_desc = null;
    target.tv_serviceContent = null;
    target.tv_go_pay = null;
    target.tv_beginTime = null;
    target.ll_ischeck = null;
    target.ll_end = null;
    target.tv_payMoney = null;
    target.tv_payTime = null;
  }
}
