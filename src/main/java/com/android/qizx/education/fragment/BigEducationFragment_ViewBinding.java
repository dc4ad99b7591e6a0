/*
 * Fills the view fields of BigEducationFragment from its inflated layout and clears them again.
 * The constructor looks up twenty-seven views by id and casts each one to its field's type. unbind
 * drops the fragment reference and sets every one of those fields back to null. A binding can be
 * unbound only once, and the fragment must not use these fields after that.
 */
package com.android.qizx.education.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qizx.education.R;
import com.android.qizx.education.widget.MyMapView;
import com.qlzx.mylibrary.widget.NoScrollGridView;
import com.youth.banner.Banner;

public class BigEducationFragment_ViewBinding implements Unbinder {
  private BigEducationFragment target;

  /**
   * Every lookup is required. If any id is absent from source, or its view has another type,
   * ButterKnife throws and names the field. None of the later fields are set in that case.
   */
  @UiThread
  public BigEducationFragment_ViewBinding(BigEducationFragment target, View source) {
    this.target = target;

    // Assignments follow the listed order, so a failure partway leaves the fields already handled
    // set and the rest unset.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // The two grid fields use NoScrollGridView from the shared library, not the platform GridView.
    target.gvVacation = Utils.findRequiredViewAsType(source, R.id.gv_vacation, "field 'gvVacation'", NoScrollGridView.class);
    target.fmRecommend = Utils.findRequiredViewAsType(source, R.id.fm_recommend, "field 'fmRecommend'", FrameLayout.class);
    target.fmLive = Utils.findRequiredViewAsType(source, R.id.fm_live, "field 'fmLive'", FrameLayout.class);
    target.fmRecording = Utils.findRequiredViewAsType(source, R.id.fm_recording, "field 'fmRecording'", FrameLayout.class);
    target.fmCurriculum = Utils.findRequiredViewAsType(source, R.id.fm_curriculum, "field 'fmCurriculum'", FrameLayout.class);
    target.fmTeam = Utils.findRequiredViewAsType(source, R.id.fm_team, "field 'fmTeam'", FrameLayout.class);
    target.fmVacation = Utils.findRequiredViewAsType(source, R.id.fm_vacation, "field 'fmVacation'", FrameLayout.class);
    target.fmWisdom = Utils.findRequiredViewAsType(source, R.id.fm_wisdom, "field 'fmWisdom'", FrameLayout.class);
    target.tvShopMore = Utils.findRequiredViewAsType(source, R.id.tv_shop_more, "field 'tvShopMore'", TextView.class);
    target.ivShopPic = Utils.findRequiredViewAsType(source, R.id.iv_shop_pic, "field 'ivShopPic'", ImageView.class);
    target.gvShop = Utils.findRequiredViewAsType(source, R.id.gv_shop, "field 'gvShop'", NoScrollGridView.class);
    target.tvInformationMore = Utils.findRequiredViewAsType(source, R.id.tv_information_more, "field 'tvInformationMore'", TextView.class);
    target.ivInformationPic = Utils.findRequiredViewAsType(source, R.id.iv_information_pic, "field 'ivInformationPic'", ImageView.class);
    // Only one RecyclerView is bound. The other list-like fields are grids or plain containers.
    target.rvInformation = Utils.findRequiredViewAsType(source, R.id.rv_information, "field 'rvInformation'", RecyclerView.class);
    target.ivTemperature = Utils.findRequiredViewAsType(source, R.id.iv_temperature, "field 'ivTemperature'", ImageView.class);
    target.svScroll = Utils.findRequiredViewAsType(source, R.id.sv_scroll, "field 'svScroll'", ScrollView.class);
    // The field name differs from its id, which is mm_view. Renaming either one means changing
    // this lookup.
    target.myMapView = Utils.findRequiredViewAsType(source, R.id.mm_view, "field 'myMapView'", MyMapView.class);
    target.ivMap = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'ivMap'", ImageView.class);
    // The field name keeps the underscore and lowercase form of its id.
    target.bigeducation_she = Utils.findRequiredViewAsType(source, R.id.bigeducation_she, "field 'bigeducation_she'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigEducationFragment target = this.target;
    // target is set to null before the fields are cleared, so a repeated call throws before
    // touching the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the twenty-seven fields set in the constructor is cleared here. A new field must be
    // added in both places.
    target.banner = null;
    target.tvLocation = null;
    target.tvTemperature = null;
    target.tvWeather = null;
    target.ivMessage = null;
    target.ivSetting = null;
    target.tvPosition = null;
    target.tvSearch = null;
    target.gvVacation = null;
    target.fmRecommend = null;
    target.fmLive = null;
    target.fmRecording = null;
    target.fmCurriculum = null;
    target.fmTeam = null;
    target.fmVacation = null;
    target.fmWisdom = null;
    target.tvShopMore = null;
    target.ivShopPic = null;
    target.gvShop = null;
    target.tvInformationMore = null;
    target.ivInformationPic = null;
    target.rvInformation = null;
    target.ivTemperature = null;
    target.svScroll = null;
    target.myMapView = null;
    target.ivMap = null;
    target.bigeducation_she = null;
  }
}
