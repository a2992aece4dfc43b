/*
 * Adapts a list of ParkingCardRule to a list-style widget, each row showing the rule's name and
 * price. getView recycles rows by keeping a ViewHolder in each row's tag. It styles each row as
 * pressed or normal from the rule's isSelected flag. Selection lives on the rule objects
 * themselves, so a change to it appears only after the list is redrawn.
 */
package cn.welverex.lzm.parking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welverex.commom.util.ResUtil;
import cn.welverex.commom.util.ViewUtil;
import cn.welverex.lzm.parking.R;
import cn.welverex.lzm.parking.entity.ParkingCardRule;

import java.util.List;

public class PayRuleAdapter extends BaseAdapter {
    private List<ParkingCardRule> rules;
    private LayoutInflater layoutInflater;
    private Context context;

    public PayRuleAdapter(List<ParkingCardRule> rules, Context context) {
        this.rules = rules;
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return rules.size();
    }

    @Override
    public Object getItem(int position) {
        return rules.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids do not stay with a rule when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A holder is created only for a freshly inflated row and stored as its tag; recycled rows
        // reuse that holder and skip the lookups.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_parking_pay_rule, null);
            holder = new ViewHolder();
            holder.llRule = convertView.findViewById(R.id.ll_rule);
            holder.tvMonth = convertView.findViewById(R.id.tv_month);
            holder.vLine = convertView.findViewById(R.id.view_line);
            holder.ivRmbMark = convertView.findViewById(R.id.iv_rmb_mark);
            holder.tvMoney = convertView.findViewById(R.id.tv_money);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ParkingCardRule info = rules.get(position);
        ViewUtil.setTextView(holder.tvMonth, info.getRuleName());
        ViewUtil.setTextPrice(holder.tvMoney, info.getRuleMoney(), false);
        // Both branches set every styled view: the pressed background with color c11 when the rule
        // is selected, and the normal background with c1 otherwise. As a result, a recycled row
        // never keeps the look of the rule it showed before.
        if (info.isSelected()) {
            holder.llRule.setBackgroundResource(R.drawable.rec01_press);
            holder.tvMonth.setTextColor(ResUtil.color(R.color.c11));
            holder.vLine.setBackgroundColor(ResUtil.color(R.color.c11));
            holder.ivRmbMark.setTextColor(ResUtil.color(R.color.c11));
            holder.tvMoney.setTextColor(ResUtil.color(R.color.c11));
        } else {
            holder.llRule.setBackgroundResource(R.drawable.rec01);
            holder.tvMonth.setTextColor(ResUtil.color(R.color.c1));
            holder.vLine.setBackgroundColor(ResUtil.color(R.color.c1));
            holder.ivRmbMark.setTextColor(ResUtil.color(R.color.c1));
            holder.tvMoney.setTextColor(ResUtil.color(R.color.c1));
        }
        return convertView;
    }

    class ViewHolder {
        LinearLayout llRule;
        TextView tvMonth;
        View vLine;
        TextView ivRmbMark;
        TextView tvMoney;
    }
}
