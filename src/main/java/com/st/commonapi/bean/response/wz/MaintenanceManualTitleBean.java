package com.st.commonapi.bean.response.wz;

/** A reply of the common API that this app receives but does not read. */
public class MaintenanceManualTitleBean {
}
