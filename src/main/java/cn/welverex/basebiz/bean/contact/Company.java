/*
 * Holds a company's contact directory as two lists: its departments, and the employees who are in
 * no department. Both lists stay null until they are set.
 */
package cn.welverex.basebiz.bean.contact;

import java.util.List;

public class Company {
    private List<Department> organizations;//部门
    private List<Employee> ungroup;//未分组的员工

    public List<Department> getOrganizations() {
        return organizations;
    }

    public void setOrganizations(List<Department> organizations) {
        this.organizations = organizations;
    }

    public List<Employee> getUngroup() {
        return ungroup;
    }

    public void setUngroup(List<Employee> ungroup) {
        this.ungroup = ungroup;
    }
}
