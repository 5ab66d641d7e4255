/*
 * Lists the supported brokers and turns an exact constant name into one of them.
 */
package com.lanvotix.broker.model;

public enum BrokerType {
    INTERACTIVE_BROKER;

    public static BrokerType fromString(String broker) {
        try {
            // valueOf needs the exact constant name, case included; a null name throws
            // NullPointerException, which this catch does not handle.
            return BrokerType.valueOf(broker);
        } catch (IllegalArgumentException e) {
            throw new RuntimeException(broker + " is not one of the supported brokers");
        }

    }
}
