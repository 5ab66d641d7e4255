package com.lanvotix.backend.model;

/**
 * An enum to describe different user account types.
 */
public enum UserType {
    /**
     * Reordering these constants changes their ordinal() values and compareTo results.
     */
    UNCONFIRMED,
    NEW,
    ACTIVE,
    SILVER,
    GOLD,
    PLATINIUM,
    DEACTIVATED;
}
