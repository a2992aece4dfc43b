package cn.welverex.lzm.parking.util;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows lower-case letters as upper case (or, with false, upper case as lower case). Only the
 * display changes; getText() still returns the characters as typed.
 */
public class AllCapTransformationMethod extends ReplacementTransformationMethod {
    private final char[] lower = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n',
            'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z'};
    private final char[] upper = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N',
            'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'};
    private final boolean allUpper;

    /**
     * @param allUpper true 显示为大写，false 显示为小写
     */
    public AllCapTransformationMethod(boolean allUpper) {
        this.allUpper = allUpper;
    }

    @Override
    protected char[] getOriginal() {
        return allUpper ? lower : upper;
    }

    @Override
    protected char[] getReplacement() {
        return allUpper ? upper : lower;
    }
}
