/*
 * A plain RecyclerView.Adapter for recommended-school items. Each item_edcation_hot row shows a
 * picture loaded through GlideUtil, and its title is set but hidden. The adapter itself is the
 * click and long-click listener for every row. onBindViewHolder stores the position in the row's
 * tag, and the handlers read that tag back and pass the view and position to the OnItemClick or
 * OnLongItemClick callback the caller has registered.
 */
package com.android.qizx.education.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.RecommendBean;
import com.qlzx.mylibrary.util.GlideUtil;

import java.util.List;

/**
 * 功  能  推荐学校
 */


public class EducationRecommenAdapter extends RecyclerView.Adapter<EducationRecommenAdapter.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {


    /**
     * The adapter holds the caller's list by reference rather than a copy.
     */
    List<RecommendBean> list;
    Context context;

    public EducationRecommenAdapter(Context context, List<RecommendBean> list) {
        this.context = context;
        this.list = list;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so layout params from the XML root are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_edcation_hot, null);
        // Listeners are attached once per created view, and the position they report comes from
        // the tag that each bind sets.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        final ViewHolder holder = new ViewHolder(view);
        return holder;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The tag must be an Integer, because both click handlers cast it back with (int).
        holder.itemView.setTag(position);
        holder.mTvIconEdcation.setText(list.get(position).getTitle());
        // The title is filled in and then hidden, so rows show only the picture.
        holder.mTvIconEdcation.setVisibility(View.GONE);
        GlideUtil.display(context, "http://www.course-portal.example" + list.get(position).getPic(), holder.mIvIconEdcation);
    }



    @Override
    public int getItemCount() {
        return list.isEmpty() ? 0 : list.size();
    }

    /**
     * Caches the image and title views, which are looked up once per created row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvIconEdcation;
        TextView mTvIconEdcation;

        ViewHolder(View view) {
            super(view);
            mIvIconEdcation = (ImageView) view.findViewById(R.id.iv_icon_edcation);
            mTvIconEdcation = (TextView) view.findViewById(R.id.tv_icon_edcation);
        }
    }
    //3.定义接口
    private OnItemClick onItemClick;
    @Override
    public void onClick(View view) {
        // If no OnItemClick is registered, the tap does nothing.
        if (onItemClick != null) {
            //4.触发接口方法
            onItemClick.setOnItemClick(view,(int)view.getTag());
        }
    }
    //添加set方法
    public void setOnItemClick(OnItemClick onItemClick){
        this.onItemClick=onItemClick;
    }
    //1.定义一个接口
    public interface OnItemClick{
        //2.定义一个方法
        void setOnItemClick(View view,int position);
    }
    private OnLongItemClick onLongItemClick;
    @Override
    public boolean onLongClick(View view) {
        // The long press is consumed (return true) only when a callback is registered. Otherwise
        // false lets the event continue as usual.
        if(onLongItemClick!=null){
            onLongItemClick.setOnLongItemClick(view, (int) view.getTag());
            return true;
        }
        return false;
    }


    //添加set方法
    public void setOnLongItemClick(OnLongItemClick onLongItemClick){
        this.onLongItemClick=onLongItemClick;
    }
    //1.定义一个接口
    public interface OnLongItemClick{
        //2.定义一个方法
        void setOnLongItemClick(View view,int position);
    }
}
