/*
 * Exposes a custom C2D_MESSAGE permission name as a nested string constant.
 */
package com.selveren.mobilkentbilgisistemi;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.selveren.gcm.permission.C2D_MESSAGE";
    }
}
