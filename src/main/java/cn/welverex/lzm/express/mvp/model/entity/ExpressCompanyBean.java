/*
 * Serializable holder for one express company's code, name and logo, whose equality and hash
 * depend only on code and name, so two entries that differ only in logo count as the same company.
 */
package cn.welverex.lzm.express.mvp.model.entity;

import java.io.Serializable;

public class ExpressCompanyBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String expressCompanyCode;
    private String expressCompanyName;
    private String expressCompanyLogo;

    public String getExpressCompanyCode() {
        return expressCompanyCode;
    }

    /**
     * Unlike the other setters, returns the code just stored, which lets a caller assign and read
     * it in one expression.
     */
    public String setExpressCompanyCode(String expressCompanyCode) {
        this.expressCompanyCode = expressCompanyCode;
        return expressCompanyCode;
    }

    public String getExpressCompanyName() {
        return expressCompanyName;
    }

    public void setExpressCompanyName(String expressCompanyName) {
        this.expressCompanyName = expressCompanyName;
    }

    public String getExpressCompanyLogo() {
        return expressCompanyLogo;
    }

    public void setExpressCompanyLogo(String expressCompanyLogo) {
        this.expressCompanyLogo = expressCompanyLogo;
    }

    /**
     * Null-safe comparison of code, then name; logo is left out, and hashCode below combines the
     * same two fields, so equal beans get equal hashes.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ExpressCompanyBean bean = (ExpressCompanyBean) o;

        if (expressCompanyCode != null ? !expressCompanyCode.equals(bean.expressCompanyCode) : bean.expressCompanyCode != null)
            return false;
        return expressCompanyName != null ? expressCompanyName.equals(bean.expressCompanyName) : bean.expressCompanyName == null;
    }

    @Override
    public int hashCode() {
        // A null field contributes 0, e.g. both fields null gives 31 * 0 + 0 = 0.
        int result = expressCompanyCode != null ? expressCompanyCode.hashCode() : 0;
        result = 31 * result + (expressCompanyName != null ? expressCompanyName.hashCode() : 0);
        return result;
    }
}
