/*
 * Binds product rows. Each row gets an image through MyAPP.loadImage, a title prefixed with a
 * store icon, the current price and the struck-through original price, a shortened sales count and
 * a coupon line. The row layout is not fixed: setLayoutId chooses it and must be called before
 * rows are created. After binding each odd position it notifies itemBindListener.
 */
package com.ixsalix.discount.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsalix.discount.MyAPP;
import com.ixsalix.discount.R;
import com.ixsalix.discount.http.AppUtil;
import com.ixsalix.discount.m.WaresModel;
import com.ixsalix.discount.w.ClickViewHolder;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class WaresAdapter extends BaseListAdapter<WaresModel, ClickViewHolder> {

    /**
     * Zero until setLayoutId runs, and inflating id 0 fails.
     */
    private int layoutId;

    public WaresAdapter(Context context, List<WaresModel> items) {
        super(context, items);
    }

    /**
     * Rounds to two decimals, then parses back to double so trailing zeros drop. For example,
     * 9.999 formats as "10.00" and prints "¥10.0", while 12.5 prints "¥12.5".
     */
    private String formatPrice(double price) {
        return "¥" + Double.parseDouble(new DecimalFormat("0.00").format(price));
    }

    private void strikeThrough(TextView textView) {
        // setFlags replaces every paint flag with these two, so repeating it on a recycled view
        // gives the same result.
        textView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);
    }

    private void setTitleWithIcon(TextView textView, String name, int tmall) {
        int lineHeight = textView.getLineHeight();
        // A tmall value of 1 picks icon_tmall; any other value picks icon_taobao.
        Drawable drawable = android.support.v4.content.ContextCompat.getDrawable(context, tmall == 1 ? R.mipmap.icon_tmall : R.mipmap.icon_taobao);
        // Square bounds of one line height keep the icon the size of the text.
        drawable.setBounds(0, 0, lineHeight, lineHeight);
        ImageSpan imageSpan = new ImageSpan(drawable);
        // The ImageSpan covers all four placeholder characters, so the icon is drawn in their
        // place ahead of the appended name.
        SpannableString spannableString = new SpannableString("icon");
        spannableString.setSpan(imageSpan, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        textView.append(AppUtil.toHalfWidth(name));
    }

    private String formatSales(int salesVolume) {
        // Below 10000 the count prints as is. From 10000 up it is divided by 10000 and rounded
        // half up to one decimal. Example: 12345 gives 1.2345, rounded to 1.2, shown as "1.2万";
        // 10000 gives "1.0万".
        return salesVolume < 10000 ? (salesVolume + "") : (new BigDecimal(salesVolume * 0.0001).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "万");
    }

    private String formatCoupon(int couponName) {
        return "领券省" + couponName + "元";
    }

    @Override
    protected void bindItem(ClickViewHolder holder, WaresModel model, int position) {
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) holder.getView(R.id.wares_simpleDraweeView);
        simpleDraweeView.setController(MyAPP.loadImage(simpleDraweeView, model.getIconUrl()));
        setTitleWithIcon(holder.getTextView(R.id.wares_tv_name), model.getName(), model.getTmall());
        // A negative new price makes the old price show instead: new -1 with old 20 displays
        // "¥20.0".
        holder.getTextView(R.id.wares_tv_price).setText(formatPrice(model.getNewPrice() < 0 ? model.getOldPrice() : model.getNewPrice()));
        holder.getTextView(R.id.wares_tv_beforePrice).setText("原价 " + formatPrice(model.getOldPrice()));
        strikeThrough(holder.getTextView(R.id.wares_tv_beforePrice));
        holder.getTextView(R.id.wares_tv_salesVolume).setText("已售 " + formatSales(model.getSalesVolume()));
        holder.getTextView(R.id.wares_tv_couponName).setText(formatCoupon(model.getCouponName()));
        // Fires only for odd positions (1, 3, 5, ...), once each time such a row is bound.
        if (itemBindListener != null) {
            if (position % 2 != 0) {
                itemBindListener.onItemBind(position);
            }
        }
    }

    @Override
    int getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

}
