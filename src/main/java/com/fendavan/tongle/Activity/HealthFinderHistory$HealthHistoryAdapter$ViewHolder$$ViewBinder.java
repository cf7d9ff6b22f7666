/*
 * Fills the five TextView fields of a history row holder from a row view. Each ID is looked up
 * with findRequiredView, which fails with the quoted description when the view is absent; the view
 * is then cast and assigned. unbind clears the same fields.
 */
package com.fendavan.tongle.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendavan.tongle.R;

public class HealthFinderHistory$HealthHistoryAdapter$ViewHolder$$ViewBinder<T extends HealthFinderHistory.HealthHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_systolicpre, "field 'tv_systolicpre'");
    target.tv_systolicpre = finder.castView(view, R.id.tv_systolicpre, "field 'tv_systolicpre'");
    view = finder.findRequiredView(source, R.id.tv_bloodsugar, "field 'tv_bloodsugar'");
    target.tv_bloodsugar = finder.castView(view, R.id.tv_bloodsugar, "field 'tv_bloodsugar'");
    view = finder.findRequiredView(source, R.id.tv_diastolicpre, "field 'tv_diastolicpre'");
    target.tv_diastolicpre = finder.castView(view, R.id.tv_diastolicpre, "field 'tv_diastolicpre'");
    view = finder.findRequiredView(source, R.id.tv_measurtime, "field 'tv_measurtime'");
    target.tv_measurtime = finder.castView(view, R.id.tv_measurtime, "field 'tv_measurtime'");
    view = finder.findRequiredView(source, R.id.tv_heartrate, "field 'tv_heartrate'");
    target.tv_heartrate = finder.castView(view, R.id.tv_heartrate, "field 'tv_heartrate'");
  }

  /**
   * Nulls each field bound above so a holder that outlives its row does not keep the row's views
   * reachable; it must clear exactly the fields that bind sets.
   */
  @Override
  public void unbind(T target) {
    target.tv_systolicpre = null;
    target.tv_bloodsugar = null;
    target.tv_diastolicpre = null;
    target.tv_measurtime = null;
    target.tv_heartrate = null;
  }
}
