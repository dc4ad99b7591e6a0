package com.android.qizx.education.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.qizx.education.R;
import com.android.qizx.education.bean.ShopDetailBean;
import com.android.qizx.education.bean.ShoppingDetailPopBean;
import com.qlzx.mylibrary.util.GlideUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The spec sheet of ShopDetailActivity, shown at the bottom for both "add to cart" and "buy
 * now": the goods' picture, price and title, one row of choices per spec group, and the
 * quantity. The first choice of every group starts selected and the quantity starts at 1.
 * Confirming hands the choice to the listener as a ShoppingDetailPopBean (spec name to chosen
 * value, and the quantity) and closes the sheet; what happens next is the screen's business.
 * It holds its PopupWindow rather than extending it: the screen passes findViewById(...) to
 * showAtLocation, and with the generic findViewById of the support library that call would match
 * both of PopupWindow's showAtLocation overloads (View and IBinder).
 */
public class ShopDetailPop {

    private static final int COLOR_NORMAL_BG = 0xFFF2F2F2;
    private static final int COLOR_NORMAL_TEXT = 0xFF333333;
    private static final int COLOR_SELECTED = 0xFFFF5000;

    private final Context context;
    private final PopupWindow popupWindow;
    private final ImageView ivPic;
    private final TextView tvPrice;
    private final TextView tvTitle;
    private final TextView tvChosen;
    private final TextView tvNum;
    private final LinearLayout llAttr;

    private ShopDetailBean data;
    /** Spec name to the chosen value, in the order the groups are shown. */
    private final Map<String, String> selected = new LinkedHashMap<>();
    private int num = 1;
    private OnShopDetaillistener onShopDetaillistener;

    public ShopDetailPop(Context context) {
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_shop_detail, null);
        ivPic = (ImageView) contentView.findViewById(R.id.iv_pop_pic);
        tvPrice = (TextView) contentView.findViewById(R.id.tv_pop_price);
        tvTitle = (TextView) contentView.findViewById(R.id.tv_pop_title);
        tvChosen = (TextView) contentView.findViewById(R.id.tv_pop_chosen);
        tvNum = (TextView) contentView.findViewById(R.id.tv_pop_num);
        llAttr = (LinearLayout) contentView.findViewById(R.id.ll_pop_attr);

        contentView.findViewById(R.id.iv_pop_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_pop_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity never goes below 1.
                if (num > 1) {
                    num--;
                    showChoice();
                }
            }
        });
        contentView.findViewById(R.id.tv_pop_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num++;
                showChoice();
            }
        });
        contentView.findViewById(R.id.tv_pop_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the goods detail has loaded there is nothing to buy: the sheet only
                // closes.
                if (data != null && onShopDetaillistener != null) {
                    ShoppingDetailPopBean bean = new ShoppingDetailPopBean();
                    bean.setAttr(new LinkedHashMap<>(selected));
                    bean.setNum(String.valueOf(num));
                    onShopDetaillistener.getShoppingDetailPopBean(bean);
                }
                popupWindow.dismiss();
            }
        });

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        // A background is what lets a touch outside the sheet close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setAnimationStyle(R.style.PopUpBottomAnimation);
        showChoice();
    }

    /**
     * Shows the sheet in the window of parent, placed by gravity (the screen uses BOTTOM).
     */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Called when the sheet closes, however it closes.
     */
    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        popupWindow.setOnDismissListener(onDismissListener);
    }

    /**
     * Fills the sheet from the goods detail; null (detail not loaded yet) leaves it empty.
     */
    public void setData(ShopDetailBean data) {
        this.data = data;
        selected.clear();
        llAttr.removeAllViews();
        num = 1;
        if (data != null) {
            tvPrice.setText("￥" + data.getNew_price());
            tvTitle.setText(data.getTitle());
            List<String> pictures = data.getUnslider();
            if (pictures != null && pictures.size() > 0) {
                // The pictures are paths on the site, as on the detail screen's banner.
                GlideUtil.display(context, "http://www.chinabigedu.com" + pictures.get(0), ivPic);
            }
            Map<String, List<String>> attr = data.getAttr();
            if (attr != null) {
                for (Map.Entry<String, List<String>> entry : attr.entrySet()) {
                    addAttrGroup(entry.getKey(), entry.getValue());
                }
            }
        }
        showChoice();
    }

    public void setOnShopDetaillistener(OnShopDetaillistener onShopDetaillistener) {
        this.onShopDetaillistener = onShopDetaillistener;
    }

    /**
     * One spec group: its name and a wrapping row of its values, the first one selected.
     */
    private void addAttrGroup(final String name, List<String> values) {
        if (values == null || values.isEmpty()) {
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;

        TextView label = new TextView(context);
        label.setText(name);
        label.setTextSize(14);
        label.setTextColor(COLOR_NORMAL_TEXT);
        label.setPadding(0, (int) (12 * density), 0, (int) (8 * density));
        llAttr.addView(label);

        final FlexBoxLayout box = new FlexBoxLayout(context);
        box.setHorizontalSpace(10);
        box.setVerticalSpace(10);
        for (final String value : values) {
            TextView option = new TextView(context);
            option.setText(value);
            option.setTextSize(13);
            option.setGravity(Gravity.CENTER);
            option.setPadding((int) (12 * density), (int) (5 * density), (int) (12 * density), (int) (5 * density));
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selected.put(name, value);
                    markSelected(box, v);
                    showChoice();
                }
            });
            box.addView(option);
        }
        llAttr.addView(box);
        selected.put(name, values.get(0));
        markSelected(box, box.getChildAt(0));
    }

    private void markSelected(FlexBoxLayout box, View chosen) {
        for (int i = 0; i < box.getChildCount(); i++) {
            TextView option = (TextView) box.getChildAt(i);
            boolean on = option == chosen;
            option.setBackgroundColor(on ? COLOR_SELECTED : COLOR_NORMAL_BG);
            option.setTextColor(on ? 0xFFFFFFFF : COLOR_NORMAL_TEXT);
        }
    }

    private void showChoice() {
        tvNum.setText(String.valueOf(num));
        StringBuilder chosen = new StringBuilder("已选：");
        for (String value : selected.values()) {
            chosen.append(value).append(' ');
        }
        chosen.append(num).append("件");
        tvChosen.setText(chosen.toString());
    }

    /**
     * Receives the confirmed choice.
     */
    public interface OnShopDetaillistener {
        void getShoppingDetailPopBean(ShoppingDetailPopBean shoppingDetailPopBean);
    }
}
