/*
 * Binds each view field of a HomeFreeActivity to a view found under a given source, and wires
 * click handlers that call methods on that target. bind looks up each id with findRequiredView,
 * casts it to the field's declared type with castView, and stores it straight into the field.
 * Seven ids also get a DebouncingOnClickListener that forwards the click to a target method;
 * tv_submit gets only the listener. unbind sets the same fields back to null. bind must run before
 * any of the fields is read, and unbind once the views are no longer in use.
 */
package com.fendavan.tongle.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendavan.tongle.R;

/**
 * The bound fields in HomeFreeActivity are package-private, which is why this binder sits in the
 * same package and can assign them directly; the type bound T extends HomeFreeActivity lets it
 * serve subclasses too.
 */
public class HomeFreeActivity$$ViewBinder<T extends HomeFreeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root passed to ButterKnife.bind(this, view); the quoted text in each call only
   * describes the binding and appears in the error that findRequiredView raises when an id is
   * missing from that root.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached before the next
    // findRequiredView call replaces it.
    View view;
    // Lookups follow no layout order, and each one stands alone, so adding or removing a binding
    // does not affect the others.
    view = finder.findRequiredView(source, R.id.ll_hospital_area, "field 'll_hospital_area'");
    target.ll_hospital_area = finder.castView(view, R.id.ll_hospital_area, "field 'll_hospital_area'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tv_text'");
    target.tv_text = finder.castView(view, R.id.tv_text, "field 'tv_text'");
    view = finder.findRequiredView(source, R.id.ll_department, "field 'll_department'");
    target.ll_department = finder.castView(view, R.id.ll_department, "field 'll_department'");
    // The description names both the field and the method because this one view is stored in
    // tv_hostpital and also triggers select().
    view = finder.findRequiredView(source, R.id.tv_hostpital, "field 'tv_hostpital' and method 'select'");
    target.tv_hostpital = finder.castView(view, R.id.tv_hostpital, "field 'tv_hostpital'");
    // DebouncingOnClickListener ignores a click that arrives while a previous one is still
    // pending, so a double tap opens the hospital picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // target is final, so the anonymous listener keeps a reference to the fragment for as long
        // as the view holds this listener.
        target.select();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_thing_cost, "field 'll_thing_cost'");
    target.ll_thing_cost = finder.castView(view, R.id.ll_thing_cost, "field 'll_thing_cost'");
    view = finder.findRequiredView(source, R.id.tv_text_che, "field 'tv_text_che'");
    target.tv_text_che = finder.castView(view, R.id.tv_text_che, "field 'tv_text_che'");
    view = finder.findRequiredView(source, R.id.iv_banner, "field 'iv_banner'");
    target.iv_banner = finder.castView(view, R.id.iv_banner, "field 'iv_banner'");
    view = finder.findRequiredView(source, R.id.cb_saturday, "field 'cb_saturday'");
    target.cb_saturday = finder.castView(view, R.id.cb_saturday, "field 'cb_saturday'");
    view = finder.findRequiredView(source, R.id.et_thing_name, "field 'et_thing_name'");
    target.et_thing_name = finder.castView(view, R.id.et_thing_name, "field 'et_thing_name'");
    view = finder.findRequiredView(source, R.id.cb_friday, "field 'cb_friday'");
    target.cb_friday = finder.castView(view, R.id.cb_friday, "field 'cb_friday'");
    view = finder.findRequiredView(source, R.id.cb_tuesday, "field 'cb_tuesday'");
    target.cb_tuesday = finder.castView(view, R.id.cb_tuesday, "field 'cb_tuesday'");
    view = finder.findRequiredView(source, R.id.ll_start_time, "field 'll_start_time'");
    target.ll_start_time = finder.castView(view, R.id.ll_start_time, "field 'll_start_time'");
    // tv_hospital_area both holds the chosen area text and opens the area picker through
    // hospital_area().
    view = finder.findRequiredView(source, R.id.tv_hospital_area, "field 'tv_hospital_area' and method 'hospital_area'");
    target.tv_hospital_area = finder.castView(view, R.id.tv_hospital_area, "field 'tv_hospital_area'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.hospital_area();
      }
    });
    // The back row is clickable only for navigation; back() does not read the field itself.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'back'");
    target.rl_back = finder.castView(view, R.id.rl_back, "field 'rl_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.et_department, "field 'et_department'");
    target.et_department = finder.castView(view, R.id.et_department, "field 'et_department'");
    view = finder.findRequiredView(source, R.id.rb_morning, "field 'rb_morning'");
    target.rb_morning = finder.castView(view, R.id.rb_morning, "field 'rb_morning'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'");
    target.tv_tips = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
    // tv_beginTime shows the chosen start and opens the start-time picker through beginTime().
    view = finder.findRequiredView(source, R.id.tv_beginTime, "field 'tv_beginTime' and method 'beginTime'");
    target.tv_beginTime = finder.castView(view, R.id.tv_beginTime, "field 'tv_beginTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.beginTime();
      }
    });
    // tv_contact_service starts a phone call through contact_service().
    view = finder.findRequiredView(source, R.id.tv_contact_service, "field 'tv_contact_service' and method 'contact_service'");
    target.tv_contact_service = finder.castView(view, R.id.tv_contact_service, "field 'tv_contact_service'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.contact_service();
      }
    });
    view = finder.findRequiredView(source, R.id.rb_afternoon, "field 'rb_afternoon'");
    target.rb_afternoon = finder.castView(view, R.id.rb_afternoon, "field 'rb_afternoon'");
    view = finder.findRequiredView(source, R.id.cb_sunday, "field 'cb_sunday'");
    target.cb_sunday = finder.castView(view, R.id.cb_sunday, "field 'cb_sunday'");
    view = finder.findRequiredView(source, R.id.cb_thursday, "field 'cb_thursday'");
    target.cb_thursday = finder.castView(view, R.id.cb_thursday, "field 'cb_thursday'");
    // tv_endTime shows the chosen end and opens the end-time picker through endTime().
    view = finder.findRequiredView(source, R.id.tv_endTime, "field 'tv_endTime' and method 'endTime'");
    target.tv_endTime = finder.castView(view, R.id.tv_endTime, "field 'tv_endTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.endTime();
      }
    });
    view = finder.findRequiredView(source, R.id.cb_wednesday, "field 'cb_wednesday'");
    target.cb_wednesday = finder.castView(view, R.id.cb_wednesday, "field 'cb_wednesday'");
    view = finder.findRequiredView(source, R.id.et_thing_cost, "field 'et_thing_cost'");
    target.et_thing_cost = finder.castView(view, R.id.et_thing_cost, "field 'et_thing_cost'");
    view = finder.findRequiredView(source, R.id.et_thing_count, "field 'et_thing_count'");
    target.et_thing_count = finder.castView(view, R.id.et_thing_count, "field 'et_thing_count'");
    // title is overwritten with the service name, or another text, once the arguments are read.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_begintime_tx, "field 'tv_begintime_tx'");
    target.tv_begintime_tx = finder.castView(view, R.id.tv_begintime_tx, "field 'tv_begintime_tx'");
    view = finder.findRequiredView(source, R.id.cb_monday, "field 'cb_monday'");
    target.cb_monday = finder.castView(view, R.id.cb_monday, "field 'cb_monday'");
    view = finder.findRequiredView(source, R.id.tv_select, "field 'tv_select'");
    target.tv_select = finder.castView(view, R.id.tv_select, "field 'tv_select'");
    view = finder.findRequiredView(source, R.id.tv_select_department, "field 'tv_select_department'");
    target.tv_select_department = finder.castView(view, R.id.tv_select_department, "field 'tv_select_department'");
    view = finder.findRequiredView(source, R.id.ll_morning_after, "field 'll_morning_after'");
    target.ll_morning_after = finder.castView(view, R.id.ll_morning_after, "field 'll_morning_after'");
    view = finder.findRequiredView(source, R.id.ll_endtime, "field 'll_endtime'");
    target.ll_endtime = finder.castView(view, R.id.ll_endtime, "field 'll_endtime'");
    view = finder.findRequiredView(source, R.id.ll_thing_count, "field 'll_thing_count'");
    target.ll_thing_count = finder.castView(view, R.id.ll_thing_count, "field 'll_thing_count'");
    view = finder.findRequiredView(source, R.id.ll_thing_name, "field 'll_thing_name'");
    target.ll_thing_name = finder.castView(view, R.id.ll_thing_name, "field 'll_thing_name'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.ll_hostpital, "field 'll_hostpital'");
    target.ll_hostpital = finder.castView(view, R.id.ll_hostpital, "field 'll_hostpital'");
    view = finder.findRequiredView(source, R.id.ll_time_che, "field 'll_time_che'");
    target.ll_time_che = finder.castView(view, R.id.ll_time_che, "field 'll_time_che'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
    // tv_submit has no field in the target, so no castView is needed; setOnClickListener is
    // available on the plain View.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
  }

  /**
   * Clears every field that bind assigned, in the same order, so the fragment no longer references
   * its views. The click listeners are not removed, so each view still holds its listener and,
   * through it, the target.
   */
  @Override public void unbind(T target) {
    // After this line, any code path that still reads a bound field, such as a late picker
    // callback, sees null.
    target.ll_hospital_area = null;
    target.tv_text = null;
    target.ll_department = null;
    target.tv_hostpital = null;
    target.ll_thing_cost = null;
    target.tv_text_che = null;
    target.iv_banner = null;
    target.cb_saturday = null;
    target.et_thing_name = null;
    target.cb_friday = null;
    target.cb_tuesday = null;
    target.ll_start_time = null;
    target.tv_hospital_area = null;
    target.rl_back = null;
    target.et_department = null;
    target.rb_morning = null;
    target.tv_tips = null;
    target.tv_beginTime = null;
    target.tv_contact_service = null;
    target.rb_afternoon = null;
    target.cb_sunday = null;
    target.cb_thursday = null;
    target.tv_endTime = null;
    target.cb_wednesday = null;
    target.et_thing_cost = null;
    target.et_thing_count = null;
    target.title = null;
    target.tv_begintime_tx = null;
    target.cb_monday = null;
    target.tv_select = null;
    target.tv_select_department = null;
    target.ll_morning_after = null;
    target.ll_endtime = null;
    target.ll_thing_count = null;
    target.ll_thing_name = null;
    target.tv_time = null;
    target.ll_hostpital = null;
    target.ll_time_che = null;
    target.et_content = null;
  }
}
