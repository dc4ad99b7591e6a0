/*
 * Fills a GridView with VacationListBean items, each showing a top-rounded image, the title, a
 * sign-up area and a "new" badge. Tapping the sign-up area opens SignUpActivity for that item when
 * the user is logged in, and otherwise hands the context to AgainLogin.
 */
package com.android.qizx.education.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.android.qizx.education.R;
import com.android.qizx.education.activity.SignUpActivity;
import com.android.qizx.education.baseagain.AgainLogin;
import com.android.qizx.education.bean.VacationListBean;
import com.android.qizx.education.bean.login.UserModel;
import com.bumptech.glide.Glide;
import com.qlzx.mylibrary.base.BaseListAdapter;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class TabHappyGridAdapter extends BaseListAdapter<VacationListBean> {


    public TabHappyGridAdapter(GridView gridView) {
        super(gridView, R.layout.happy_grid_adapter);
    }

    @Override
    public void fillData(ViewHolder holder, int position, final VacationListBean model) {

        // The relative pic path is appended to a fixed server address; corners of radius 10 with
        // no margin are rounded on the top edge only.
        Glide.with(mContext)
                .load("http://www.edu-portal.example" +model.getPic())
                .bitmapTransform(new RoundedCornersTransformation(mContext, 10, 0, RoundedCornersTransformation.CornerType.TOP))
                .into(holder.getImageView(R.id.iv_img));     //图片加载的目标控件

        if(model.getTitle()!=null){
            holder.getTextView(R.id.tv_name).setText(model.getTitle());
        }
      // The sign-up area shows if either flag is "1"; for example ranking null with is_signup "1"
      // shows it, while both null or "0" hide it.
      if( (model.getRanking()!=null && model.getRanking().equals("1")) || (model.getIs_signup()!=null&&"1".equals(model.getIs_signup()))){
          holder.getView(R.id.ll_sign).setVisibility(View.VISIBLE);
      }else {
          holder.getView(R.id.ll_sign).setVisibility(View.GONE);
      }
        if(model.getIs_new()!=null && model.getIs_new().equals("1")){
            holder.getView(R.id.iv_new).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.iv_new).setVisibility(View.GONE);
        }

        // Set on every bind, even when the area is hidden; model is final, so the click reads the
        // item bound in this call.
        holder.getView(R.id.ll_sign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //如果已经登录   则跳转到报名页面
                if(UserModel.isLogin()){
                    // Passes the item id and a top value of 1 to the sign-up screen.
                    mContext.startActivity(new Intent(mContext,SignUpActivity.class).putExtra("id",model.getId()).putExtra("top",1));
                }else {
                    AgainLogin.getAfainLogin(mContext);
                }
            }
        });
    }
}
