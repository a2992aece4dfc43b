/*
 * Tree node of the contacts directory. A department holds its sub-departments, which nest the same
 * way, and the employees who belong directly to it. Setters fill it and getters walk it.
 */
package cn.welverex.basebiz.bean.contact;

import java.util.List;

/**
 * 通讯录的一个部门：子部门和本部门的员工。Both lists may be null.
 */
public class Department {

    private int departmentId;
    private String departmentName;
    private List<Department> children; // 子部门
    private List<Employee> contacts; // 员工

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    /**
     * Each child has the same shape, so the whole tree can be walked recursively down from one
     * department.
     */
    public List<Department> getChildren() {
        return children;
    }

    public void setChildren(List<Department> children) {
        this.children = children;
    }

    public List<Employee> getContacts() {
        return contacts;
    }

    public void setContacts(List<Employee> contacts) {
        this.contacts = contacts;
    }
}
