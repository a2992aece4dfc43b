/*
 * Serializable weight option pairing a numeric weight with its display text; equality, hashing and
 * toString all rest on the text alone, so the text is what a string conversion shows.
 */
package cn.welverex.lzm.express.mvp.model.entity;

import java.io.Serializable;

public class ExpressWeightBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private int weight;
    private String weightDes;

    public ExpressWeightBean(int weight, String weightDes) {
        this.weight = weight;
        this.weightDes = weightDes;
    }

    /**
     * Builds a separate bean with the same weight and text; passing null throws
     * NullPointerException.
     */
    public static ExpressWeightBean copy(ExpressWeightBean bean) {
        return new ExpressWeightBean(bean.getWeight(), bean.getWeightDes());
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getWeightDes() {
        return weightDes;
    }

    public void setWeightDes(String weightDes) {
        this.weightDes = weightDes;
    }

    /**
     * Only weightDes is compared: beans with weights 1 and 2 but the same text are equal, and
     * hashCode matches that choice.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ExpressWeightBean that = (ExpressWeightBean) o;

        return weightDes != null ? weightDes.equals(that.weightDes) : that.weightDes == null;
    }

    @Override
    public int hashCode() {
        return weightDes != null ? weightDes.hashCode() : 0;
    }

    @Override
    public String toString() {
        return weightDes;
    }
}
