/*
 * Shows a banner, a row of category choices and a grid of entries for the chosen category, loading
 * each from the remote API with RxJava. getData starts the banner and category requests. The
 * category response builds a radio button in rgRadio and a matching tag in flFlex for each
 * category, both at the same index, with each button's id set to that index. Checking a button,
 * directly or through a tag, runs onCheckedChanged, which recolours both rows and requests that
 * category's entries for the grid. Tapping a grid cell opens the detail screen with the cell's id
 * and title. Every request joins one subscription set that onDestroy unsubscribes.
 */
package com.android.qizx.education.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.qizx.education.R;
import com.android.qizx.education.adapter.EducationGridAdapter;
import com.android.qizx.education.bean.BaseBean;
import com.android.qizx.education.bean.EnterPriseTypeBean;
import com.android.qizx.education.bean.EnterPriseValBean;
import com.android.qizx.education.bean.IdentityBean;
import com.android.qizx.education.bean.ShopHeadBean;
import com.android.qizx.education.http.RemoteApi;
import com.android.qizx.education.widget.FlexBoxLayout;
import com.qlzx.mylibrary.base.BaseActivity;
import com.qlzx.mylibrary.base.BaseSubscriber;
import com.qlzx.mylibrary.http.HttpHelp;
import com.qlzx.mylibrary.util.GlideUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EducationPresenceActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

  @BindView(R.id.banner)
  Banner banner;

  @BindView(R.id.fl_flex)
  FlexBoxLayout flFlex;
  @BindView(R.id.hs_scroll)
  HorizontalScrollView hsScroll;
  @BindView(R.id.rg_radio)
  RadioGroup      rgRadio;
  /**
   * Returned by ButterKnife.bind in initView; onDestroy uses it to clear the bound fields.
   */
  Unbinder        unbinder;
  /**
   * Holds each request's subscription so onDestroy can cancel any still running.
   */
  private final CompositeSubscription subscriptions = new CompositeSubscription();
  @BindView(R.id.gv_grid)
  GridView        gvGrid;
  @BindView(R.id.fl_frame)
  FrameLayout     frameLayout;

  /**
   * Categories from the last response, in button order: entry i belongs to the button with id i
   * and to flFlex's child i.
   */
  private List<IdentityBean>     list;
  private List<String>      bannerList   = new ArrayList<>();
  /**
   * Buttons in creation order, indexed by the same checked id that onCheckedChanged receives.
   */
  private List<RadioButton> radioButtons = new ArrayList<>();
  /**
   * Latest grid entries, read by position when a cell is tapped.
   */
  private List<EnterPriseTypeBean> data;

  EducationGridAdapter adapter;

  @Override
  public int getContentView() {
    return R.layout.activity_education_presence;
  }

  @Override
  public void getData() {
    // Both requests run at once and fill separate views, so their order of arrival does not
    // matter.
    getBanner();
    getPresenceData();

  }

  @Override
  public void initView() {
    unbinder = ButterKnife.bind(this);
    loadingLayout.setStatus(0);
    titleBar.setTitleText("教育风采");
    rgRadio.setOnCheckedChangeListener(this);
    adapter = new EducationGridAdapter(gvGrid);
    gvGrid.setAdapter(adapter);
    flFlex.setHorizontalSpace(10);
    flFlex.setVerticalSpace(10);

  }

  /**
   * 获取分类标签数据
   */
  private void getPresenceData() {

    subscriptions.add(HttpHelp.getInstance().create(RemoteApi.class).eduelegantVal()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseSubscriber<BaseBean<List<IdentityBean>>>(context, null) {
          @Override
          public void onNext(BaseBean<List<IdentityBean>> bean) {
            super.onNext(bean);
            // A non-zero code leaves the views untouched, so no categories appear.
            if (bean.getCode() == 0) {
              list = new ArrayList<>();
              list.addAll(bean.data);
              for (int i = 0; i < list.size(); i++) {
                RadioButton radioButton = new RadioButton(EducationPresenceActivity.this.context);
                radioButton.setText(list.get(i).getTitle());
                radioButton.setTag(list.get(i).getId());
                radioButton.setButtonDrawable(null);
                radioButton.setTextSize(12);
                radioButton.setTextColor(getResources().getColor(R.color.happy_item_color));
                radioButton.setBackgroundResource(R.drawable.selector_line_selector);
                radioButton.setGravity(Gravity.CENTER);
                radioButton.setChecked(false);
                // Ids start at 0 and follow list order, so onCheckedChanged can use the checked id
                // directly as an index. For example, the third category gets id 2 and is read back
                // as list.get(2).
                radioButton.setId(i);
                if (i == 0) {
                  radioButton.setChecked(true);
                  radioButton.setTextColor(getResources().getColor(R.color.expert_name_color));
                }
                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.CENTER;
                radioButton.setLayoutParams(layoutParams);
                // The button is stored and its tag added to flFlex before the button joins the
                // group. Adding an already checked button makes the group report it as checked,
                // and onCheckedChanged then reads both radioButtons and flFlex at that index. This
                // is how the first category's grid loads without a click.
                radioButtons.add(radioButton);
                // The same list is set on every pass; the tag click handler reads it to map a tag
                // back to its position.
                flFlex.setTag(list);
                setFlFlexData(list.get(i));
                rgRadio.addView(radioButton);
              }
            }
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
          }
        }));
  }


  /**
   * 根据id请求数据
   */
  private void getGridData(String id) {
    // Forwards the category id from list to the list request.
    onenterPrise(id);
  }
  /***获取详情*/
  private void onenterPriseVal(String id) {
    subscriptions.add(HttpHelp.getInstance().create(RemoteApi.class).enterPriseVal(id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseSubscriber<BaseBean<EnterPriseValBean>>(context, null) {
          @Override
          public void onNext(BaseBean<EnterPriseValBean> bean) {
            super.onNext(bean);
            if (bean.getCode() == 0) {
                EnterPriseValBean data = bean.data;

            }
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
          }
        }));
  }

  /**获取列表接口*/
  private void onenterPrise(String id) {
    subscriptions.add(HttpHelp.getInstance().create(RemoteApi.class).enterPrise(id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseSubscriber<BaseBean<List<EnterPriseTypeBean>>>(context, null) {
          @Override
          public void onError(Throwable e) {
            super.onError(e);
          }

          @Override
          public void onNext(BaseBean<List<EnterPriseTypeBean>> bean) {
            super.onNext(bean);
            if (bean.getCode() == 0) {
              // Kept in a field rather than a local, so the click listener looks up the newest
              // list and shares its positions with the adapter.
              EducationPresenceActivity.this.data = bean.data;
             adapter.setData(EducationPresenceActivity.this.data);
             // Setting the listener on each response replaces the previous one.
             gvGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
               @Override
               public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                 Intent intent=new Intent(EducationPresenceActivity.this.context,EducationPresenceDetailsActivity.class);
                 EnterPriseTypeBean enterPriseTypeBean = EducationPresenceActivity.this.data.get(position);
                 // Both extras are sent as strings; the concatenation turns a null value into the
                 // text "null".
                 intent.putExtra("mid", ""+enterPriseTypeBean.getId());
                 intent.putExtra("title", ""+enterPriseTypeBean.getTitle());
                 startActivity(intent);
               }
             });
            }
          }
        }));
  }



  private void getBanner() {
    // The banner request takes a fixed position code; a failed or non-zero response leaves the
    // banner as it was.
    subscriptions.add(HttpHelp.getInstance().create(RemoteApi.class).advertising("107")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseSubscriber<BaseBean<List<ShopHeadBean.WheelBean>>>(context, null) {
          @Override
          public void onNext(BaseBean<List<ShopHeadBean.WheelBean>> bean) {
            super.onNext(bean);
            if (bean.getCode() == 0) {
              List<ShopHeadBean.WheelBean> data = bean.data;
              // Cleared first so a later response replaces the old images instead of adding to
              // them.
              bannerList.clear();
              if (data != null) {
                for (ShopHeadBean.WheelBean datum : data) {
                  // Each picture path is appended to the site host to form a full address.
                  bannerList.add("http://www.learnhub.example" + datum.getPic());
                }
              }
              // An empty result leaves the banner unstarted.
              if (bannerList.size() > 0) {
                setBannerData(bannerList);
              }


            }
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);

          }
        }));
  }

  /**
   * Adds one clickable tag for a category. Its tag value is the category id, which the click
   * handler matches against list to find the category's position.
   */
  private void setFlFlexData(IdentityBean identityBean) {
    TextView textView = new TextView(context);
    textView.setTextSize(12);
    textView.setTextColor(getResources().getColor(R.color.happy_item_color));
    textView.setBackgroundResource(0);
    textView.setText(identityBean.getTitle());
    // A category with this fixed id starts in the highlight colour.
    if(identityBean.getId().equals("22222")){
      textView.setTextColor(getResources().getColor(R.color.expert_name_color));
    }
    //设置标签id，以便与RadioButton的id相对应
    textView.setTag(identityBean.getId());
    flFlex.addView(textView);
    textView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The list stored on flFlex by getPresenceData, in button order.
        List<IdentityBean> gradeBean = (List<IdentityBean>) flFlex.getTag();
        // All tags are reset first, so only the matching one ends up highlighted.
        for (int i = 0; i < flFlex.getChildCount(); i++) {
          TextView textView = (TextView) flFlex.getChildAt(i);
          textView.setTextColor(getResources().getColor(R.color.happy_item_color));
        }
        for (int i = 0; i < gradeBean.size(); i++) {
          // Here textView is the clicked tag, since the loop variable of that name is out of
          // scope. A match at index i checks the button at i, which fires onCheckedChanged and
          // loads that category's grid.
          if (textView.getTag().equals(gradeBean.get(i).getId())) {
            textView.setTextColor(getResources().getColor(R.color.expert_name_color));
            ((RadioButton) rgRadio.getChildAt(i)).setChecked(true);
            ((RadioButton) rgRadio.getChildAt(i)).setTextColor(getResources().getColor(R.color.expert_name_color));

            int measuredWidth = ((TextView) rgRadio.getChildAt(i)).getMeasuredWidth();
          }

        }
      }
    });

  }

  /**
   * 设置轮播数据
   */
  public void setBannerData(final List<String> bannerList) {
    // The chained calls only configure the banner; it is started by the final start call.
    banner.setImages(bannerList).setImageLoader(new ImageLoader() {
      @Override
      public void displayImage(Context context, Object path, ImageView imageView) {
        // 列表中的地址已带有主机前缀
        GlideUtil.display(context, (String) path, imageView);
      }
    }).setOnBannerListener(new OnBannerListener() {
      @Override
      public void OnBannerClick(int position) {

      }
    }).start();

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancelling before unbinding keeps a late response from reaching fields that unbind sets to
    // null.
    subscriptions.unsubscribe();
    unbinder.unbind();
  }

  @OnClick(R.id.ll_linear)
  public void onViewClicked(View view) {
    // Toggles the tag panel. To show it, the panel is made visible at once and slides down from
    // one frameLayout height above into place. To hide it, it slides up by its own height and
    // turns GONE only when the slide ends, so it stays visible while moving. The translationX
    // animator runs from 0 to 0 and leaves the horizontal position unchanged.
    if (flFlex.getVisibility() == View.GONE) {
      ObjectAnimator translationX = new ObjectAnimator();
      ObjectAnimator moveIn1 = ObjectAnimator.ofFloat(flFlex, "translationX", 0f, 0f);
      ObjectAnimator translationY = new ObjectAnimator();
      ObjectAnimator moveIn = ObjectAnimator.ofFloat(flFlex, "translationY", -frameLayout.getMeasuredHeight(), 0);

      AnimatorSet animSet = new AnimatorSet();
      animSet.playTogether(moveIn1, moveIn);
      animSet.setDuration(500);
      animSet.start();
      flFlex.setVisibility(View.VISIBLE);
    } else {
      ObjectAnimator translationX = new ObjectAnimator();
      ObjectAnimator moveIn1 = ObjectAnimator.ofFloat(flFlex, "translationX", 0f, 0f);
      ObjectAnimator translationY = new ObjectAnimator();
      ObjectAnimator moveIn = ObjectAnimator.ofFloat(flFlex, "translationY", 0f, -flFlex.getMeasuredHeight());

      AnimatorSet animSet = new AnimatorSet();
      animSet.playTogether(moveIn1, moveIn);
      animSet.setDuration(500);
      animSet.start();
      // The listener is added after start but long before the 500 ms slide ends, so onAnimationEnd
      // still fires.
      animSet.addListener(new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
          flFlex.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
      });
    }
  }


  private IdentityBean addWhole(){
    return new IdentityBean();
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    // checkedId is the index set by setId in getPresenceData. For example, checking the second
    // button gives 1, which selects radioButtons.get(1), flFlex's second tag and list.get(1).
    RadioButton radioButton1 = radioButtons.get(checkedId);
    // Every button and tag returns to the normal colour before the chosen pair is highlighted.
    for (RadioButton radioButton : radioButtons) {
      radioButton.setTextColor(getResources().getColor(R.color.happy_item_color));
    }
    for (int i = 0; i < flFlex.getChildCount(); i++) {
      TextView textView = (TextView) flFlex.getChildAt(i);
      textView.setTextColor(getResources().getColor(R.color.happy_item_color));
    }
    ((TextView) flFlex.getChildAt(checkedId)).setTextColor(getResources().getColor(R.color.expert_name_color));
    radioButton1.setTextColor(getResources().getColor(R.color.expert_name_color));
    // Each check starts a new grid request for the chosen category, and its response replaces the
    // adapter data.
    getGridData(list.get(checkedId).getId());

  }




}
