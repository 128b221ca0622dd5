/*
 * Answers the CSJ SDK's questions about which device data it may use, with three flags fixed at
 * construction. The no-argument constructor allows all three; the other constructor sets each one.
 */
package com.st.advert.csj;

import com.bytedance.sdk.openadsdk.TTCustomController;

/**
 * What the CSJ SDK may read: location, phone state and external storage as given (all by default).
 */
public class PermissionContorller extends TTCustomController {

    private final boolean canUseLocation;
    private final boolean canUsePhoneState;
    private final boolean canUseWriteExternal;

    public PermissionContorller() {
        this(true, true, true);
    }

    public PermissionContorller(boolean canUseLocation, boolean canUsePhoneState, boolean canUseWriteExternal) {
        this.canUseLocation = canUseLocation;
        this.canUsePhoneState = canUsePhoneState;
        this.canUseWriteExternal = canUseWriteExternal;
    }

    /**
     * The SDK calls these getters, and their answers never change for an instance.
     */
    @Override
    public boolean isCanUseLocation() {
        return canUseLocation;
    }

    @Override
    public boolean isCanUsePhoneState() {
        return canUsePhoneState;
    }

    @Override
    public boolean isCanUseWriteExternal() {
        return canUseWriteExternal;
    }
}
