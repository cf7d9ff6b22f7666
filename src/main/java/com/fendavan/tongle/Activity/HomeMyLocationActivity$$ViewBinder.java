/*
 * Binds the views of a HomeMyLocationActivity layout into that fragment's fields and routes their
 * clicks to its handler methods. bind runs once per inflated view tree, and unbind later clears
 * the fields it filled.
 */
package com.fendavan.tongle.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.fendavan.tongle.R;

public class HomeMyLocationActivity$$ViewBinder<T extends HomeMyLocationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which throws when the id is absent from source, so a layout
   * missing any of these ids fails at bind time rather than later on a null field; the quoted text
   * only labels that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_ZoomOut, "field 'btn_ZoomOut' and method 'ZoomOut'");
    target.btn_ZoomOut = finder.castView(view, R.id.btn_ZoomOut, "field 'btn_ZoomOut'");
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, so a double tap triggers ZoomOut only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ZoomOut();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_location, "field 'btn_location' and method 'Location'");
    target.btn_location = finder.castView(view, R.id.btn_location, "field 'btn_location'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Location();
      }
    });
    // Views with no click handler, such as tv_des and tv_Address, are only looked up and cast to
    // the field's type.
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tv_des'");
    target.tv_des = finder.castView(view, R.id.tv_des, "field 'tv_des'");
    view = finder.findRequiredView(source, R.id.tv_Address, "field 'tv_Address'");
    target.tv_Address = finder.castView(view, R.id.tv_Address, "field 'tv_Address'");
    view = finder.findRequiredView(source, R.id.btn_ZoomIn, "field 'btn_ZoomIn' and method 'zoomIn'");
    target.btn_ZoomIn = finder.castView(view, R.id.btn_ZoomIn, "field 'btn_ZoomIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.zoomIn();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_RoadCondition, "field 'btn_RoadCondition' and method 'roadCondition'");
    target.btn_RoadCondition = finder.castView(view, R.id.btn_RoadCondition, "field 'btn_RoadCondition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.roadCondition();
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // castView casts to the field's declared type, here MapView, so the layout id must point to a
    // MapView or binding fails.
    view = finder.findRequiredView(source, R.id.mMapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.mMapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.btn_MapType, "field 'btn_MapType' and method 'MapType'");
    target.btn_MapType = finder.castView(view, R.id.btn_MapType, "field 'btn_MapType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.MapType();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'back'");
    target.rl_back = finder.castView(view, R.id.rl_back, "field 'rl_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    // tv_contact_service gets a click listener but no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.tv_contact_service, "method 'contact_service'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.contact_service();
      }
    });
  }

  /**
   * Clears the ten bound fields and nothing else; click listeners stay attached to the views,
   * which still hold references to target.
   */
  @Override public void unbind(T target) {
    target.btn_ZoomOut = null;
    target.btn_location = null;
    target.tv_des = null;
    target.tv_Address = null;
    target.btn_ZoomIn = null;
    target.btn_RoadCondition = null;
    target.title = null;
    target.mMapView = null;
    target.btn_MapType = null;
    target.rl_back = null;
  }
}
