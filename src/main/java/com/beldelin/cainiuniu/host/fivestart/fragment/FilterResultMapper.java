package com.beldelin.cainiuniu.host.fivestart.fragment;


import java.math.BigInteger;
import java.util.Map;
import java.util.function.Function;

/**
 * 按 mode 选择对应的映射函数
 */
public final class FilterResultMapper implements Function {

    /**
     * Mode 5 (Util's numeric sort) and mode 7 (the combine screens' entry keys) are the ones in use.
     */
    private final int mode;

    public FilterResultMapper(int mode) {
        this.mode = mode;
    }

    /**
     * Input must be a String in mode 5; mode 7 takes a Map.Entry with a String key.
     * The raw Function type means the compiler does not check this, so a wrong type throws
     * ClassCastException here.
     */
    @Override
    public final Object apply(Object input) {
        switch (mode) {

            case 5:
                // Parses the whole code as a number, so leading zeros vanish: "00123" keys as 123.
                // Any non-digit input throws NumberFormatException.
                return new BigInteger((String) input);

            case 7:
                // Keys an entry by its own key, which is cast to String.
                return (String) ((Map.Entry) input).getKey();

            default:
                throw new IllegalArgumentException("mode " + mode);
        }
    }
}
