/*
 * Shows a company's contact directory as a department tree with a breadcrumb row, and lets the
 * user switch company, go down or back up departments, call an employee and search employees by
 * name across the whole tree. Control starts with mPresenter.myCompanies in initViews;
 * onCompanyStatus picks the first company and asks for its contacts, and onGetContacts stores the
 * root, resets the breadcrumb and reapplies the search text. The handlers share currentDepartment,
 * beforeSearchDepartment, topDepartment, levelTitles and isSearch, and setData is the only place
 * that changes what the list shows.
 */
package cn.welverex.basebiz.ui.activity.contact;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.welverex.basebiz.R;
import cn.welverex.basebiz.R2;
import cn.welverex.basebiz.adapter.contact.ContactAdapter;
import cn.welverex.basebiz.bean.contact.Department;
import cn.welverex.basebiz.bean.contact.Employee;
import cn.welverex.basebiz.di.contact.DaggerContactComponent;
import cn.welverex.basebiz.help.TipManager;
import cn.welverex.basebiz.mvp.contract.ContactContract;
import cn.welverex.basebiz.mvp.presenter.UserContactPresenter;
import cn.welverex.commom.util.ToastUtils;
import cn.welverex.basebiz.widget.ExpressDialog;
import cn.welverex.commom.entity.ItemCompany;
import cn.welverex.commom.ui.BaseActivity;
import cn.welverex.commom.util.ResUtil;
import cn.welverex.commom.util.ViewUtil;
import cn.welverex.commom.widget.StatusLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录
 */
@Route(path = "/basebiz/ContactListActivity")
public class ContactListActivity extends BaseActivity<UserContactPresenter> implements ContactContract.View {
    @BindView(R2.id.recycler_view)
    RecyclerView mRv;
    @BindView(R2.id.iv_contact_indicate)
    View iv_contact_indicate;
    @BindView(R2.id.edt_contact)
    EditText edt_contact;
    @BindView(R2.id.rv_levels)
    RecyclerView rvLevels;
    @BindView(R2.id.sl_contact)
    StatusLayout slContact;

    private ContactAdapter mAdapter;
    private LinearLayoutManager mManager;
    /**
     * Breadcrumb path from the top department down to the one shown; its last entry is the current
     * level.
     */
    private List<Department> levelTitles = new ArrayList<>();
    private CommonAdapter<Department> levelAdapter;

    private ItemCompany selectedCompany;
    /**
     * currentDepartment is what the list shows, possibly a temporary search result;
     * beforeSearchDepartment is where the list returns when the search text is emptied.
     */
    private Department topDepartment, currentDepartment, beforeSearchDepartment; // 当前企业最顶级部门
    private ExpressDialog<ItemCompany> companyDialog;
    /**
     * While true, setData switches between the empty and content views by result count; outside a
     * search the content view stays.
     */
    private boolean isSearch = false;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this)
                .titleBar(R.id.rl_toolbar)
                .statusBarColor(R.color.c11)
                .statusBarDarkFont(true)
                .init();
        slContact.setContentViewResId(R.id.recycler_view)
                .setEmptyViewResId(R.id.ll_empty)
                .initWithState(1);
        edt_contact.setCursorVisible(false);
        // The cursor is shown only while the field has focus; the null check covers a callback
        // arriving after unbind has cleared the field.
        edt_contact.setOnFocusChangeListener((v, hasFocus) -> {
            if (edt_contact != null) {
                edt_contact.setCursorVisible(hasFocus);
            }
        });
        mRv.setLayoutManager(mManager = new LinearLayoutManager(this));
        mAdapter = new ContactAdapter(this, null);
        mRv.setAdapter(mAdapter);
        // position is used directly as an index into the current department's children or
        // contacts, so the adapter has to report it relative to that section.
        mAdapter.setListener((position, type) -> {
            if (type == ContactAdapter.TYPE_DEPARTMEN) {
                // Going down also updates beforeSearchDepartment, so clearing a later search comes
                // back to this level, and the new level is added to the breadcrumb.
                beforeSearchDepartment = currentDepartment = currentDepartment.getChildren().get(position);
                setData(currentDepartment);
                levelTitles.add(currentDepartment);
                levelAdapter.notifyDataSetChanged();
            } else if (type == ContactAdapter.TYPE_EMPLOYEE) {
                Employee employee = currentDepartment.getContacts().get(position);
                TipManager.showDialog(ContactListActivity.this, "呼叫", employee.getPhone(), "立即拨号", (dialog, which) ->
                        TipManager.callPhone(ContactListActivity.this, employee.getPhone()));
            }
        });
        rvLevels.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvLevels.setAdapter(levelAdapter = new CommonAdapter<Department>(this, R.layout.rcitem_contact_title, levelTitles) {
            @Override
            protected void convert(ViewHolder holder, Department t, int position) {
                holder.setText(R.id.tv_title, t.getDepartmentName());
                TextView tv_title = (TextView) holder.getView(R.id.tv_title);
                // The last breadcrumb entry is the current level, so it gets no arrow and the c6
                // color; earlier entries show the arrow in c1.
                if (position == levelTitles.size() - 1) {
                    //当前所在的最后一级，无更多图标
                    holder.getView(R.id.iv_more).setVisibility(View.GONE);
                    tv_title.setTextColor(ResUtil.color(R.color.c6));
                } else {
                    holder.getView(R.id.iv_more).setVisibility(View.VISIBLE);
                    tv_title.setTextColor(ResUtil.color(R.color.c1));
                }
            }
        });
        levelAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Copied first because levelTitles is cleared and then refilled from this copy;
                // tapping the last entry does nothing.
                List<Department> copyList = new ArrayList<>(levelTitles);
                if (position != levelTitles.size() - 1) {
                    isSearch = false;
                    // isSearch is cleared first so setData leaves the status view alone, and
                    // setData must run before the next line, which reads the currentDepartment it
                    // sets.
                    setData(levelTitles.get(position));
                    beforeSearchDepartment = currentDepartment;
                    levelTitles.clear();
                    // The path is cut after the tapped entry, e.g. [A, B, C, D] and a tap on B
                    // leaves [A, B] with B shown.
                    if (position == 0) {
                        levelTitles.addAll(copyList.subList(0, 1));
                    } else {
                        levelTitles.addAll(copyList.subList(0, position + 1));
                    }
                    levelAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        companyDialog = new ExpressDialog<>(this, new LinearLayoutManager(this));
        // Choosing a company reloads its contacts and renames the title; onGetContacts then resets
        // the breadcrumb for that company.
        companyDialog.setListener(selectedCompany -> {
            this.selectedCompany = selectedCompany;
            mPresenter.getContacts(selectedCompany);
            setTitle(selectedCompany.getCompanyName());
        });
        companyDialog.setTitle("选择公司");
        //搜索
        edt_contact.setOnKeyListener((v, keyCode, event) -> {
            // Search and Enter apply the trimmed text and close the keyboard; returning false lets
            // the field still handle the key itself.
            if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER) {
                doFilter(edt_contact.getText().toString().trim());
                //关闭键盘
                ViewUtil.closeKeyboard(edt_contact);
            }
            return false;
        });
        edt_contact.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters on every edit with the untrimmed text, so clearing the field returns
                // straight to the department shown before the search.
                doFilter(String.valueOf(s));
            }
        });
        // Starts the load chain: companies first, then that company's contacts in the callbacks
        // below.
        mPresenter.myCompanies();
    }

    @Override
    public void onRequesting() {
    }

    @OnClick({R2.id.iv_back})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is released before the activity's own teardown in super.onDestroy.
        companyDialog.onDestory();
        super.onDestroy();
    }

    @Override
    public void onCompanyStatus(boolean success, List<ItemCompany> companys, String message) {
        // A successful but empty list falls to the else branch and shows the message. Only the
        // first company is loaded automatically, and the indicator and title-click picker appear
        // only when there is more than one.
        if (success && companys.size() > 0) {
            selectedCompany = companys.get(0);
            mPresenter.getContacts(selectedCompany);
            setTitle(selectedCompany.getCompanyName());
            ViewUtil.showView(iv_contact_indicate, companys.size() > 1);
            if (companys.size() > 1) {
                companyDialog.setItems(companys);
                companyDialog.setDefaultItem();
                // The picker is shown next to the clicked title view.
                getTitleView().setOnClickListener(v -> {
                    companyDialog.show(v);
                });
            }
        } else {
            ToastUtils.showToast(this, message);
        }
    }

    @Override
    public void onGetContacts(boolean success, Department department, String message) {
        // A failed or null result keeps the current tree and breadcrumb as they were.
        if (success) {
            if (department == null) {
                return;
            }
            levelTitles.clear();
            beforeSearchDepartment = department;
            topDepartment = department;
            levelTitles.add(topDepartment);
            levelAdapter.notifyDataSetChanged();
            // Reapplies the current search text, so a query typed before the tree arrived still
            // filters it; with empty text the root is shown.
            doFilter(String.valueOf(edt_contact.getText()));
        }
    }

    /**
     * Empty text restores beforeSearchDepartment with the breadcrumb visible. Other text hides the
     * breadcrumb and shows a temporary Department holding every matching employee from the top
     * department down, named after the selected company.
     */
    private void doFilter(String filterStr) {
        if (TextUtils.isEmpty(filterStr)) {
            isSearch = false;
            slContact.setState(StatusLayout.STATE_CONTENT);
            rvLevels.setVisibility(View.VISIBLE);
            setData(beforeSearchDepartment);
        } else {
            rvLevels.setVisibility(View.GONE);
            List<Employee> filteredList = searchInDepartment(topDepartment, filterStr);
            Department r = new Department();
            r.setContacts(filteredList);
            if (selectedCompany != null) {
                r.setDepartmentName(selectedCompany.getCompanyName());
            }
            // Set before setData so that setData picks the empty or content view from the number
            // of matches.
            isSearch = true;
            setData(r);
        }
    }

    /**
     * Depth-first and case-sensitive substring match: a department's own contacts come before
     * those of its children, e.g. filter "ab" over a top contact "abc" and a child contact "xab"
     * gives ["abc", "xab"]; a null department gives an empty list.
     */
    private List<Employee> searchInDepartment(Department department, String filterStr) {
        List<Employee> filteredList = new ArrayList<>();
        if (department != null && department.getContacts() != null) {
            for (Employee contact : department.getContacts()) {
                if (contact.getRealname().contains(filterStr)) {
                    filteredList.add(contact);
                }
            }
        }
        if (department != null && department.getChildren() != null) {
            for (Department childrenDepartment : department.getChildren()) {
                List<Employee> list = searchInDepartment(childrenDepartment, filterStr);
                if (list != null && list.size() > 0) {
                    filteredList.addAll(list);
                }
            }
        }
        return filteredList;
    }

    /**
     * Always replaces currentDepartment and the adapter data; only in search mode does it switch
     * the status view, showing empty for a null department or zero items.
     */
    private void setData(Department department) {
        currentDepartment = department;
        mAdapter.setData(department);
        if (isSearch) {
            if (department == null || mAdapter.getItemCount() == 0) {
                slContact.setState(StatusLayout.STATE_EMPTY);
            } else {
                slContact.setState(StatusLayout.STATE_CONTENT);
            }
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection sets mPresenter, which initViews calls at its end through myCompanies.
        DaggerContactComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
}
