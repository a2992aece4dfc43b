/*
 * Read-only contact entry holding an employee's name, phone number and job title; it has getters
 * but no setters.
 */
package cn.welverex.basebiz.bean.contact;

/**
 * 通讯录的一个员工
 */
public class Employee {

    private String realname;
    private String phone;
    private String position; // 职位

    public String getRealname() {
        return realname;
    }

    public String getPhone() {
        return phone;
    }

    public String getPosition() {
        return position;
    }
}
