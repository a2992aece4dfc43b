/*
 * Binds service-record entries to recycler rows showing a type label, a date, content cut to 30
 * characters and an optional image. refreshData replaces the list and addData appends to it, and
 * both redraw all rows. Each bound row gets a click handler that captures its position and entry
 * and reports them to the listener set through setListener, if any.
 */
package com.welverex.propertyservice.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welverex.commom.util.ImgLoader;
import cn.welverex.commom.util.ViewUtil;

import com.welverex.propertyservice.R;
import com.welverex.propertyservice.adapter.viewholder.ServiceRecordHolder;
import com.welverex.propertyservice.entity.PropertyServiceInfo;

import java.util.ArrayList;
import java.util.List;

public class ServiceRecordAdapter extends RecyclerView.Adapter<ServiceRecordHolder> {

    private List<PropertyServiceInfo> serviceInfos;
    private Context context;
    private LayoutInflater inflater;
    private ClickListener listener;

    public ServiceRecordAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        serviceInfos = new ArrayList<>();
    }

    /**
     * Keeps the passed list object itself, so a later addData appends into the caller's list.
     */
    public void refreshData(List<PropertyServiceInfo> serviceInfos) {
        this.serviceInfos = serviceInfos;
        notifyDataSetChanged();
    }

    public void addData(List<PropertyServiceInfo> serviceInfos) {
        this.serviceInfos.addAll(serviceInfos);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ServiceRecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated with no parent; the holder wraps the new view.
        View view = inflater.inflate(R.layout.item_service_record, null);
        return new ServiceRecordHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceRecordHolder holder, int position) {

        PropertyServiceInfo serviceInfo = serviceInfos.get(position);
        // Type codes 1, 2 and 3 map to help request, repair and suggestion labels; other codes set
        // no label text here.
        switch (serviceInfo.getType()) {
            case 1:
                holder.tvType.setText(R.string.ask_for_help);
                break;
            case 2:
                holder.tvType.setText(R.string.repair);
                break;
            case 3:
                holder.tvType.setText(R.string.suggestion);
                break;
        }
        ViewUtil.setTextDate(holder.tvTime, serviceInfo.getFeedbackAt());
        // Content longer than 30 characters is cut. A 45-character text shows its first 30 plus
        // "...", giving 33 characters, while text of exactly 30 is shown unchanged.
        if (serviceInfo.getContent().length() > 30) {
            ViewUtil.setTextView(holder.tvContent, serviceInfo.getContent().substring(0, 30) + "...");
        } else {
            ViewUtil.setTextView(holder.tvContent, serviceInfo.getContent());
        }
        if (!TextUtils.isEmpty(serviceInfo.getImage())) {
            holder.ivPhoto.setVisibility(View.VISIBLE);
            ImgLoader.load(context, serviceInfo.getImage(), holder.ivPhoto);
        } else {
            // INVISIBLE rather than GONE keeps the image's space, so rows with and without photos
            // keep the same layout.
            holder.ivPhoto.setVisibility(View.INVISIBLE);
        }

        // The handler captures the position and entry at bind time.
        holder.itemView.setOnClickListener(new ItemClickListener(position, serviceInfo));
    }

    @Override
    public int getItemCount() {
        return serviceInfos.size();
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public interface ClickListener {
        void onClick(int position, PropertyServiceInfo serviceInfo);
    }

    /**
     * Reads the adapter's listener when clicked, not when created, so a listener set after binding
     * still receives clicks.
     */
    class ItemClickListener implements View.OnClickListener {
        private int pos;
        private PropertyServiceInfo serviceInfo;

        public ItemClickListener(int pos, PropertyServiceInfo serviceInfo) {
            this.pos = pos;
            this.serviceInfo = serviceInfo;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onClick(pos, serviceInfo);
            }
        }
    }
}
