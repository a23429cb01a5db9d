package com.beldelin.cainiuniu.host.fivestart.fragment;

import com.beldelin.cainiuniu.host.fivestart.view.P3P5_3Start_Five_Re_Test_View;
import com.beldelin.cainiuniu.host.fourstart.fragment.FilterResultP3P53FourStartFragment;
import com.beldelin.cainiuniu.host.fourstart.view.P3P5_3Start_Four_Re_Test_View;
import com.beldelin.cainiuniu.host.fragment.FilterResultP3P5Fragment;

import java.math.BigInteger;
import java.util.Map;
import java.util.function.Function;

/**
 * 按 mode 选择对应的映射函数
 */
public final class FilterResultMapper implements Function {

    /**
     * Modes 0 to 10 use five-start keys, 12 to 20 four-start keys and 22 to 28 P3P5 keys. Any
     * value above 28, or any negative value, falls through to twoCodeGroupTotalKey.
     */
    private final int mode;

    public FilterResultMapper(int mode) {
        this.mode = mode;
    }

    /**
     * Input must be a String in every mode except 7, which takes a Map.Entry with a String key.
     * The raw Function type means the compiler does not check this, so a wrong type throws
     * ClassCastException here.
     */
    @Override
    public final Object apply(Object input) {
        switch (mode) {

            // ========= FiveStart 相关（0–10） =========

            case 0:
                return FilterResultP3P53FiveStartFragment.twoCodeKey((String) input);

            case 1:
                return FilterResultP3P53FiveStartFragment.totalValueKey((String) input);

            case 2:
                return FilterResultP3P53FiveStartFragment.handlerKey((String) input);

            case 3:
                return FilterResultP3P53FiveStartFragment.kuaDuKey((String) input);

            case 4:
                return FilterResultP3P53FiveStartFragment.twoCodeGroupKey((String) input);

            case 5:
                // Parses the whole code as a number, so leading zeros vanish: "00123" keys as 123.
                // Any non-digit input throws NumberFormatException.
                return new BigInteger((String) input);

            case 6:
                return FilterResultP3P53FiveStartFragment.shapeKey((String) input);

            case 7:
                // Keys an entry by its own key, which is cast to String.
                return (String) ((Map.Entry) input).getKey();

            case 8:
                return FilterResultP3P53FiveStartFragment.twoCodeKuaKey((String) input);

            case 9:
                return FilterResultP3P53FiveStartFragment.numNumTrailKey((String) input);

            case 10:
                return FilterResultP3P53FiveStartFragment.specialSignKey((String) input);

            // ========= ReTestView（11 / 21） =========

            case 11:
                return P3P5_3Start_Five_Re_Test_View.reTestKey((String) input);

            // ========= FourStart 相关（12–20） =========

            case 12:
                return FilterResultP3P53FourStartFragment.fourTotalKey((String) input);

            case 13:
                return FilterResultP3P53FourStartFragment.fourShapeKey((String) input);

            case 14:
                return FilterResultP3P53FourStartFragment.fourCodeKey((String) input);

            case 15:
                return FilterResultP3P53FourStartFragment.fourHandlerKey((String) input);

            case 16:
                return FilterResultP3P53FourStartFragment.fourTotalValueKey((String) input);

            case 17:
                return FilterResultP3P53FourStartFragment.fourGroupKey((String) input);

            case 18:
                return FilterResultP3P53FourStartFragment.fourTrailKey((String) input);

            case 19:
                return FilterResultP3P53FourStartFragment.fourSignKey((String) input);

            case 20:
                return FilterResultP3P53FourStartFragment.fourTwoCodeKey((String) input);

            case 21:
                return P3P5_3Start_Four_Re_Test_View.reTestKey((String) input);

            // ========= P3P5 相关（22 及以后） =========

            case 22:
                return FilterResultP3P5Fragment.twoCodeTotalKey((String) input);

            case 23:
                return FilterResultP3P5Fragment.numNumTrailKey((String) input);

            case 24:
                return FilterResultP3P5Fragment.kuaDuKey((String) input);

            case 25:
                return FilterResultP3P5Fragment.totalValueKey((String) input);

            case 26:
                return FilterResultP3P5Fragment.twoCodeKuaKey((String) input);

            case 27:
                return FilterResultP3P5Fragment.shapeTotalKey((String) input);

            case 28:
                return FilterResultP3P5Fragment.specialSignTotalKey((String) input);

            // This also catches every mode outside 0 to 28, including negative values.
            default:
                return FilterResultP3P5Fragment.twoCodeGroupTotalKey((String) input);
        }
    }
}
