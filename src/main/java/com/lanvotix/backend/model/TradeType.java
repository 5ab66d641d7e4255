/*
 * Converts between the four trade actions and integer codes 0 to 3 in declaration order, so
 * fromInt(toInt(t)) returns t for every constant.
 */
package com.lanvotix.backend.model;

import java.io.Serializable;

public enum TradeType implements Serializable {
    BUY,
    SELL,
    SHORT,
    COVER;

    public static TradeType fromInt(int action) {
        if (action == 0) {
            return BUY;
        } else if (action == 1) {
            return SELL;
        } else if (action == 2) {
            return SHORT;
        } else if (action == 3) {
            return COVER;
        }
        // Any other code, such as 4 or -1, yields null rather than an exception.
        return null;
    }

    public int toInt() {
        if (this == BUY) {
            return 0;
        } else if (this == SELL) {
            return 1;
        } else if (this == SHORT) {
            return 2;
        } else if (this == COVER) {
            return 3;
        }

        throw new RuntimeException("TradeType is not anything. This cannot happen");
    }
}
