/*
 * Lists one department as a RecyclerView: its child departments fill the first positions and its
 * contacts follow, so position p below children.size() is a department and any later position is
 * the employee at p - children.size(). getItemViewType and getObjAt both apply that split,
 * onCreateViewHolder picks DepartmentHolder or EmployeeHolder from the type, and onBindViewHolder
 * fills the row and attaches a ClickListener. Clicks reach the OnItemClickListener given to
 * setListener as an index into the matching list plus the row type. setData swaps the department
 * and redraws every row.
 */
package cn.welverex.basebiz.adapter.contact;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welverex.basebiz.R;
import cn.welverex.basebiz.bean.contact.Department;
import cn.welverex.basebiz.bean.contact.Employee;
import cn.welverex.commom.net.UrlManager;
import cn.welverex.commom.util.PreferenceMgr;
import cn.welverex.commom.util.StringUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ContactAdapter extends RecyclerView.Adapter {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; for any other
     * type onCreateViewHolder returns null.
     */
    public static final int TYPE_DEPARTMEN = 111;
    public static final int TYPE_EMPLOYEE = 222;

    private Context context;
    private LayoutInflater inflater;
    private Department department;
    private OnItemClickListener listener;
    private String ossDomain;

    public ContactAdapter(Context context, Department department) {
        this.context = context;
        this.department = department;
        inflater = LayoutInflater.from(context);
        // Read once here, so a domain stored later is not seen by this adapter;
        // UrlManager.ossDomain is used when no preference is stored.
        ossDomain = (String) PreferenceMgr.get("oss_domain", UrlManager.ossDomain);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case TYPE_DEPARTMEN:
                return new DepartmentHolder(inflater.inflate(R.layout.rcitem_contact_department, viewGroup, false));
            case TYPE_EMPLOYEE:
                return new EmployeeHolder(inflater.inflate(R.layout.rcitem_contact_employee, viewGroup, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof DepartmentHolder) {
            DepartmentHolder holder = (DepartmentHolder) viewHolder;
            Department department = (Department) getObjAt(i);
            holder.tvName.setText(department.getDepartmentName());

            holder.itemView.setOnClickListener(new ClickListener(i, TYPE_DEPARTMEN));

        } else if (viewHolder instanceof EmployeeHolder) {
            EmployeeHolder holder = (EmployeeHolder) viewHolder;
            Employee employee = (Employee) getObjAt(i);
            holder.tvName.setText(employee.getRealname());

            final String name = employee.getRealname();
            // Made visible again on each bind because a recycled holder may still be hidden from
            // an earlier failed load.
            holder.ivAvatar.setVisibility(View.VISIBLE);
            // The domain is joined directly to the path and phone with no separator added, so it
            // must end with one.
            Glide.with(holder.ivAvatar).load(String.format("%sbusiness/usr/avatar/%s", ossDomain, employee.getPhone())).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                    // When the avatar cannot load, the image is hidden and up to two characters of
                    // the name are shown instead: names over four characters give the first two
                    // ("Alexander" gives "Al"), three or four characters give the last two when
                    // StringUtil.checkCharCN accepts the first character and the first two
                    // otherwise, and one or two characters are shown whole; a null or empty name
                    // leaves tvAvatar's old text.
                    holder.ivAvatar.setVisibility(View.GONE);
                    if (name != null && name.length() > 0) {
                        if (name.length() > 4) {
                            holder.tvAvatar.setText(name.substring(0, 2));
                        } else if (name.length() > 2) {
                            if (StringUtil.checkCharCN(name.charAt(0))) {
                                holder.tvAvatar.setText(name.substring(name.length() - 2, name.length()));
                            } else {
                                holder.tvAvatar.setText(name.substring(0, 2));
                            }
                        } else {
                            holder.tvAvatar.setText(name);
                        }
                    }
                    // Returning false leaves Glide to finish its usual failure handling on the
                    // target.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                    return false;
                }
            }).into(holder.ivAvatar);

            holder.tvDetail.setVisibility(TextUtils.isEmpty(employee.getPosition()) ? View.GONE : View.VISIBLE);
            holder.tvDetail.setText(employee.getPosition());

            // The divider shows only on the first employee row after at least one department, e.g.
            // with three children it shows at position 3; with no children every employee row
            // hides it.
            if (department.getChildren() == null || department.getChildren().size() == 0) {
                holder.divider.setVisibility(View.GONE);
            } else if ((department.getChildren() != null && i - department.getChildren().size() == 0) || i == 0) {
                holder.divider.setVisibility(View.VISIBLE);
            } else {
                holder.divider.setVisibility(View.GONE);
            }

            // Employees report their index into the contacts list, e.g. position 5 with three
            // children gives 2; the index is fixed when the row is bound.
            holder.itemView.setOnClickListener(new ClickListener(department.getChildren() == null ? i : i - department.getChildren().size(), TYPE_EMPLOYEE));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (department.getChildren() != null && position < department.getChildren().size()) {
            return TYPE_DEPARTMEN;
        } else {
            return TYPE_EMPLOYEE;
        }
    }

    @Override
    public int getItemCount() {
        // Zero when no department is set; a null children or contacts list counts as empty.
        return department == null ? 0 : (department.getChildren() != null ? department.getChildren().size() : 0) + (department.getContacts() != null ? department.getContacts().size() : 0);
    }

    public void setData(Department department) {
        this.department = department;
        notifyDataSetChanged();
    }

    public Object getObjAt(int position) {
        if (department.getChildren() != null && position < department.getChildren().size()) {
            return department.getChildren().get(position);
        } else if (department.getChildren() == null) {
            // With no children list the position indexes contacts directly.
            return department.getContacts().get(position);
        } else {
            return department.getContacts().get(position - department.getChildren().size());
        }
    }


    /***************************   item的onClick   *****************************/
    public interface OnItemClickListener {
        void onItemClick(int position, int type);
    }
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private class ClickListener implements View.OnClickListener {
        private int position;
        private int type;

        public ClickListener(int position, int type) {
            this.position = position;
            this.type = type;
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onItemClick(position, type);
            }
        }
    }
}
