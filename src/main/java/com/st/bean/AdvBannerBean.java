package com.st.bean;

/** The banner part of an advert list entry; this app reads none of it. */
public class AdvBannerBean {
}
