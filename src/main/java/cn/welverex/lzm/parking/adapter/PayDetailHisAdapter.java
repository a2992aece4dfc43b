/*
 * Shows a RecyclerView list of parking payment records, one card for each ParkingPayHistory.
 * onCreateViewHolder inflates item_detail_his, and the holder looks up its views once.
 * onBindViewHolder fills those views for each record, choosing labels, values and icon by the
 * record's type. It also attaches a click listener that forwards the position and the record to
 * the OnItemClickListener set on the adapter. setData swaps in a whole new list and redraws.
 */
package cn.welverex.lzm.parking.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welverex.commom.util.StringUtil;
import cn.welverex.commom.util.ViewUtil;
import cn.welverex.lzm.parking.R;
import cn.welverex.lzm.parking.entity.ParkingPayHistory;

import java.util.List;

public class PayDetailHisAdapter extends RecyclerView.Adapter<PayDetailHisAdapter.HisAdapterViewHolder> {

    private List<ParkingPayHistory> data;
    private OnItemClickListener onItemClickListener;

    public PayDetailHisAdapter(List<ParkingPayHistory> data) {
        this.data = data;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later changes to that list
     * appear only after another notify.
     */
    public void setData(List<ParkingPayHistory> data) {
        this.data = data;
        this.notifyDataSetChanged();
    }

    @Override
    public HisAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_detail_his, parent, false);
        return new HisAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HisAdapterViewHolder holder, int position) {
        ParkingPayHistory info = data.get(position);

        holder.tvPlate.setText(info.getCarPlate());
        holder.tvPlateLabel.setText("车牌:");

        // Type 1 is a temporary-car payment, showing the start time, the formatted parking
        // duration and the amount from StringUtil.toYuan with a 元 suffix. Type 2 is a monthly-card
        // top-up, showing the start and end times and the month count, so 3 appears as "3个月". For
        // any other type only the plate and its label are set, and the other views keep whatever
        // the recycled holder last showed.
        if (info.getType() == 1) {
            holder.tvPayType.setText("临时车缴费");
            holder.tvParkingStartLabel.setText("停车时间:");
            holder.tvParkingTimeLabel.setText("停车时长:");
            holder.tvPayLabel.setText("停车费用:");
            holder.tvPay.setText(StringUtil.toYuan(info.getPayAmount()) + "元");
            ViewUtil.setTextDate(holder.tvParkingStart, info.getStartTime());
            ViewUtil.setTextView(holder.tvParkingTime, StringUtil.formatDate(info.getParkingTime()));
            ViewUtil.setTextDate(holder.tvProduceTime, info.getProduceTime());
            holder.ivCar.setImageResource(R.mipmap.parking_temp_pay_history);
        } else if (info.getType() == 2) {
            holder.tvPayType.setText("月卡充值");
            holder.tvParkingStartLabel.setText("开始时间:");
            holder.tvParkingTimeLabel.setText("到期时间:");
            holder.tvPayLabel.setText("充值数量:");
            holder.tvPay.setText(info.getMonthNum() + "个月");
            ViewUtil.setTextDate(holder.tvParkingStart, info.getStartTime());
            ViewUtil.setTextDate(holder.tvParkingTime, info.getEndTime());
            // Both temporary-car and monthly-card rows set tvProduceTime.
            ViewUtil.setTextDate(holder.tvProduceTime, info.getProduceTime());
            holder.ivCar.setImageResource(R.mipmap.parking_vip_pay_history);
        }
        // A fresh listener is attached on every bind, holding the position and record of that
        // bind.
        holder.itemView.setOnClickListener(new ClickListener(position, info));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position, ParkingPayHistory info);
    }

    /**
     * Reads onItemClickListener at click time, so a listener set after the rows were bound still
     * receives clicks; while none is set, clicks are ignored.
     */
    class ClickListener implements View.OnClickListener {
        private int position;
        private ParkingPayHistory info;

        public ClickListener(int position, ParkingPayHistory info) {
            this.position = position;
            this.info = info;
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(position, info);
            }
        }
    }

    /**
     * Holds the row's views, found once in the constructor, so binding does no view lookups.
     */
    public class HisAdapterViewHolder extends RecyclerView.ViewHolder {
        public TextView tvPayType;
        public TextView tvPlateLabel;
        public TextView tvParkingStartLabel;
        public TextView tvParkingTimeLabel;
        public TextView tvPayLabel;
        public TextView tvPlate;
        public TextView tvParkingStart;
        public TextView tvParkingTime;
        public TextView tvPay;
        public TextView tvProduceTime;
        public ImageView ivCar;


        public HisAdapterViewHolder(View itemView) {
            super(itemView);
            tvPayType = (TextView) itemView.findViewById(R.id.tv_pay_type);

            tvPlateLabel = (TextView) itemView.findViewById(R.id.tv_plate_label);
            tvParkingStartLabel = (TextView) itemView.findViewById(R.id.tv_parking_start_time_label);
            tvParkingTimeLabel = itemView.findViewById(R.id.tv_parking_time_label);
            tvPayLabel = (TextView) itemView.findViewById(R.id.tv_pay_amount_label);

            tvPlate = (TextView) itemView.findViewById(R.id.tv_plate);
            tvParkingStart = (TextView) itemView.findViewById(R.id.tv_parking_start_time);
            tvParkingTime = itemView.findViewById(R.id.tv_parking_time);
            tvPay = (TextView) itemView.findViewById(R.id.tv_pay_amount);
            tvProduceTime = (TextView) itemView.findViewById(R.id.tv_produce_time);
            ivCar = (ImageView) itemView.findViewById(R.id.iv_car);
        }
    }
}
